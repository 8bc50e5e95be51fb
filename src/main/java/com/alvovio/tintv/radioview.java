/*
 * Plays an audio stream whose address comes from the "link" intent extra, or from saved state
 * after recreation. The address is stored again on save so a rebuilt screen plays the same stream.
 * The MediaPlayer is prepared asynchronously and starts only when its prepared callback fires, and
 * failures show a toast. The stop image halts playback and opens the start screen, and destruction
 * stops and releases the player.
 */
package com.alvovio.tintv;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.IOException;

public class radioview extends AppCompatActivity {

    MediaPlayer theAudio;
    ImageView stop_button;
    String link;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radioview);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        stop_button = findViewById(R.id.stopview);

        // A fresh launch reads the intent, while a recreated activity reads the value
        // onSaveInstanceState stored, so the address survives rotation. With no extras, link stays
        // null.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if(extras == null) {
                link= null;
            } else {
                link = extras.getString("link");
            }
        } else {
            link= (String) savedInstanceState.getSerializable("link");
        }

        //Audio player
        //create the media player
        theAudio = new MediaPlayer();
        //set audio stream type
        theAudio.setAudioStreamType(AudioManager.STREAM_MUSIC);
        theAudio.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            public boolean onError( MediaPlayer mp,  int what, int extra) {
                Toast.makeText(radioview.this, "The stream can't be played", Toast.LENGTH_LONG).show();
                // Returning false reports the error as not handled by this listener.
                return false;
            }
        });

        theAudio.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mp) {
                // Start waits for this callback because prepareAsync returns before the stream is
                // ready.
                theAudio.start();
            }
        });
        // prepareAsync keeps buffering off the main thread. Only an IOException from setDataSource
        // is caught here.
        try {
            theAudio.setDataSource(link);
            theAudio.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "The stream can't be played", Toast.LENGTH_LONG).show();
        }

        stop_button.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stop playback, then open a new start screen rather than returning to an earlier
                // one.
                theAudio.stop();
                Intent i = new Intent(radioview.this, MainActivity.class);
                startActivity(i);
            }
        });
    }

    protected void onDestroy() {

        super.onDestroy();
        theAudio.stop();
        // free the player so a pending prepare cannot start playback after the screen is gone
        theAudio.release();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The String is stored as a Serializable, and onCreate casts it back to String the same
        // way.
        outState.putSerializable("link", link);
    }

}

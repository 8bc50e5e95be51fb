/*
 * Plays a video stream with playback controls for the address passed as "link". The address comes
 * from the intent on first launch or from saved state on recreation. It is saved again so a
 * recreated screen reloads the same stream.
 */
package com.alvovio.tintv;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

public class videoview extends Activity {

    String link;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_videoview);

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

        VideoView v = findViewById(R.id.videoView);
        // This needs a non-null link, because Uri.parse does not accept null.
        Uri u = Uri.parse(link);
        // The controller gives the user pause, seek and play controls attached to the view.
        v.setMediaController(new MediaController(this));
        v.setVideoURI(u);
        v.start();
        v.requestFocus();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("link", link);
    }
}

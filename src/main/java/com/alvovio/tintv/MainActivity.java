/*
 * Shows the start screen, where a button toggles a shared mode flag between television and radio.
 * Two play images each open a player screen, passing their channel's stream address under the
 * "link" extra. Radio mode opens the audio player screen and television mode opens the video
 * player screen. A menu item opens the contact screen.
 */
package com.alvovio.tintv;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

public class MainActivity extends AppCompatActivity {

    Button radioBtn;
    private ImageView tin_play;
    private ImageView afn_play;

    /**
     * Both play handlers read this flag when clicked, so a toggle affects the next tap on either
     * image. It starts false, which means television.
     */
    private Boolean isRadio = false;

    /**
     * The four addresses differ only in the selected query value. Each play handler picks one by
     * its channel and by the mode flag.
     */
    private String tinlink = "http://tintv.example/tintvlinks.php?selected=tintv";
    private String afnlink = "http://tintv.example/tintvlinks.php?selected=afntv";
    private String tinRadiolink = "http://tintv.example/tintvlinks.php?selected=tinradio";
    private String afnRadiolink = "http://tintv.example/tintvlinks.php?selected=afnradio";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        radioBtn = findViewById(R.id.radioBtn);

        radioBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flip the flag and relabel the button so the label names the mode now in force.
                // For example, the first tap from the default sets the flag true and shows LIVE
                // RADIO.
                if (isRadio) {
                    radioBtn.setText("LIVE TELEVISION");
                    isRadio=false;
                }else{
                    radioBtn.setText("LIVE RADIO");
                    isRadio=true;
                }
            }
        });

        tin_play = findViewById(R.id.tin_play);
        afn_play = findViewById(R.id.afn_play);

        tin_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isRadio) {
                    // Both target screens read the address from the "link" extra, so this key must
                    // match what radioview and videoview look up.
                    Intent i = new Intent(MainActivity.this, radioview.class);
                    i.putExtra("link", tinRadiolink);
                    startActivity(i);
                }else{
                    Intent i = new Intent(MainActivity.this, videoview.class);
                    i.putExtra("link", tinlink);
                    startActivity(i);
                }
            }
        });

        // This makes the same radio-or-video choice for the second channel, using its own pair of
        // addresses.
        afn_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isRadio) {
                    Intent i = new Intent(MainActivity.this, radioview.class);
                    i.putExtra("link", afnRadiolink);
                    startActivity(i);
                }else{
                    Intent i = new Intent(MainActivity.this, videoview.class);
                    i.putExtra("link", afnlink);
                    startActivity(i);
                }
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true lets the inflated menu be displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        // Only the contact item is handled here, and returning true marks the click as consumed;
        // any other id is passed to the superclass.
        if (id == R.id.action_contact) {
            startActivity(new Intent(this,contact.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

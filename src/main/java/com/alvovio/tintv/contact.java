/*
 * Shows the contact screen: inflates its layout, then makes that layout's toolbar the activity's
 * action bar.
 */
package com.alvovio.tintv;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

public class contact extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Must follow setContentView, because the toolbar is found only in the inflated layout.
        setSupportActionBar(toolbar);
    }
}

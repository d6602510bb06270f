/*
 * Shows a fixed page from activity_vedio_link, with the toolbar as its action bar and how_to_play
 * as its title. Besides the layout, its only behaviour is the back key, which starts HomeActivity
 * as a new page instead of returning to whatever opened this one.
 */
package com.my.answers;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

/**
 * How to play: a page titled how_to_play that shows how the game is played.
 */
public class VedioLinkActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vedio_link);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(R.string.how_to_play);
    }

    /**
     * Back always opens HomeActivity, and this page is finished.
     */
    @Override
    public void onBackPressed() {
        Intent launchNew = new Intent(getApplicationContext(), HomeActivity.class);
        startActivity(launchNew);
        finish();
    }
}

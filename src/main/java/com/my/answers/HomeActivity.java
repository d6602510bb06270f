/*
 * Runs the home screen: a toolbar with a navigation drawer, a banner ad, and four buttons that
 * open the answer, secret, how-to-play and store pages. onCreate sets up the shared interstitials
 * through AdUtility in a fixed order (parameters, then listener, then load) so that later taps can
 * show an ad. The secret and how-to-play routes check connectivity first. With a network they go
 * through AdUtility.showInterstitialAd, which may hold navigation until the ad closes; without one
 * they start the activity directly. The public static fields check_value and check_lang are set
 * here before navigating.
 */
package com.my.answers;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class HomeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    LinearLayout btn_pleaseAnswer;
    LinearLayout btn_rateus;
    LinearLayout btn_secrate;
    LinearLayout btn_how_to_play;
    InterstitialAd mInterstitialAd;
    TextView textView;
    ScrollView scrollView;
    /**
     * These are static, so values written here outlive this activity and any class in the app can
     * read them. check_value is 2 after the answer button and 1 on the secret, home and
     * how-to-play routes; check_lang is set to 1 on each onCreate.
     */
    public static int check_value, check_lang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hone);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        textView = (TextView) findViewById(R.id.appname);
        setSupportActionBar(toolbar);

        //Ad Mob Advertise
        mInterstitialAd = new InterstitialAd(this);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.secret_id, R.string.secret_id);
        // The toggle is registered as the drawer listener and then synced so the toolbar icon
        // matches the drawer's current open or closed state.
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        btn_pleaseAnswer = (LinearLayout) findViewById(R.id.btn_please_answer);
        btn_rateus = (LinearLayout) findViewById(R.id.btn_rateus);
        btn_secrate = (LinearLayout) findViewById(R.id.btn_secret);
        btn_how_to_play = (LinearLayout) findViewById(R.id.btn_how_to_play);
        scrollView = (ScrollView) findViewById(R.id.sc);

        // The ads SDK is initialized before the banner request below is sent.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000/0000000000");
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        String secrate_ad_unit_id = "ca-app-pub-0000000000000000/0000000000";

        // Order matters: setUpAdRequestParameters creates the ads that setUpAdListener and
        // loadInterstitialAd dereference. Calling those two first throws a NullPointerException on
        // the still-null static fields.
        AdUtility.setUpAdRequestParameters(HomeActivity.this, secrate_ad_unit_id);
        // Presets SecretActivity2 as the destination in case an ad closes before any button
        // supplies its own; showInterstitialAd replaces this listener on each show.
        AdUtility.setUpAdListener(this, SecretActivity2.class);
        AdUtility.loadInterstitialAd();

        btn_pleaseAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check_value = 2;
                Intent intent = new Intent(getApplicationContext(), MyAnswer.class);
                startActivity(intent);
            }
        });
        btn_secrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check_value = 1;
                // Without a connection the ad path is skipped and SecretActivity2 opens directly;
                // both branches finish this activity.
                if (isNetworkAvailable()) {
                    AdUtility.showInterstitialAd(HomeActivity.this, SecretActivity2.class);
                    // finish() runs right after showInterstitialAd returns. When an ad is shown,
                    // the home screen is already finishing while SecretActivity2 waits for
                    // onAdClosed.
                    finish();
                } else {
                    Intent intent = new Intent(HomeActivity.this, SecretActivity2.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
        btn_rateus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open_url("https://play.google.com/store/apps/details?id=com.my.answers");
            }
        });

        btn_how_to_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeActivity.this, VedioLinkActivity.class);
                startActivity(intent);
                finish();
            }
        });
        check_lang = 1;
    }

    /**
     * finishAffinity exists only from API 16, hence the RequiresApi marker.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onBackPressed() {
        // Back first closes an open drawer. Only when the drawer is shut does it leave, and
        // finishAffinity then ends every activity in this task with the same affinity, not just
        // this one.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
            finishAffinity();
        }
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Every branch falls through to closing the drawer and returning true, which marks the
        // item as handled; an id that matches no branch only closes the drawer.
        int id = item.getItemId();

        if (id == R.id.rateus) {
            open_url("https://play.google.com/store/apps/details?id=com.my.answers");
        } else if (id == R.id.homemenu) {
            // Home starts a new HomeActivity in either branch without finishing this one.
            check_value = 1;
            if (isNetworkAvailable()) {
                Intent intent = new Intent(this, HomeActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, HomeActivity.class);
                startActivity(intent);
            }
        } else if (id == R.id.how_to_play) {
            check_value = 1;
            if (isNetworkAvailable()) {
                AdUtility.showInterstitialAd(HomeActivity.this, VedioLinkActivity.class);
                finish();
            } else {
                Intent intent = new Intent(this, VedioLinkActivity.class);
                startActivity(intent);
                finish();
            }
        } else if (id == R.id.secret) {
            check_value = 1;
            if (isNetworkAvailable()) {
                AdUtility.showInterstitialAd(HomeActivity.this, SecretActivity2.class);
                finish();
            } else {
                Intent intent = new Intent(this, SecretActivity2.class);
                startActivity(intent);
                finish();
            }
        } else if (id == R.id.lang) {
            // The language screen opens without the network check used by the secret and
            // how-to-play routes.
            Intent intent = new Intent(getApplicationContext(), SelectLanguageActivity.class);
            startActivity(intent);
            finish();
        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);

        return true;
    }

    public void open_url(String link) {
        // Hands the link to whichever app handles ACTION_VIEW for this URI; if none does,
        // startActivity throws ActivityNotFoundException.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(link));
        startActivity(i);
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, and the null check
        // maps that to false before isConnected is called.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

}

package com.my.answers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * This class shows information about the Secret page; for the languages iw, pk, ar, tn and ma
 * the text is aligned to the right, otherwise to the left.
 * It shows an animated image and has a navigation drawer to select languages or go to other pages.
 */
public class SecretActivity2 extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {


    TextView textView,  // for showing other title
            txt_header,  //for free gift
            txt_header2;  // not used

    String select_lang;

    ScrollView scrollView;

    /**
     * @param savedInstanceState bundle of parcable
     * reads the selected language, sets the header text, loads the banner ad,
     * aligns the secret text depending on the language, loads the animated image with glide
     * and sets up the drawer and navigation view
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secret2);
        //==========select language===============//
        SharedPreferences preferences = getSharedPreferences("Lang", Context.MODE_PRIVATE);
        // Null when no language has been saved under "lang".
        select_lang = preferences.getString("lang",null);
        System.out.println("=====select lang"+select_lang);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        textView = (TextView) findViewById(R.id.appname);

        txt_header = (TextView) findViewById(R.id.header_text);
        scrollView=(ScrollView)findViewById(R.id.scrolllll);
        //============================change text header for free gift (secret)=========================================
        txt_header.setText(getResources().getString(R.string.thesecret_header1)+"\n "+ getResources().getString(R.string.thesecret_header2));


        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        setSupportActionBar(toolbar);


        // This local hides the textView field inside onCreate. The how_to_play branch below writes
        // to the field, the app name view.
        TextView textView = (TextView) findViewById(R.id.secret_text);
        //change gravity
        try{
        // These five codes get right alignment. With no saved language select_lang is null.
        // Calling equalsIgnoreCase on the constants then gives false, so the text is left aligned.
        if("iw".equalsIgnoreCase(select_lang)||"pk".equalsIgnoreCase(select_lang)||"ar".equalsIgnoreCase(select_lang)||"tn".equalsIgnoreCase(select_lang)
                ||"ma".equalsIgnoreCase(select_lang))
        {

            textView.setGravity(Gravity.RIGHT);
        }
        else{

            textView.setGravity(Gravity.LEFT);
        }}
        catch (NullPointerException a){

        }

        ImageView imageView=(ImageView)findViewById(R.id.image);
        // A drawable target lets Glide play the animated raw image in the view.
        GlideDrawableImageViewTarget img=new GlideDrawableImageViewTarget(imageView);
        Glide.with(this)
                .load(R.raw.magician)
                .into(img);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The same string serves as both the open and close description.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(

                this, drawer, toolbar, R.string.secret_id, R.string.secret_id);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);



    }

    /**
     * when user want to back to main page if there is a drawer layout will  just close it and stay in current page
     * otherwize in back will go to the previse page visited
     * if value is equal 2 will go to MyAnswer class and if equal 1 will go to HomeActivity class
     *
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {

            System.out.println("=======");
            // check_value 2, set by MyAnswer before opening this page, returns to MyAnswer. 1
            // returns to HomeActivity. The started page replaces this one.
            if (HomeActivity.check_value == 2) {

                Intent launchNew = new Intent(SecretActivity2.this, MyAnswer.class);
                startActivity(launchNew);
                finish();


            } else if (HomeActivity.check_value == 1) {

                Intent launchNew = new Intent(SecretActivity2.this, HomeActivity.class);
                startActivity(launchNew);
                finish();

            }


            // super also runs after the explicit navigation. With any other check_value it is the
            // only step, giving the default back behaviour.
            super.onBackPressed();
        }
    }


    /**
     * @param item which option was selected
     * @return true
     * rate us opens google play, home opens home activity, how_to_play opens the video page,
     * secret opens this class again and lang opens the language selection; then the drawer is closed
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == R.id.rateus) {
            open_url( "https://play.google.com/store/apps/details?id=com.my.answers");
        }
        else if (id == R.id.homemenu) {
            if (isNetworkAvailable()) {
                Intent defaultIntent = new Intent(SecretActivity2.this, HomeActivity.class);
                startActivity(defaultIntent);} else {
                Intent defaultIntent = new Intent(SecretActivity2.this, HomeActivity.class);
                startActivity(defaultIntent);
            }

        } else if (id == R.id.how_to_play) {
            // Hides the content and sets the title before the video page opens. This page is then
            // finished.
            scrollView.setVisibility(View.GONE);
            textView.setText(getString(R.string.how_to_play));
            // Set so that a SecretActivity2 opened later goes back to MyAnswer.
            HomeActivity.check_value=2;
            if (isNetworkAvailable()) {
                Intent defaultIntent = new Intent(SecretActivity2.this, VedioLinkActivity.class);
                startActivity(defaultIntent);
                finish();
            } else {
                Intent defaultIntent = new Intent(SecretActivity2.this, VedioLinkActivity.class);
                startActivity(defaultIntent);
                finish();
            }

        } else if (id == R.id.secret) {

            if (isNetworkAvailable()) {
                // Reopening this page finishes the current one, so only one copy stays.
                AdUtility.showInterstitialAd(SecretActivity2.this,SecretActivity2.class);
                finish();
            } else {
                Intent defaultIntent = new Intent(SecretActivity2.this, SecretActivity2.class);
                startActivity(defaultIntent);
                finish();
            }
        } else if (id == R.id.lang) {

            Intent intent=new Intent(getApplicationContext(),SelectLanguageActivity.class);
            startActivity(intent);

            finish();
        }
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * @param url for string
     * this method to open url
     */
    public void open_url(String url){
        Intent g = new Intent(Intent.ACTION_VIEW);
        g.setData(Uri.parse(url));
        startActivity(g);
    }

    /**
     * @return true if there is a connected network
     */
    private boolean isNetworkAvailable() { //check network availablity
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}

/*
 * Keeps two interstitial ads in static fields so any screen can load, show and reload them, and
 * sends the user to a destination activity either at once or after the first ad is dismissed.
 * setUpAdRequestParameters must run first, because every other method dereferences the static ads
 * and request that it creates. setUpAdListener ties the closing of either ad to reloading both,
 * and closing the first ad also starts the destination. startActivityIntent is where every
 * navigation started here ends up.
 */
package com.my.answers;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdUtility {

    static Intent intent;
    static String TAG = "AdUtility";
    /**
     * One request built once and reused for every load of both ads.
     */
    static AdRequest adRequest;
    static InterstitialAd interstitialAd;
    static InterstitialAd interstitialAd2;

    public static void setUpAdRequestParameters(Context context,String secrate_ad_unit_id){

        adRequest = new AdRequest.Builder().build();
        // Both ads get the same unit id, so they draw from one ad unit but load and show
        // independently.
        interstitialAd = new InterstitialAd(context);
        interstitialAd2 = new InterstitialAd(context);

        //Set Ad units id
        interstitialAd.setAdUnitId(secrate_ad_unit_id);
        interstitialAd2.setAdUnitId(secrate_ad_unit_id);
    }

    public static void loadInterstitialAd(){
        // Loads both ads on every call, including after either ad is closed, so the next show has
        // a fresh ad ready.
        interstitialAd.loadAd(adRequest);
        interstitialAd2.loadAd(adRequest);
    }

    /**
     * If the ad is not loaded, this method starts the destination itself. If it is shown,
     * navigation to the destination waits for onAdClosed in the listener from setUpAdListener.
     */
    public static void showInterstitialAd(Context context,Class<?> className) {
        if (interstitialAd.isLoaded()){
            // The listener is rebuilt on each show, so onAdClosed navigates to this call's
            // className rather than to one captured earlier.
            setUpAdListener(context, className);
            interstitialAd.show();
        } else {
            startActivityIntent(context, className);
            Log.d(TAG,"Ad not loaded");
        }
    }

    public static void showInterstitialAd2() {
        if (interstitialAd2.isLoaded()){
            interstitialAd2.show();
        } else {
            Log.d(TAG,"Ad2 not loaded");
        }
    }

    public static void setUpAdListener(final Context context,final Class<?> DestinationClassName){

        // Replaces any earlier listener; the anonymous class captures context and
        // DestinationClassName and uses them only when the ad closes.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Log.d(TAG,"Ad Closed");
                // Reloads before navigating so that a later showInterstitialAd finds a loaded ad.
                AdUtility.loadInterstitialAd();
                startActivityIntent(context,DestinationClassName);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Log.d(TAG,"Ad failed to load");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.d(TAG,"Ad loaded successfully");
            }
        });

        interstitialAd2.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Log.d(TAG,"Ad2 Closed");
                // Closing the second ad reloads both ads but never navigates.
                AdUtility.loadInterstitialAd();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Log.d(TAG,"Ad2 failed to load");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.d(TAG,"Ad2 loaded successfully");
            }
        });

    }

    public static void startActivityIntent(Context context,Class<?> className){

        // The last intent built stays in this static field until the next call replaces it.
        intent = new Intent(context,className);
        // If an instance of the destination is already in the task, every activity above it is
        // closed instead of a new copy being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

}

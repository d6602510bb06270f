package com.google.android.gms.ads;

/**
 * Stand-in for the ad network's listener: the callbacks that InterstitialAd's stand-in runs.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}

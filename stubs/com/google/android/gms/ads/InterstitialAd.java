package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad SDK's interstitial; no ad service is reached. A load gives an ad at once; a
 * show logs it with the unit id and, having no screen of its own, closes at once, which calls the
 * listener's onAdClosed().
 */
public class InterstitialAd {

    private String adUnitId;
    private boolean loaded;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        Log.i("Ads", "interstitial loaded: " + adUnitId);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.i("Ads", "interstitial shown: " + adUnitId);
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }
}

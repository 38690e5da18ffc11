package com.google.android.gms.ads;

/** Stand-in for the ad SDK's ad listener: the stand-in interstitial calls onAdClosed() when its ad closes. */
public interface AdListener {

    void onAdClosed();
}

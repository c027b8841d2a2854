// Stand-in for Google Mobile Ads' interstitial: showing one only counts it, so a test can see it.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    /** How many AdMob interstitials have been shown. */
    public static int shown = 0;

    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        MobileAds.answer(new Runnable() {
            @Override
            public void run() {
                loaded = MobileAds.fill;
                if (loaded) {
                    listener.onAdLoaded();
                } else {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Unlike the SDK, no ad appears and onAdOpened is never called.
     */
    public void show() {
        loaded = false;
        shown++;
    }
}

// Stand-in for Facebook Audience Network's interstitial: showing one only counts it, so a test can
// see it.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    /** How many Facebook interstitials have been shown. */
    public static int shown = 0;

    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdSettings.answer(new Runnable() {
            @Override
            public void run() {
                if (AdSettings.fill) {
                    listener.onAdLoaded(InterstitialAd.this);
                } else {
                    listener.onError(InterstitialAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    /**
     * Counts even without a loaded ad; the real SDK shows only loaded ads.
     */
    public void show() {
        shown++;
    }
}

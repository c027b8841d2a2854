// Stand-in for Facebook Audience Network's native ad. Not the real SDK.
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {

    private AdListener listener;
    private boolean loaded;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdSettings.answer(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                // Fill is a switch here, not a network load.
                loaded = AdSettings.fill;
                if (loaded) {
                    listener.onAdLoaded(NativeAd.this);
                } else {
                    listener.onError(NativeAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Drops the listener, so a load still under way answers no one. */
    public void destroy() {
        listener = null;
        loaded = false;
    }
}

// Stand-in for Facebook Audience Network's banner view: a filled banner is a placeholder with the
// word "Ad".
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class AdView extends TextView implements Ad {

    private AdListener listener;

    /**
     * The placement id and size are ignored here, while the real banner requests its ad with them.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdSettings.answer(new Runnable() {
            @Override
            public void run() {
                if (AdSettings.fill) {
                    setText("Ad");
                    setTextColor(Color.BLACK);
                    setBackgroundColor(Color.rgb(144, 202, 249));
                    listener.onAdLoaded(AdView.this);
                } else {
                    listener.onError(AdView.this, AdError.NO_FILL);
                }
            }
        });
    }
}

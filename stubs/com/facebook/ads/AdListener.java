// Stand-in for Facebook Audience Network's AdListener: onAdLoaded(Ad) is called when an ad loads.
package com.facebook.ads;

public interface AdListener {

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);

    void onError(Ad ad, AdError adError);
}

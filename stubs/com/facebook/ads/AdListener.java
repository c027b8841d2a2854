// Stand-in for Facebook Audience Network's AdListener: a(Ad) is called when an ad loads.
package com.facebook.ads;

public interface AdListener {

    void a(Ad ad);

    void b(Ad ad);

    void c(Ad ad);

    void onError(Ad ad, AdError adError);
}

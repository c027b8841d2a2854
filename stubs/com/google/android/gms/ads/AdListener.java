// Stand-in for Google Mobile Ads' AdListener: a() is called when an ad loads. Not the real SDK.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void a() {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}

// Stand-in for Google Mobile Ads: there is no ad network here. Not the real SDK.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MobileAds {

    /** Test switch: when true, every AdMob load fills; by default none does. */
    public static boolean fill = false;

    /**
     * Does nothing here; no SDK starts.
     */
    public static void initialize(Context context, String appId) {
    }

    /** Runs a load's answer later on the main looper, as the real SDK does. */
    static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}

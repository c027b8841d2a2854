// Stand-in for the StartApp SDK's interstitial: showing one only counts it, so a test can see it.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {

    /** How many StartApp interstitials have been shown. */
    public static int shown = 0;

    public static void showAd(Context context) {
        shown++;
    }
}

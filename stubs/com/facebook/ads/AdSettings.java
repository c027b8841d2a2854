// Stand-in for Facebook Audience Network: there is no ad network here. Not the real SDK.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public class AdSettings {

    /** Test switch: when true, every Facebook load fills; by default none does. */
    public static boolean fill = false;

    /** Runs a load's answer later on the main looper, as the real SDK does. */
    static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}

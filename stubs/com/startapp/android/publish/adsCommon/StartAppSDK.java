// Stand-in for the StartApp SDK: there is no ad network here. Not the real SDK.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {

    /**
     * Does nothing here.
     */
    public static void init(Context context, String devId, String appId) {
    }
}

/*
 * Thin wrapper over the StartApp SDK: it initialises the SDK with two ids from AppConfig, adds a
 * horizontally centred banner to a given RelativeLayout container, and shows an interstitial. The
 * splash screen calls initStartApp before the later screens whose Facebook listeners fall back to
 * StartApp.
 */
package com.calvara.get999liker;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class StartAppAds {

    public static void initStartApp(final Context context)
    {
        StartAppSDK.init(context, AppConfig.startAppId,AppConfig.startAppSecondId);
    }

    /**
     * layoutContainerId must name a RelativeLayout inside view; the banner is appended, so ad
     * views already in that container stay in place.
     */
    public static void addStartAppBanner(Context context,View view, int layoutContainerId)
    {
        RelativeLayout contentLayout = view.findViewById(layoutContainerId);
        Banner bannerAd = new Banner(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        contentLayout.addView(bannerAd,params);

    }
    public static void showStartAppInterstitial(Context context)
    {
        StartAppAd.showAd(context);
    }


}

/*
 * Wraps the Facebook Audience Network interstitial and banners and falls back to StartApp on
 * errors. initFbInterstitial replaces the shared interstitial and shows it as soon as it loads
 * when likeEnabled is "true"; on error it shows a StartApp interstitial under the same condition.
 * The two banner methods each build a 50dp-high banner, one in fbadViewContainer and one in
 * admobViewContainer of the given view. On error, each banner's listener adds a StartApp banner to
 * that same container. The static fields hold the latest ad, container and context, and each call
 * overwrites them.
 */
package com.calvara.get999liker;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class FacebookAds {

    /**
     * Overwritten by each banner call, so only the most recent banner can be reached through this
     * field.
     */
    public static AdView fbBannerAd;
    public static Context appContext;
    public static InterstitialAd fbInterstitialAd;
    public static RelativeLayout bannerContainer;

    public static void initFbInterstitial(final Context context) {
        // Instantiate an InterstitialAd object
        fbInterstitialAd = new InterstitialAd(context, AppConfig.fbInterstitialId);
        // set listeners for the InterstitialAd
        fbInterstitialAd.setAdListener(new InterstitialAdListener() {

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                if("true".equals(AppConfig.likeEnabled)) {
                    // Falls back to StartApp only when likeEnabled is "true"; otherwise the error
                    // is ignored.
                    StartAppAds.showStartAppInterstitial(context);
                }
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                if("true".equals(AppConfig.likeEnabled)) {
                    // Shows whatever the static field holds now, which is the ad that just loaded
                    // unless another initFbInterstitial call replaced it in the meantime.
                    fbInterstitialAd.show();
                }
            }
        });

        fbInterstitialAd.loadAd();
        appContext = context;
    }


    public static void initBannerInFbContainer(final Context context, final View view) {
        bannerContainer = view.findViewById(R.id.fbadViewContainer);
        fbBannerAd = new AdView(context, AppConfig.fbBannerId, AdSize.BANNER_HEIGHT_50);
        bannerContainer.addView(fbBannerAd);
        fbBannerAd.loadAd();
        appContext = context;
        // The listener keeps the context and view, so on error it can fill the same
        // fbadViewContainer with a StartApp banner.
        fbBannerAd.setAdListener(new FbBannerListener(context,view));
    }

    /**
     * Listener for banners in fbadViewContainer; only onError acts.
     */
    static class FbBannerListener implements AdListener {
        final Context context;
        final View view;

        FbBannerListener(final Context context,final View view) {
            this.context = context;
            this.view = view;
        }
        @Override
        public void onLoggingImpression(Ad ad) {

        }

        @Override
        public void onError(Ad ad, AdError adError) {
            StartAppAds.addStartAppBanner(context,view,R.id.fbadViewContainer);
        }

        @Override
        public void onAdClicked(Ad ad) {

        }

        @Override
        public void onAdLoaded(Ad ad) {

        }
    }

    /**
     * Called by AdmobAds after an AdMob banner fails, so this banner joins the hidden AdMob view
     * inside admobViewContainer.
     */
    public static void initBannerInAdmobContainer( final Context context,final View view) {
        bannerContainer = view.findViewById(R.id.admobViewContainer);
        fbBannerAd = new AdView(context, AppConfig.fbBannerId, AdSize.BANNER_HEIGHT_50);
        bannerContainer.addView(fbBannerAd);
        fbBannerAd.loadAd();
        appContext = context;
        fbBannerAd.setAdListener(new AdmobBannerListener(context,view));
    }
    /**
     * The last step of the banner chain that started in AdmobAds: on error, StartApp fills
     * admobViewContainer.
     */
    static class AdmobBannerListener implements AdListener {
        final Context context;
        final View view;

        AdmobBannerListener(final Context context,final View view) {
            this.context = context;
            this.view = view;
        }

        @Override
        public void onLoggingImpression(Ad ad) {

        }

        @Override
        public void onError(Ad ad, AdError adError) {
            StartAppAds.addStartAppBanner(context,view,R.id.admobViewContainer);
        }

        @Override
        public void onAdClicked(Ad ad) {

        }

        @Override
        public void onAdLoaded(Ad ad) {

        }
    }


}

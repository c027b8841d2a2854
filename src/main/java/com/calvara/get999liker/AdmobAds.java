/*
 * Runs the AdMob interstitial and banner, and hands over to the Facebook versions when AdMob has
 * no ad. initInterstitial builds the shared interstitial, registers a listener that shows it as
 * soon as it loads when AppConfig.likeEnabled is exactly "true", and then requests an ad; a failed
 * load starts a Facebook interstitial instead. initBanner adds a hidden smart banner to the view's
 * admobViewContainer and reveals it on load; on failure it puts a Facebook banner into that same
 * container. Both read their unit ids from AppConfig.
 */
package com.calvara.get999liker;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdmobAds {

    /**
     * Shared by every caller and null until initInterstitial runs, so loadInterstitial and
     * showInterstitial throw NullPointerException if they are called first.
     */
    public static InterstitialAd interstitialAd;
    private static AdView bannerAd;

    /**
     * Requests a new ad into the existing interstitial; the listener registered in
     * initInterstitial decides what happens once it arrives.
     */
    public static void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    public static void initInterstitial(final Context context) {

        interstitialAd = new InterstitialAd(context);
        // Set the adUnitId
        interstitialAd.setAdUnitId(AppConfig.adMobInterstitialId);

        // Set the AdListener.
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                // Only the exact text "true" counts, so null, "True" or "false" all leave the
                // loaded ad unshown.
                if("true".equals(AppConfig.likeEnabled)) {
                    AdmobAds.showInterstitial();
                }
            }

            /** Called when an ad request failed. */
            @Override
            public void onAdFailedToLoad(int error) {
                super.onAdFailedToLoad(error);

                // Falls back to a Facebook interstitial with the same context; AdMob is not asked
                // again.
                FacebookAds.initFbInterstitial(context);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdClosed() {

                super.onAdClosed();
            }
        });

        loadInterstitial();
    }

    public static void initBanner(final Context context,final View view) {

        // The view must contain admobViewContainer, or addView below fails on a null container.
        RelativeLayout bannerContainer = view.findViewById(R.id.admobViewContainer);

        // Create an ad.
        bannerAd = new AdView(context);
        bannerAd.setAdUnitId(AppConfig.adMobBannerId);
        bannerAd.setAdSize(AdSize.SMART_BANNER);

        bannerContainer.addView(bannerAd);
        // The banner stays hidden until the listener's onAdLoaded() callback makes it visible.
        bannerAd.setVisibility(View.GONE);


        // The hard-coded test device id makes that one device receive test ads; every other device
        // gets ordinary requests.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("2C519F5D6772DB89832AF522831F2A60").build();

        bannerAd.loadAd(adRequest);
        // On success the banner is made visible; on failure a Facebook banner is added to the same
        // container, next to the still-hidden AdMob view.
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                bannerAd.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();

            }

            @Override
            public void onAdClosed() {

                super.onAdClosed();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();

            }

            /** Called when an ad request failed. */
            @Override
            public void onAdFailedToLoad(int error) {
                super.onAdFailedToLoad(error);
                FacebookAds.initBannerInAdmobContainer(context,view);
            }
        });


    }


    /**
     * Shows nothing unless interstitialAd.isLoaded() returns true.
     */
    public static void showInterstitial() {
        // Show the ad if it's ready.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }


}

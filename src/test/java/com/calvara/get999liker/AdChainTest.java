/*
 * Checks which network's banners and interstitials appear, driving each network's answer through
 * static fill switches and reading static shown counters. The @Before reset clears every switch
 * and counter so no test depends on another. The interstitials helper calls reset itself because
 * one test runs five cases in a row. Each case idles the main looper so that ad answers posted
 * there have run before the assertions.
 */
package com.calvara.get999liker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdChainTest {

    @Before
    public void reset() {
        MobileAds.fill = false;
        AdSettings.fill = false;
        com.google.android.gms.ads.InterstitialAd.shown = 0;
        com.facebook.ads.InterstitialAd.shown = 0;
        StartAppAd.shown = 0;
    }

    /**
     * Gives the newest child of an ad container, which the assertions treat as the banner that
     * won. For an empty container the index is -1, getChildAt returns null, and the instanceof
     * checks fail.
     */
    private View lastAd(Activity activity, int container) {
        ViewGroup group = activity.findViewById(container);
        return group.getChildAt(group.getChildCount() - 1);
    }

    @Test
    public void bannersFallBackToStartAppUnlessAdMobFills() {
        Activity activity = Robolectric.buildActivity(Curvi_StatusActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(lastAd(activity, R.id.admobViewContainer) instanceof Banner);
        assertTrue(lastAd(activity, R.id.fbadViewContainer) instanceof Banner);

        // Once AdMob fills, the category screen's AdMob container must end with an AdView that is
        // visible and shows the word "Ad".
        MobileAds.fill = true;
        activity = Robolectric.buildActivity(Curvi_CategoryActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View admob = lastAd(activity, R.id.admobViewContainer);
        assertTrue(admob instanceof AdView);
        assertEquals(View.VISIBLE, admob.getVisibility());
        assertEquals("Ad", ((TextView) admob).getText().toString());
    }

    /** Requests an AdMob interstitial and returns how many of each network's were shown. */
    private String interstitials(String like, boolean admobFill, boolean facebookFill) {
        reset();
        // A fetched value, as the splash stores it, is never the literal's own object.
        AppConfig.likeEnabled = new String(like);
        MobileAds.fill = admobFill;
        AdSettings.fill = facebookFill;
        AdmobAds.initInterstitial(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
        return com.google.android.gms.ads.InterstitialAd.shown + " " + com.facebook.ads.InterstitialAd.shown
                + " " + StartAppAd.shown;
    }

    @Test
    public void interstitialChainShowsOnlyWhenLikeIsOn() {
        // Each result lists the AdMob, Facebook and StartApp counts in that order. An AdMob fill
        // shows only AdMob's interstitial; an AdMob no-fill falls back to Facebook; both empty
        // fall back to StartApp. With like off, nothing is shown even when every network fills.
        assertEquals("1 0 0", interstitials("true", true, true));
        assertEquals("0 1 0", interstitials("true", false, true));
        assertEquals("0 0 1", interstitials("true", false, false));
        assertEquals("0 0 0", interstitials("false", true, true));
        assertEquals("0 0 0", interstitials("false", false, false));
    }
}

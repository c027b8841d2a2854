/*
 * Exercises the category screen with like on and every network filling, so an interstitial is
 * shown and counted at each navigation. setUp resets both shown counters before building the
 * activity. Every action is followed by idling the main looper so clicks and posted ad answers
 * have landed before the checks. The tests cover the eighteen category buttons, the exit dialog
 * and its native ad, results coming back to this screen, the main screen's button and the three
 * font views.
 */
package com.calvara.get999liker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.MobileAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLegacyTypeface;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {

    /**
     * Order matters: entry i is the label expected beside the button ImgC(i+1) and the Name extra
     * sent to the status screen.
     */
    private static final String[] CATEGORIES = {"Popular", "Nature", "Weather", "Animals", "Social",
            "Holidays", "Family", "Art/Photography", "Urban", "Food", "Fashion", "Celebrities",
            "Entertainment", "Follow & Like", "Travel", "Sports", "Electronics", "Other"};

    private Curvi_CategoryActivity activity;

    @Before
    public void setUp() {
        AppConfig.likeEnabled = "true";
        MobileAds.fill = true;
        AdSettings.fill = true;
        com.google.android.gms.ads.InterstitialAd.shown = 0;
        com.facebook.ads.InterstitialAd.shown = 0;
        activity = Robolectric.buildActivity(Curvi_CategoryActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachButtonShowsAndOpensItsCategoryWithAlternatingInterstitials() {
        for (int i = 0; i < CATEGORIES.length; i++) {
            // Looks each id up by name so the loop can walk ImgC1 to ImgC18 without listing every
            // id.
            View button = activity.findViewById(activity.getResources()
                    .getIdentifier("ImgC" + (i + 1), "id", activity.getPackageName()));
            // The label is taken as the second child of the button's parent, so each cell in the
            // layout must keep the image first and the text second.
            TextView word = (TextView) ((ViewGroup) button.getParent()).getChildAt(1);
            assertEquals(CATEGORIES[i], word.getText().toString());
            button.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(Curvi_StatusActivity.class.getName(), next.intent.getComponent().getClassName());
            assertEquals(CATEGORIES[i], next.intent.getStringExtra("Name"));
            assertEquals(8, next.requestCode);
            // The interstitials alternate, starting with Facebook. After click i (counting from
            // 0), Facebook has shown (i+2)/2 and AdMob (i+1)/2: for i = 0 that is 1 and 0, for i =
            // 1 it is 1 and 1, and for i = 2 it is 2 and 1.
            assertEquals((i + 2) / 2, com.facebook.ads.InterstitialAd.shown);
            assertEquals((i + 1) / 2, com.google.android.gms.ads.InterstitialAd.shown);
        }
    }

    @Test
    public void backShowsExitDialogWithNativeAdWhereNoStaysAndYesFinishes() {
        activity.findViewById(R.id.ImgBack).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Reads exitDialog and exitDialogView straight from the activity, so those fields must
        // stay visible to this package.
        AlertDialog dialog = activity.exitDialog;
        assertTrue(dialog.isShowing());
        ViewGroup nativeAd = activity.exitDialogView.findViewById(R.id.native_ad_fb);
        assertEquals("Ad", ((TextView) nativeAd.getChildAt(0)).getText().toString());

        // No closes the dialog without finishing and shows one Facebook interstitial. Opening the
        // dialog again with back must not add a second native ad, so the container still holds one
        // child.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        assertEquals(1, com.facebook.ads.InterstitialAd.shown);

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertEquals(1, nativeAd.getChildCount());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nativeAdAnsweringAfterTheScreenIsDestroyedIsNotShown() {
        // Builds its own controller so the activity can be destroyed while the native ad's answer
        // is still posted. Idling after destroy delivers that answer late, and the ad container
        // must stay empty.
        ActivityController<Curvi_CategoryActivity> controller =
                Robolectric.buildActivity(Curvi_CategoryActivity.class).setup();
        controller.get().onBackPressed();
        controller.get().exitDialog.dismiss();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup nativeAd = controller.get().exitDialogView.findViewById(R.id.native_ad_fb);
        assertEquals(0, nativeAd.getChildCount());
    }

    @Test
    public void okResultFromCategoryReturnsToMainScreen() {
        // ImgC2 starts the status screen. A cancelled result must start nothing and leave the
        // screen open. RESULT_OK must open the main screen with CLEAR_TOP, pass RESULT_OK back and
        // finish.
        activity.findViewById(R.id.ImgC2).performClick();
        Intent status = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(status, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        shadowOf(activity).receiveResult(status, Activity.RESULT_OK, null);
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(Curvi_MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mainScreenButtonOpensCategories() {
        Curvi_MainActivity main = Robolectric.buildActivity(Curvi_MainActivity.class).setup().get();
        main.findViewById(R.id.categoriesButton).performClick();
        Intent next = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Curvi_CategoryActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void textViewsLoadTheirOwnFonts() {
        TextView[] views = {new Curvi_TextViewRobotoBlack(RuntimeEnvironment.getApplication()),
                new Curvi_TextViewRobotoMedium(RuntimeEnvironment.getApplication()),
                new Curvi_TextViewRobotoRegular(RuntimeEnvironment.getApplication())};
        String[] fonts = {"fonts/Roboto-Black.ttf", "fonts/Roboto-Medium.ttf", "fonts/Roboto-Regular.ttf"};
        for (int i = 0; i < views.length; i++) {
            // Robolectric's legacy typeface shadow records the asset path as the family name, so
            // this checks that each view loaded its own font file.
            ShadowLegacyTypeface typeface = Shadow.extract(views[i].getTypeface());
            assertEquals(fonts[i], typeface.getFontDescription().getFamilyName());
        }
    }
}

/*
 * Tests the status list screen opened for the nature category, with like on and Facebook ads
 * filling, so each action's interstitial is counted in InterstitialAd.shown. open passes the
 * category through the Name extra. click presses a control in the first row and idles the main
 * looper. shared unpacks a chooser and checks the plain-text send intent, its Status Collection
 * subject and the first status as its text. Installed apps are faked through Robolectric's package
 * manager shadow.
 */
package com.calvara.get999liker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.WindowManager;
import android.widget.TextView;

import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StatusActivityTest {

    /**
     * The first nature status in the screen's data; the copy and share checks compare against it.
     */
    private static final String STATUS = "Leaves fall, roots stay.";

    private Curvi_StatusActivity activity;

    @Before
    public void setUp() {
        AppConfig.likeEnabled = "true";
        AdSettings.fill = true;
        InterstitialAd.shown = 0;
        activity = open("nature");
    }

    private Curvi_StatusActivity open(String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Curvi_StatusActivity.class);
        Curvi_StatusActivity opened = Robolectric.buildActivity(Curvi_StatusActivity.class,
                intent.putExtra("Name", name)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return opened;
    }

    private void click(int control) {
        RecyclerView list = activity.findViewById(R.id.recyclersub);
        // Only the first row is ever clicked, so every copy and share check concerns STATUS.
        list.getChildAt(0).findViewById(control).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent a chooser was opened with. */
    private Intent shared() {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT. Callers then check its package:
        // null for More, or the target app for Facebook and Twitter.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals("Status Collection", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(STATUS, send.getStringExtra(Intent.EXTRA_TEXT));
        return send;
    }

    private String clipboard() {
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void listsOnlyTheChosenCategoryIgnoringCase() {
        // The title shows the Name extra exactly as passed, while the filter ignores case.
        // Lower-case nature still yields two entries, and an unknown name yields an empty list
        // rather than an error.
        assertEquals("nature", ((TextView) activity.findViewById(R.id.teststatus)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recyclersub);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(STATUS, ((TextView) list.getChildAt(0).findViewById(R.id.statusText)).getText().toString());
        assertEquals("Find me where the wild things grow.", activity.statusItems.get(1).getStatus());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        RecyclerView unknown = open("Unknown").findViewById(R.id.recyclersub);
        assertEquals(0, unknown.getAdapter().getItemCount());
    }

    @Test
    public void screenStaysOnWhenTheListIsShownAgain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Curvi_StatusActivity.class);
        ActivityController<Curvi_StatusActivity> controller = Robolectric.buildActivity(
                Curvi_StatusActivity.class, intent.putExtra("Name", "nature")).setup();
        // Going through pause, stop, restart and resume checks that the keep-screen-on flag is
        // still set when the list comes back, not only after the first create.
        controller.pause().stop().restart().resume();
        assertTrue((controller.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void copyPutsStatusOnClipboard() {
        click(R.id.copyButton);
        assertEquals(STATUS, clipboard());
        // Besides filling the clipboard, copy shows a toast and one interstitial.
        assertEquals("Text Copied", ShadowToast.getTextOfLatestToast());
        assertEquals(1, InterstitialAd.shown);
    }

    @Test
    public void sharingToMissingAppShowsErrorDialogThatItsButtonCloses() {
        // With none of the three apps installed, each share control shows an error dialog and
        // starts nothing. The dialog's imageButton1 must close it before the next control is
        // tried.
        for (int control : new int[] {R.id.instaButton, R.id.faceButton, R.id.twittButton}) {
            click(control);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertNull(shadowOf(activity).getNextStartedActivity());
            dialog.findViewById(R.id.imageButton1).performClick();
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void sharingToInstalledAppsGoesToThatApp() {
        // Instagram is registered with a MAIN/LAUNCHER activity because the screen opens it
        // directly. Facebook and Twitter only need their packages installed, because they receive
        // a send intent bound to their package.
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        ComponentName insta = new ComponentName("com.instagram.android", "com.instagram.android.Main");
        packages.addActivityIfNotPresent(insta);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(insta, launcher);
        for (String name : new String[] {"com.facebook.katana", "com.twitter.android"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            packages.installPackage(info);
        }

        click(R.id.instaButton);
        // Instagram is opened directly and the status goes to the clipboard, while Facebook and
        // Twitter get a chooser whose send intent names their package.
        assertEquals("com.instagram.android", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
        assertEquals(STATUS, clipboard());
        click(R.id.faceButton);
        assertEquals("com.facebook.katana", shared().getPackage());
        click(R.id.twittButton);
        assertEquals("com.twitter.android", shared().getPackage());
    }

    @Test
    public void moreSharesToAnyApp() {
        click(R.id.moreButton);
        assertNull(shared().getPackage());
    }

    @Test
    public void backOpensCategoriesAndFinishes() {
        // The Nav_Iv control goes back by starting categories with CLEAR_TOP and finishing, and
        // counts one interstitial.
        activity.findViewById(R.id.Nav_Iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Curvi_CategoryActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(activity.isFinishing());
        assertEquals(1, InterstitialAd.shown);
    }
}

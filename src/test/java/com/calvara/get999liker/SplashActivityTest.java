/*
 * Runs the splash screen against a real HTTP config and checks which screen it opens.
 * openedWithLike copies stubs/config.json into a temporary folder with its like value swapped and
 * serves it through ConfigServer. opened then polls the main looper until the splash starts a
 * screen, failing after about ten seconds. reset sets like to false before each test, so a value
 * fetched in one test does not carry into the next.
 */
package com.calvara.get999liker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void reset() {
        AppConfig.likeEnabled = "false";
    }

    /** Launches the splash against configUrl and returns the screen it opened after the fetch. */
    private String opened(String configUrl) throws Exception {
        // configUrl is static, so it must be set before the activity is built.
        AppConfig.configUrl = configUrl;
        Curvi_SplashActivity splash = Robolectric.buildActivity(Curvi_SplashActivity.class).setup().get();
        for (int i = 0; i < 200; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null) {
                // Whichever screen it opens, the splash must also be finishing.
                assertTrue(splash.isFinishing());
                return next.getComponent().getClassName();
            }
        }
        throw new AssertionError("the splash opened nothing");
    }

    /** Serves config.json with its "like" value replaced, and returns the splash's next screen. */
    private String openedWithLike(String like) throws Exception {
        String config = new String(Files.readAllBytes(new File("stubs/config.json").toPath()), "UTF-8");
        // replace matches only the exact text "like": "true" with one space after the colon. If
        // config.json were spaced any other way, the served file would keep its original value.
        Files.write(new File(folder.getRoot(), "config.json").toPath(),
                config.replace("\"like\": \"true\"", "\"like\": \"" + like + "\"").getBytes("UTF-8"));
        ConfigServer server = new ConfigServer(folder.getRoot());
        try {
            return opened(server.url());
        } finally {
            server.stop();
        }
    }

    @Test
    public void fetchedConfigWithLikeOpensMainScreen() throws Exception {
        assertEquals(Curvi_MainActivity.class.getName(), openedWithLike("true"));
        // The version, account name and market URL are the values read from the served
        // config.json.
        assertEquals("1.2", Curvi_SplashActivity.appVersion);
        assertEquals("Status Collection", AppConfig.accountName);
        assertEquals("market://details?id=com.calvara.get999liker", AppConfig.marketUrl);
    }

    @Test
    public void likeOffNexusOrFailedFetchOpensCategories() throws Exception {
        assertEquals(Curvi_CategoryActivity.class.getName(), openedWithLike("false"));
        // A Nexus 5 model opens categories even with like on, and the model is then set back to
        // Pixel. The last case points at port 9 on loopback, where the fetch is expected to fail,
        // so the preset like value of false decides the screen.
        ShadowBuild.setModel("Nexus 5");
        assertEquals(Curvi_CategoryActivity.class.getName(), openedWithLike("true"));
        ShadowBuild.setModel("Pixel");
        AppConfig.likeEnabled = "false";
        assertEquals(Curvi_CategoryActivity.class.getName(), opened("http://127.0.0.1:9/config.json"));
    }

    @Test
    public void noNetworkShowsDialogThatOnlyOkCloses() {
        // Marks the mobile network as disconnected so the splash shows its no-network dialog. That
        // dialog must not be cancelable, and only its positive button finishes the splash.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                        NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true,
                        NetworkInfo.State.DISCONNECTED));
        Curvi_SplashActivity splash = Robolectric.buildActivity(Curvi_SplashActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }
}

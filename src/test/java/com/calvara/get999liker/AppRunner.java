/*
 * Runs a launch from start to finish. run sets AppConfig.configUrl before any activity is built,
 * opens the launcher screen, then polls for the next screen that screen starts. show builds each
 * screen through the full Robolectric lifecycle and idles the main looper. It then draws the decor
 * view into a bitmap, which needs the NATIVE graphics mode to hold rendered pixels.
 */
package com.calvara.get999liker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its host would: `mvn -q test -Dtest=AppRunner`. Serves stubs/config.json
 * (or uses -Dconfig.url), launches the manifest's LAUNCHER activity, starts the screen it opens,
 * and writes a PNG of each screen under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {

    @Test
    public void run() throws Exception {
        ConfigServer server = new ConfigServer(new File("stubs"));
        // A -Dconfig.url property takes precedence over the local server, but the server is
        // started and stopped either way.
        AppConfig.configUrl = System.getProperty("config.url", server.url());
        System.out.println("config: " + AppConfig.configUrl);
        try {
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity activity = show(intent);
            Intent next = null;
            // Polls up to 200 times with 50 ms sleeps, about ten seconds in all, because the next
            // screen may start only after real time passes and posted work runs only when the
            // looper is idled. The loop stops at the first started intent.
            for (int i = 0; i < 200 && next == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(activity).getNextStartedActivity();
            }
            System.out.println(activity.getClass().getSimpleName() + " opened "
                    + (next == null ? "nothing" : next.getComponent().getShortClassName()));
            if (next != null) {
                show(next);
            }
        } finally {
            // Runs in finally so the python process is stopped even if a screen throws.
            server.stop();
        }
    }

    private Activity show(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // The decor view must already have a size, because createBitmap throws for a width or
        // height of zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + type.getSimpleName() + ".png");
        // Creates target/screens on the first run. Each screen's PNG replaces the previous one
        // with the same class name.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("shown " + type.getSimpleName() + ": " + file);
        return activity;
    }
}

/*
 * Boots the app inside Robolectric on a 411×731 dp xxhdpi screen with native graphics, and keeps
 * the backend replacement running for the whole launch. The launcher activity is found through the
 * package manager and built with the launch intent. After the main looper is drained, the decor
 * view is walked to print its visible texts and is rendered into a bitmap. A showing dialog is
 * printed as well and drawn centred on the same bitmap before the PNG is written.
 */
package com.ixvalio.j342an;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Not a regular test (surefire skips the name). The start, through RunApp:
 * starts the backend replacement, launches the manifest's LAUNCHER activity, lets the main looper run,
 * prints the visible texts of the screen and of a showing dialog, and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class ScreenDump {

    @Test
    public void dumpLauncherScreen() throws Exception {
        // The server starts before the activity is built and is stopped in finally, so it covers
        // the whole launch and does not outlive a failed step.
        backend.BackendServer.start();
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // The first matching activity is taken; if the manifest has no launcher entry, get(0)
            // throws and the run fails.
            String cls = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(launch, PackageManager.MATCH_ALL).get(0).activityInfo.name;
            launch.setClassName(RuntimeEnvironment.getApplication(), cls);
            @SuppressWarnings("unchecked")
            Activity a = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(cls), launch).setup().get();
            // Runs the work queued on the main looper during launch, so the printed texts and the
            // drawing reflect it.
            shadowOf(Looper.getMainLooper()).idle();
            View root = a.getWindow().getDecorView();
            System.out.println("=== launcher activity: " + cls);
            dump(root, 0);
            // Sized to the laid-out decor view, so the screenshot matches the configured screen
            // rather than a fixed size.
            Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            root.draw(canvas);
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing()) {
                View dv = d.getWindow().getDecorView();
                System.out.println("=== dialog");
                dump(dv, 0);
                // Centres the dialog on the screen: a 1233 px wide root and an 1100 px wide dialog
                // give a shift of (1233 - 1100) / 2 = 66.5 px.
                canvas.translate((root.getWidth() - dv.getWidth()) / 2f, (root.getHeight() - dv.getHeight()) / 2f);
                dv.draw(canvas);
            }
            // The screenshot system property overrides the path; FileOutputStream throws if the
            // parent directory does not exist.
            File f = new File(System.getProperty("screenshot", "target/screen.png"));
            try (FileOutputStream os = new FileOutputStream(f)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("=== screenshot -> " + f.getAbsolutePath());
        } finally {
            backend.BackendServer.stop();
        }
    }

    /**
     * Depth-first walk: a view that is not VISIBLE is skipped with its whole subtree, a TextView
     * with empty text prints nothing, and each level adds two spaces of indent.
     */
    static void dump(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  ".repeat(depth) + v.getClass().getSimpleName() + " \"" + ((TextView) v).getText() + "\"");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), depth + 1);
        }
    }
}

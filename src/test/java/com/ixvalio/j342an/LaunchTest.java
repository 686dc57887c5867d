/*
 * Drives the launch flow end to end on Robolectric: SplLaunchActivity342's privacy dialog, its
 * delayed jump to MainActivity342, the start-up login and config calls against
 * backend.BackendServer, and the main screen's tabs and exit dialog. The helpers launch the
 * splash, detect a started MainActivity342, find views by exact text and click dialog entries.
 * Consent lives in SharePreferenceUtils under isReadPrivacy, which tests set directly to skip or
 * reshow the dialog.
 */
package com.ixvalio.j342an;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.hbtf.aw3dwxjjdt.R;
import com.ixvalio.j342an.netManas.CacheUtils;
import com.ixvalio.j342an.netManas.InterfaceManager.LoginInterface;
import com.ixvalio.j342an.netManas.constants.FeatureEnum;
import com.ixvalio.j342an.netManas.util.SharePreferenceUtils;
import com.ixvalio.j342an.ui342.MainActivity342;
import com.ixvalio.j342an.ui342.SplLaunchActivity342;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

/** Launch and shell: privacy consent, splash, auto-login, tabs and exit. */
public class LaunchTest extends AppTestBase {

    /**
     * setup runs create, start, resume and visible, so the privacy dialog is already showing when
     * this returns.
     */
    static ActivityController<SplLaunchActivity342> launch() {
        return Robolectric.buildActivity(SplLaunchActivity342.class).setup();
    }

    static boolean startedMain(Activity a) {
        // Consumes the next started intent, so a second call looks at the one after it.
        Intent next = shadowOf(a).getNextStartedActivity();
        return next != null && next.getComponent().getClassName().equals(MainActivity342.class.getName());
    }

    /** The view under root whose text is exactly text, or null. */
    static View withText(View root, String text) {
        // Depth-first, returning the first match; contentEquals compares the CharSequence without
        // converting it.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View hit = withText(((ViewGroup) root).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    static void tap(Dialog d, String text) {
        // Throws NullPointerException if no view in the dialog carries the text.
        withText(d.getWindow().getDecorView(), text).performClick();
        idle();
    }

    @Test
    public void disagreeingClosesAndConsentIsAskedUntilGiven() throws Exception {
        assertTrue(app() instanceof MyApplication);
        try (ActivityController<SplLaunchActivity342> c = launch()) {
            // Refusing consent finishes the splash without starting anything and stores nothing,
            // so the next launch asks again.
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            idle();
            assertTrue(c.get().isFinishing());
            assertNull(shadowOf(c.get()).getNextStartedActivity());
        }
        AlertDialog second;
        try (ActivityController<SplLaunchActivity342> c = launch()) {
            second = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(second.isShowing());
            second.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            assertEquals(MainActivity342.class.getName(), nextStarted(c.get()).getComponent().getClassName());
        }
        try (ActivityController<SplLaunchActivity342> c = launch()) {
            // No new dialog was shown, so the latest is still the second launch's one: consent is
            // remembered.
            assertSame(second, ShadowAlertDialog.getLatestAlertDialog());
            assertEquals(MainActivity342.class.getName(), nextStarted(c.get()).getComponent().getClassName());
        }
    }

    @Test
    public void splashJumpsOneSecondAfterInitOrAtTheSevenSecondFallback() throws Exception {
        // The 1 s jump: once the init thread has handed back to the main thread.
        try (ActivityController<SplLaunchActivity342> c = launch()) {
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Waits, at most 250 times 20 ms, until the next main-looper task is due exactly 1000
            // ms from now, which marks the init hand-back's delayed jump.
            for (int i = 0; i < 250 && shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis()
                    != SystemClock.uptimeMillis() + 1000; i++) {
                Thread.sleep(20);
                idle();
            }
            // Back is ignored during the splash: the activity neither finishes nor leaves early.
            c.get().onBackPressed();
            // 900 ms in, nothing has started; the remaining 100 ms reaches the 1000 ms mark, where
            // the jump starts MainActivity342 and finishes the splash.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
            assertFalse(c.get().isFinishing());
            assertFalse(startedMain(c.get()));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertTrue(startedMain(c.get()));
            assertTrue(c.get().isFinishing());
        }
        // The 7 s fallback, armed on consent: it leaves even when the init hand-back comes late.
        SharePreferenceUtils.put("isReadPrivacy", false);
        try (ActivityController<SplLaunchActivity342> c = launch()) {
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Runs the agree callback alone, then lets 6.9 s pass before anything else runs.
            while (!(Boolean) SharePreferenceUtils.get("isReadPrivacy", false)) {
                // Runs queued tasks one at a time and stops once consent is saved, so later tasks
                // such as the init hand-back stay queued.
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            // Idling after the clock advance runs only what is due by 6900 ms; the last 100 ms
            // reaches the 7000 ms fallback.
            ShadowSystemClock.advanceBy(Duration.ofMillis(6900));
            idle();
            assertFalse(startedMain(c.get()));
            ShadowSystemClock.advanceBy(Duration.ofMillis(100));
            idle();
            assertTrue(startedMain(c.get()));
        }
    }

    @Test
    public void autoLoginLoadsConfigOrLogsInTheCachedUserAndReportsFailure() throws Exception {
        SharePreferenceUtils.put("isReadPrivacy", true);
        // No cached user: the config is loaded, nobody is logged in.
        try (ActivityController<SplLaunchActivity342> c = launch()) {
            // Start-up fetches the config even without a user, and a non-empty app_download_url
            // shows it arrived.
            assertTrue(waitUntil(() -> !CacheUtils.getConfig("app_download_url", "").isEmpty()));
            assertEquals("", CacheUtils.getUserPassword().getUserName());
        }
        // A cached user is logged in again, which brings the server's new VIP state.
        LoginInterface.Login("demo", "demo1234");
        assertTrue(waitUntil(() -> "demo".equals(CacheUtils.getUserPassword().getUserName())));
        // VIP changes only on the server, so the local cache refuses MAP_VR until the next launch
        // logs the cached user in again.
        backend.BackendServer.setVip("demo", true);
        assertFalse(CacheUtils.canUse(FeatureEnum.MAP_VR));
        try (ActivityController<SplLaunchActivity342> c = launch()) {
            assertTrue(waitUntil(() -> CacheUtils.canUse(FeatureEnum.MAP_VR)));
        }
        // A failed start-up call shows the Snackbar.
        backend.BackendServer.stop();
        try (ActivityController<SplLaunchActivity342> c = launch()) {
            View root = c.get().getWindow().getDecorView();
            assertTrue(waitUntil(() -> withText(root, "初始化失败，请退出应用重新进入！") != null));
        }
    }

    @Test
    public void tabsSwitchPagesAndBackAsksBeforeExit() throws Exception {
        try (ActivityController<MainActivity342> c = Robolectric.buildActivity(MainActivity342.class).setup()) {
            MainActivity342 m = c.get();
            ViewPager2 pager = m.findViewById(R.id.view_pager);
            assertEquals(0, pager.getCurrentItem());
            assertEquals(View.VISIBLE, m.findViewById(R.id.linClick0).getVisibility());
            // Each row is {clickable tab, expected page, tab label}; linClick0 opens page 1 and
            // linClick1 page 0, so the last row returns to the first page.
            int[][] tabs = {{R.id.linClick0, 1, R.id.tv0}, {R.id.linClick2, 2, R.id.tv2},
                    {R.id.linClick3, 3, R.id.tv3}, {R.id.linClick1, 0, R.id.tv1}};
            for (int[] tab : tabs) {
                m.findViewById(tab[0]).performClick();
                idle();
                assertEquals(tab[1], pager.getCurrentItem());
                // The selected tab's label takes this colour.
                assertEquals(Color.parseColor("#Eab1ff"), ((TextView) m.findViewById(tab[2])).getCurrentTextColor());
            }
            m.onBackPressed();
            idle();
            Dialog exit = ShadowDialog.getLatestDialog();
            assertNotNull(withText(exit.getWindow().getDecorView(), "确定要退出应用吗？"));
            // Cancelling closes the dialog and keeps the activity; a second back then confirms
            // with the exit entry.
            tap(exit, "取消");
            assertFalse(exit.isShowing());
            assertFalse(m.isFinishing());
            m.onBackPressed();
            idle();
            tap(ShadowDialog.getLatestDialog(), "退出");
            assertTrue(m.isFinishing());
        }
    }
}

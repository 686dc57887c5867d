package com.ixvalio.j342an;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.ixvalio.j342an.ui342.MainActivity342;
import com.ixvalio.j342an.ui342.SplLaunchActivity342;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Before
    public void startServer() {
        backend.BackendServer.start();
    }

    @After
    public void stopServer() {
        backend.BackendServer.stop();
    }

    /** Runs the main looper, a little at a time, until the activity starts another one. */
    static Intent waitForStart(android.app.Activity a) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Intent next = shadowOf(a).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return null;
    }

    @Test
    public void agreeingToPrivacyLeadsToMainScreen() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        SplLaunchActivity342 a = Robolectric.buildActivity(SplLaunchActivity342.class).setup().get();
        AlertDialog privacy = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(privacy.isShowing());
        privacy.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = waitForStart(a);
        assertEquals(MainActivity342.class.getName(), next.getComponent().getClassName());
    }
}

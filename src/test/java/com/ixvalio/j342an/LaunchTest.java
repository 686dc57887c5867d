package com.ixvalio.j342an;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.ixvalio.j342an.ui342.MainActivity342;
import com.ixvalio.j342an.ui342.SplLaunchActivity342;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class LaunchTest extends AppTestBase {

    @Test
    public void agreeingToPrivacyLeadsToMainScreen() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        SplLaunchActivity342 a = Robolectric.buildActivity(SplLaunchActivity342.class).setup().get();
        AlertDialog privacy = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(privacy.isShowing());
        privacy.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = nextStarted(a);
        assertEquals(MainActivity342.class.getName(), next.getComponent().getClassName());
    }
}

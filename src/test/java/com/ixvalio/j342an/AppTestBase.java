/*
 * Shared Robolectric setup for the app tests. Before each test it replaces the default EventBus
 * and starts backend.BackendServer, and after each test it stops the server. The static helpers
 * drive the paused main looper, wait for work on real background threads, read view text, log in
 * through the app and feed a GPS location.
 */
package com.ixvalio.j342an;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvalio.j342an.netManas.CacheUtils;
import com.ixvalio.j342an.netManas.InterfaceManager.LoginInterface;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Base of the tests: the backend replacement runs for each test; helpers drive the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * The backend, and a fresh default EventBus: if a test ends with a main-thread delivery queued,
     * the looper reset drops it and the old bus never delivers on the main thread again.
     */
    @Before
    public void startServer() throws ReflectiveOperationException {
        // Clearing the private static field makes the next EventBus.getDefault() build a new bus.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        backend.BackendServer.start();
    }

    @After
    public void stopServer() {
        backend.BackendServer.stop();
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets background work (network threads) finish, running the main looper meanwhile. */
    public static boolean waitUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds of 20 ms real sleep plus 50 ms of looper time, about 5 s of wall time
        // and 12.5 s of simulated time, before the final check.
        for (int i = 0; i < 250; i++) {
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return done.getAsBoolean();
    }

    /** The next activity that a started, waiting for it if needed. */
    public static Intent nextStarted(Activity a) throws InterruptedException {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the one-element array carries
        // it out of the lambda to the caller.
        waitUntil(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The text of the TextView with the id. */
    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Texts of the shown TextViews under v, in layout order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // GONE and INVISIBLE views hide their whole subtree; traversal is depth-first in child
        // order.
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** Logs in through the app's own login call and waits for the cached user. */
    public static void login(String user, String password) throws InterruptedException {
        LoginInterface.Login(user, password);
        // Waits on the cached user name rather than on the call, and fails the test if it never
        // matches.
        assertTrue(waitUntil(() -> user.equals(CacheUtils.getUserPassword().getUserName())));
    }

    /** Gives the device a GPS fix (WGS-84), as the platform would. */
    public static void giveFix(double lat, double lng) {
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setAltitude(50);
        l.setAccuracy(12f);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(l);
        // Runs any location callbacks queued on the main looper.
        idle();
    }
}

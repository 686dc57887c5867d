/*
 * Drives the sensor screens through Robolectric's shadow services. device() registers
 * accelerometer, magnetometer and pressure sensors, marks GPS enabled and routes every audio read
 * to the mic queue. Each test then opens a screen, either from the main screen's list tab through
 * openTool or built directly. It pushes sensor events, GNSS reports, locations or microphone
 * patterns and checks the texts and what the custom views draw. sense() calls idle() after each
 * event, and hear() waits on the shown text, so every check sees the screen's reaction. Drawn
 * replaces the canvas to capture drawn text, circles, path heights and the first rotation.
 */
package com.ixvalio.j342an;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hbtf.aw3dwxjjdt.R;
import com.ixvalio.j342an.bean.PoiModel;
import com.ixvalio.j342an.netManas.common.vo.StrEvent;
import com.ixvalio.j342an.netManas.util.PublicUtil;
import com.ixvalio.j342an.netManas.util.SharePreferenceUtils;
import com.ixvalio.j342an.ui342.DecibelMeterActivity342;
import com.ixvalio.j342an.ui342.HBClActivity342;
import com.ixvalio.j342an.ui342.JwdActivity342;
import com.ixvalio.j342an.ui342.LdaActivity342;
import com.ixvalio.j342an.ui342.MainActivity342;
import com.ixvalio.j342an.ui342.MainListListDataFragment342;
import com.ixvalio.j342an.ui342.SouthFragment;
import com.ixvalio.j342an.ui342.SouthGActivity342;
import com.ixvalio.j342an.ui342.TcyActivity342;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

/** The sensor tools: altitude, latitude/longitude, radar, compass, magnetometer, decibel meter. */
public class SensorToolsTest extends AppTestBase {
    /**
     * Set in device(); sense() looks each sensor up through it, so only the types registered there
     * can be sent.
     */
    private SensorManager sensors;
    /** Microphone readings, each a sample pattern that fills one buffer; an empty queue reads nothing. */
    private final ConcurrentLinkedQueue<short[]> mic = new ConcurrentLinkedQueue<>();

    /**
     * Runs before every test, so each one starts with the same three sensors, GPS enabled and an
     * empty mic queue belonging to the new test instance.
     */
    @Before
    public void device() {
        sensors = (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
        // Without these shadow sensors, getDefaultSensor in sense() would have nothing to return
        // for these types, and the screens would have no sensor of these types to listen to.
        for (int type : new int[]{Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_PRESSURE}) {
            shadowOf(sensors).addSensor(ShadowSensor.newInstance(type));
        }
        // GPS is enabled for every test, but location permission is granted only in openTool;
        // radarPrompts, which skips openTool, runs without it.
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Every AudioRecord created during the test reads through this source, so the recorded
        // samples come only from the mic queue.
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                // Each read consumes at most one queued pattern; with the queue empty it reports 0
                // samples read instead of waiting.
                short[] pattern = mic.poll();
                if (pattern == null) return 0;
                // The pattern repeats to fill the requested size: {1000, -1000} over 4 samples
                // gives 1000, -1000, 1000, -1000, whose RMS is exactly 1000.
                for (int i = 0; i < size; i++) data[offset + i] = pattern[i % pattern.length];
                return size;
            }
        });
    }

    /** Opens a tool from its button on the list tab, with GPS on and location granted. */
    private static <T extends Activity> ActivityController<T> openTool(int button, Class<T> screen) throws Exception {
        // Location is granted before the main screen is built, so the tool opens already granted;
        // the grant stays for the rest of the test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // The main screen's controller is closed when this block ends, after the started intent
        // has been read, so only the tool's controller is left for the caller to close.
        try (ActivityController<MainActivity342> main = openMain()) {
            // The tool buttons sit on the tab that linClick0 opens; idle() comes between the two
            // clicks so the tab switch has been processed before the button is clicked.
            main.get().findViewById(R.id.linClick0).performClick();
            idle();
            main.get().findViewById(button).performClick();
            // The click must have started exactly the expected screen, and that same intent is
            // handed to the tool, so it sees whatever the main screen put in it.
            Intent next = nextStarted(main.get());
            assertEquals(screen.getName(), next.getComponent().getClassName());
            // setup() takes the tool through create, start and resume with its views laid out
            // before it is returned.
            return Robolectric.buildActivity(screen, next).setup();
        }
    }

    /** The main screen, once its spot lists have arrived (their replies must not outlive it). */
    private static ActivityController<MainActivity342> openMain() throws Exception {
        ActivityController<MainActivity342> main = Robolectric.buildActivity(MainActivity342.class).setup();
        // The result of waitUntil is asserted, so a list page that stays empty fails here instead
        // of leaving the caller with a half-loaded screen.
        assertTrue(waitUntil(() -> listsLoaded(main.get().getSupportFragmentManager())));
        return main;
    }

    /**
     * Recursive check over a fragment tree: false when any list page with a view still has zero
     * items, or when a child manager at any depth fails the same check; list pages without a view
     * are not waited on.
     */
    private static boolean listsLoaded(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            // && binds tighter than ||, so this reads as (a list page with a view and an empty
            // adapter) or (a child tree not yet loaded).
            if (f instanceof MainListListDataFragment342 && f.getView() != null
                    && ((RecyclerView) f.requireView().findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 0
                    || !listsLoaded(f.getChildFragmentManager())) {
                return false;
            }
        }
        // An empty manager counts as loaded, which ends the recursion at fragments without
        // children.
        return true;
    }

    /** The app-wide "my position", as an earlier fix on the map left it. */
    private static void store(double lat, double lng, double altitude, String address) {
        // Writes into the application-wide PoiModel rather than into a screen; the tests call this
        // before opening a tool, so the screen finds these values when it is created.
        PoiModel p = MyApplication.getInstance().getPoiModel();
        p.setLatitude(lat);
        p.setLongitude(lng);
        p.setAltitude(altitude);
        p.setAddress(address);
    }

    /**
     * Sends one event with the given values for the registered default sensor of that type to
     * every registered listener, then calls idle() so work the listener posted has run before the
     * caller checks.
     */
    private void sense(int type, float... values) {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(type)).setValues(values).build());
        idle();
    }

    /** The device lies flat: enough accelerometer samples for the compass filter to settle on gravity. */
    private void level() {
        // Five identical readings of (0, 0, 9.81) put gravity straight along z with x and y at 0,
        // so the heading then depends only on the x and y of the magnetic field.
        for (int i = 0; i < 5; i++) sense(Sensor.TYPE_ACCELEROMETER, 0, 0, 9.81f);
    }

    /**
     * Searches only the activity's top-level fragments; a compass page nested deeper is not found
     * and the test fails with the AssertionError.
     */
    private static SouthFragment southFragment(FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof SouthFragment) return (SouthFragment) f;
        }
        throw new AssertionError("no compass page");
    }

    /** Feeds a microphone reading of the given RMS level and waits until the level text shows it. */
    private void hear(Activity a, String shown, int level) throws Exception {
        // {level, -level} makes every sample's magnitude equal to level, so the RMS is level
        // itself, and the expected texts follow 20·log10 of it: 1000 gives 60 dB.
        mic.add(new short[]{(short) level, (short) -level});
        // The result of waitUntil is not checked here; the condition needs both a drained queue
        // and a matching text, and the assertion on the next line reports any mismatch.
        waitUntil(() -> mic.isEmpty() && text(a, R.id.tvNoiseValue).equals(shown));
        assertEquals(shown, text(a, R.id.tvNoiseValue));
    }

    @Test
    public void altitudeScreenShowsStoredFixPressureAndDevice() throws Exception {
        store(39.9087, 116.3975, 43.5, "北京市东城区");
        // The barometer feature is declared before the screen opens, yet the pressure row stays
        // hidden until the first pressure event arrives.
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_BAROMETER, true);
        try (ActivityController<HBClActivity342> c = openTool(R.id.tvHbcl, HBClActivity342.class)) {
            HBClActivity342 a = c.get();
            // 39.9087 gives 0.9087 × 60 = 54.522, so 54′ and 0.522 × 60 = 31.32″; 116.3975 gives
            // 0.3975 × 60 = 23.85, so 23′ and 0.85 × 60 = 51.00″.
            assertEquals("39°54′31.32″", text(a, R.id.tvLatitude));
            assertEquals("116°23′51.00″", text(a, R.id.tvLongitude));
            assertEquals("海拔：43.5米", text(a, R.id.tvAltitude));
            assertEquals(View.VISIBLE, a.findViewById(R.id.llAltitude).getVisibility());
            assertEquals(Build.MANUFACTURER + " " + Build.MODEL, text(a, R.id.tvDeviceInfo));
            assertEquals(View.VISIBLE, a.findViewById(R.id.llSupported).getVisibility());
            assertEquals(View.GONE, a.findViewById(R.id.llPressure).getVisibility());
            // A single pressure reading of 1013.25 is shown with two decimals and makes the
            // pressure row visible.
            sense(Sensor.TYPE_PRESSURE, 1013.25f);
            assertEquals("1013.25hPa", text(a, R.id.tvPressure));
            assertEquals(View.VISIBLE, a.findViewById(R.id.llPressure).getVisibility());
        }
    }

    @Test
    public void latitudeLongitudeScreenShowsStoredPosition() throws Exception {
        store(-33.8568, 151.2153, 0, "Bennelong Point, Sydney");
        try (ActivityController<JwdActivity342> c = openTool(R.id.tvJwd, JwdActivity342.class)) {
            JwdActivity342 a = c.get();
            // -33.8568 gives 0.8568 × 60 = 51.408, so 51′ and 0.408 × 60 = 24.48″, with the sign
            // kept on the degrees; 151.2153 gives 12.918, so 12′ and 55.08″.
            assertEquals("-33°51′24.48″", text(a, R.id.wdzbText));
            assertEquals("151°12′55.08″", text(a, R.id.accuracyText));
            assertEquals("Bennelong Point, Sydney", text(a, R.id.positionText));
        }
        // Seconds that round up to 60 carry into the minutes and the degrees.
        assertEquals("-23°0′0.00″", PublicUtil.latLongitudeTransition(-22.9999999));
        // 104.0999999 gives 5.999994 minutes, so 5′ and 59.99964″, which rounds to 60.00 and
        // carries into 6′ 0.00″.
        assertEquals("104°6′0.00″", PublicUtil.latLongitudeTransition(104.0999999));
    }

    @Test
    public void radarShowsSatellitesHeadingAndAccuracy() throws Exception {
        try (ActivityController<LdaActivity342> c = openTool(R.id.tvLD, LdaActivity342.class)) {
            LdaActivity342 a = c.get();
            LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
            // Builder arguments: constellation, satellite id, C/N0, elevation, azimuth, then
            // ephemeris, almanac and used-in-fix flags; three of the four satellites are used in
            // the solution, matching the expected 3/4.
            shadowOf(lm).simulateGnssStatus(new GnssStatus.Builder()
                    .addSatellite(GnssStatus.CONSTELLATION_GPS, 5, 30, 40, 10, true, true, true, false, 0, false, 0)
                    .addSatellite(GnssStatus.CONSTELLATION_GPS, 7, 20, 60, 120, true, true, false, false, 0, false, 0)
                    .addSatellite(GnssStatus.CONSTELLATION_GLONASS, 3, 25, 30, 250, true, true, true, false, 0, false, 0)
                    .addSatellite(GnssStatus.CONSTELLATION_GALILEO, 11, 25, 50, 300, true, true, true, false, 0, false, 0)
                    .build());
            idle();
            assertEquals("3/4", text(a, R.id.satelliteCountText));
            // With gravity on z, the horizontal field (-30, 0) lies along -x, so north is to the
            // device's left and the device faces 90°.
            sense(Sensor.TYPE_ACCELEROMETER, 0, 0, 9.81f);
            sense(Sensor.TYPE_MAGNETIC_FIELD, -30, 0, -40);
            assertEquals("90°", text(a, R.id.degreeText));
            // Three rings plus the GPS and GLONASS satellites; Galileo is counted but not plotted.
            assertEquals(3 + 3, Drawn.of(a.findViewById(R.id.gravityLevelView)).circles);
            // Each report is counted afresh.
            shadowOf(lm).simulateGnssStatus(new GnssStatus.Builder()
                    .addSatellite(GnssStatus.CONSTELLATION_GALILEO, 11, 25, 50, 300, true, true, true, false, 0, false, 0)
                    .addSatellite(GnssStatus.CONSTELLATION_GALILEO, 12, 15, 20, 90, true, true, false, false, 0, false, 0)
                    .build());
            idle();
            // Only the second report's satellites count now: one of two is used in the solution.
            assertEquals("1/2", text(a, R.id.satelliteCountText));
            // Stamped with the current time; an accuracy of 12.6 m is expected as 13 M, rounded to
            // the nearest metre.
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(39.9);
            fix.setLongitude(116.4);
            fix.setAccuracy(12.6f);
            fix.setTime(System.currentTimeMillis());
            shadowOf(lm).simulateLocation(fix);
            idle();
            assertEquals("13 M", text(a, R.id.accuracyText));

            // Back from the GPS settings, which start location: still one client polling.
            c.pause().stop();
            // The result is delivered while the screen is stopped, and restart and resume follow;
            // whatever these steps request, exactly one GPS listener must be left registered.
            a.onActivityResult(2002, Activity.RESULT_OK, null);
            c.restart().resume();
            assertEquals(1, shadowOf(lm).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
        }
    }

    @Test
    public void compassTabShowsHeadingLockAndAddress() throws Exception {
        try (ActivityController<MainActivity342> c = openMain()) {
            c.get().findViewById(R.id.linClick3).performClick();
            idle();
            View south = southFragment(c.get()).requireView();
            TextView degree = south.findViewById(R.id.tvDegree), lock = south.findViewById(R.id.tvLock);
            // One tap on linClick3 and idle() bring up the compass page; the device is then laid
            // flat before any field is sent.
            level();
            // A field 22.5° east of north: the boundary belongs to 北.
            sense(Sensor.TYPE_MAGNETIC_FIELD, -11.480503f, 27.716387f, -40f);
            // The field has magnitude 30 with x = -30·sin 22.5° and y = 30·cos 22.5°, so the
            // heading is 22.5°, shown as 23; the compass view's first rotation is minus the
            // heading.
            assertEquals("北23°", degree.getText().toString());
            assertEquals(-22.5f, Drawn.of(south.findViewById(R.id.compassView)).rotation, 0.001f);
            lock.performClick();
            assertEquals("解锁", lock.getText().toString());
            // While locked, a field pointing elsewhere leaves the shown heading unchanged.
            sense(Sensor.TYPE_MAGNETIC_FIELD, 30, 0, -40);
            assertEquals("北23°", degree.getText().toString());
            lock.performClick();
            assertEquals("锁定", lock.getText().toString());
            sense(Sensor.TYPE_MAGNETIC_FIELD, 30, 0, -40);
            // The raw direction of (30, 0, -40) is 270°, yet 298.37° is expected, so the shown
            // heading is not the latest reading taken alone.
            assertEquals("西北298°", degree.getText().toString());
            assertEquals(-298.37f, Drawn.of(south.findViewById(R.id.compassView)).rotation, 0.01f);
            // The address arrives as a StrEvent posted on the default EventBus and is asserted
            // right after, without idle().
            EventBus.getDefault().post(new StrEvent("北京市东城区"));
            assertEquals("北京市东城区", ((TextView) south.findViewById(R.id.tvAddress)).getText().toString());
        }
    }

    @Test
    public void magnetometerShowsFieldStrength() throws Exception {
        try (ActivityController<TcyActivity342> c = openTool(R.id.tvDCTC, TcyActivity342.class)) {
            TcyActivity342 a = c.get();
            sense(Sensor.TYPE_MAGNETIC_FIELD, 12.4f, -20.6f, 35.5f);
            // |B| = √(12.4² + 20.6² + 35.5²) = √1838.37 ≈ 42.876, shown as 42.9 in total, 42.88
            // for maximum and minimum and 43 on the gauge; each axis is rounded to a whole number,
            // so 12.4 becomes 12.0, -20.6 becomes -21.0 and 35.5 becomes 36.0.
            assertEquals("12.0uT", text(a, R.id.tvX));
            assertEquals("-21.0uT", text(a, R.id.tvY));
            assertEquals("36.0uT", text(a, R.id.tvZ));
            assertEquals("42.9uT", text(a, R.id.tvTotal));
            assertEquals("42.88uT", text(a, R.id.tvMaxValue));
            assertEquals("42.88uT", text(a, R.id.tvMinValue));
            assertEquals("检测中", text(a, R.id.tvState));
            assertEquals(Arrays.asList("43"), Drawn.of(a.findViewById(R.id.circleProgress)).texts);
        }
    }

    @Test
    public void decibelMeterShowsTheMicrophoneLevel() throws Exception {
        try (ActivityController<DecibelMeterActivity342> c = openTool(R.id.tvFby, DecibelMeterActivity342.class)) {
            DecibelMeterActivity342 a = c.get();
            TextView kq = a.findViewById(R.id.kq);
            // RECORD_AUDIO is granted only after the screen is open and just before kq is clicked;
            // the first click switches the text to 关闭 and the second back to 开启.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
            kq.performClick();
            assertEquals("关闭", kq.getText().toString());
            hear(a, "60 dB", 1000);
            assertEquals("60 dB", text(a, R.id.tvMinValue));
            assertEquals("60 dB", text(a, R.id.tvMaxValue));
            assertEquals(Arrays.asList("60"), Drawn.of(a.findViewById(R.id.circleProgress)).texts);
            // Tier 2 at 60 dB sits between tier 1 at 43 and 20 dB and tier 4 at 90 dB in the rules
            // test below.
            assertEquals(2, Drawn.waveTier(a.findViewById(R.id.recordWaveView)));
            kq.performClick();
            assertEquals("开启", kq.getText().toString());
        }
    }

    // ---- rules ----

    @Test
    public void compassSectorsAtTheNorthBoundaries() {
        // 22.5° and 337.5° east of north, each on a fresh screen; both boundaries belong to 北.
        float[][] fields = {{-11.480503f, 27.716387f, -40f}, {11.480503f, 27.716387f, -40f}};
        // Each field has magnitude 30 and lies 22.5° either side of north: x = ∓30·sin 22.5° ≈
        // ∓11.48 and y = 30·cos 22.5° ≈ 27.72.
        String[] shown = {"北23°", "北338°"};
        for (int i = 0; i < 2; i++) {
            // A new SouthGActivity342 for each field, closed after its check, so the first reading
            // cannot affect the second.
            try (ActivityController<SouthGActivity342> c = Robolectric.buildActivity(SouthGActivity342.class).setup()) {
                level();
                sense(Sensor.TYPE_MAGNETIC_FIELD, fields[i]);
                assertEquals(shown[i], text(c.get(), R.id.tvDegree));
            }
        }
    }

    @Test
    public void magnetometerCapsTheGaugeAndKeepsMaxAndMin() {
        // Built directly rather than through openTool, so no main screen and no location grant are
        // involved.
        try (ActivityController<TcyActivity342> c = Robolectric.buildActivity(TcyActivity342.class).setup()) {
            TcyActivity342 a = c.get();
            View gauge = a.findViewById(R.id.circleProgress);
            // An all-zero field shows 0.0 as the minimum, which the next reading replaces.
            sense(Sensor.TYPE_MAGNETIC_FIELD, 0, 0, 0);
            assertEquals("0.0uT", text(a, R.id.tvMinValue));
            // |B| = 500: the text shows it, the gauge stops at 280; 0 meant "no minimum yet".
            sense(Sensor.TYPE_MAGNETIC_FIELD, 0, 300, 400);
            assertEquals("500.0uT", text(a, R.id.tvTotal));
            assertEquals(Arrays.asList("280"), Drawn.of(gauge).texts);
            assertEquals("500.0uT", text(a, R.id.tvMaxValue));
            assertEquals("500.0uT", text(a, R.id.tvMinValue));
            // (3, 4, 0) gives |B| = 5: the gauge shows 5 and the minimum drops to 5.0, while the
            // maximum keeps 500.0.
            sense(Sensor.TYPE_MAGNETIC_FIELD, 3, 4, 0);
            assertEquals("5.0uT", text(a, R.id.tvTotal));
            assertEquals(Arrays.asList("5"), Drawn.of(gauge).texts);
            assertEquals("500.0uT", text(a, R.id.tvMaxValue));
            assertEquals("5.0uT", text(a, R.id.tvMinValue));
        }
    }

    @Test
    public void decibelRoundingNegativesMinMaxAndWaveTiers() throws Exception {
        // Granted before the screen is built, so the first kq click already has microphone
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        try (ActivityController<DecibelMeterActivity342> c = Robolectric.buildActivity(DecibelMeterActivity342.class).setup()) {
            DecibelMeterActivity342 a = c.get();
            View wave = a.findViewById(R.id.recordWaveView);
            a.findViewById(R.id.kq).performClick();
            // 42.477 dB is rounded to 42.5 first, so it shows 43.
            hear(a, "43 dB", 133);
            assertEquals(1, Drawn.waveTier(wave));
            // A silent {0, 0} pattern is expected to show 0 dB and become the minimum, while the
            // maximum keeps 43.
            hear(a, "0 dB", 0);
            assertEquals("0 dB", text(a, R.id.tvMinValue));
            assertEquals("43 dB", text(a, R.id.tvMaxValue));
            assertEquals(1, Drawn.waveTier(wave));
            // A minimum of 0 counts as unset, so the next reading replaces it.
            hear(a, "60 dB", 1000);
            assertEquals("60 dB", text(a, R.id.tvMinValue));
            // -3 dB (RMS below 1) is dropped.
            mic.add(new short[]{1, 0});
            // hear() waits for an empty queue, so both queued patterns are read in order: {1, 0}
            // has RMS √0.5 ≈ 0.707, about -3 dB, and 31623 gives 20·log10(31623) ≈ 90.0.
            hear(a, "90 dB", 31623);
            assertEquals("60 dB", text(a, R.id.tvMinValue));
            assertEquals("90 dB", text(a, R.id.tvMaxValue));
            assertEquals(4, Drawn.waveTier(wave));
            // 10 gives 20·log10(10) = 20 dB, a new minimum, and the wave falls back to tier 1.
            hear(a, "20 dB", 10);
            assertEquals("20 dB", text(a, R.id.tvMinValue));
            assertEquals(1, Drawn.waveTier(wave));
        }
    }

    @Test
    public void radarPermissionPromptAtMostOncePerDay() {
        // Location is not granted: the prompt shows on the first visit, then not again for 24 h.
        assertEquals(1, radarPrompts());
        // The second opening right after the first shows no dialog; the next cases set the stored
        // time under gps_permissionTime to either side of 24 h.
        assertEquals("权限申请", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals(0, radarPrompts());
        // day is 24 h and minute is one minute in milliseconds: a time 23 h 59 min ago still
        // suppresses the prompt, while one 24 h 1 min ago lets it show again.
        long day = 86_400_000L, minute = 60_000L;
        SharePreferenceUtils.put("gps_permissionTime", System.currentTimeMillis() - day + minute);
        assertEquals(0, radarPrompts());
        SharePreferenceUtils.put("gps_permissionTime", System.currentTimeMillis() - day - minute);
        assertEquals(1, radarPrompts());
    }

    /** How many dialogs the radar screen shows when opened. */
    private static int radarPrompts() {
        // Counts by difference because ShadowDialog keeps every dialog shown during the test,
        // including those from earlier openings; the count is taken while the screen is still
        // open, before close.
        int before = ShadowDialog.getShownDialogs().size();
        try (ActivityController<LdaActivity342> c = Robolectric.buildActivity(LdaActivity342.class).setup()) {
            return ShadowDialog.getShownDialogs().size() - before;
        }
    }

    /** Records what a view draws. */
    static class Drawn extends Canvas {
        /**
         * Only text, paths, circles and rotation are recorded; all other drawing calls reach the
         * base Canvas unchanged.
         */
        final List<String> texts = new ArrayList<>();
        final List<Float> pathHeights = new ArrayList<>();
        int circles;
        Float rotation;

        static Drawn of(View v) {
            // A new recorder for every call, so counts and lists never carry over between draws.
            Drawn c = new Drawn();
            v.draw(c);
            return c;
        }

        /** The wave's drawn height in sixths of half the view's height: the amplitude tier it shows. */
        static int waveTier(View wave) {
            // Halves the height of the first drawn path and divides by a sixth of half the view's
            // height: in a 120 px view the unit is 10, so a path 40 px tall gives 20 / 10 = tier
            // 2.
            return Math.round(of(wave).pathHeights.get(0) / 2 / (wave.getHeight() / 2f / 6));
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            // Only the string is kept, in drawing order; position and paint are dropped.
            texts.add(text);
        }

        @Override
        public void drawPath(Path path, Paint paint) {
            RectF r = new RectF();
            path.computeBounds(r, true);
            // Only the height of the path's bounds is kept, in drawing order, so waveTier reads
            // the first path drawn.
            pathHeights.add(r.height());
        }

        @Override
        public void drawCircle(float cx, float cy, float radius, Paint paint) {
            // Every circle counts whatever its size or paint, so the rings and the satellite dots
            // add up together.
            circles++;
        }

        @Override
        public void rotate(float degrees) {
            // Only the first call is kept, so later rotations in the same draw never replace it.
            if (rotation == null) rotation = degrees;
        }
    }
}

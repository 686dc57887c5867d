/*
 * Robolectric tests drive the map tab of MainActivity342, the route and area screens of
 * MJMeasureActivity342, AddPoiActivity342 and BaiduStreetViewActivity342. They act through clicks,
 * synthetic touches, simulated GPS fixes and EventBus posts, then read results back from views,
 * dialogs, toasts, started intents and private fields of BaiduMap. Screens opened by their own
 * startIntent helpers are built from the intent recorded on a throwaway caller, so the extras are
 * the ones the app sets. metresPerPx turns the pixel offsets of taps into ground distances, which
 * lets measured lengths and areas be checked against numbers computed in the test. Tests that
 * expect a fix call locationOnAndGranted before building the screen.
 */
package com.ixvalio.j342an;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.app.core.cache.JsonCache;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hbtf.aw3dwxjjdt.R;
import com.ixvalio.j342an.bean.PoiModel;
import com.ixvalio.j342an.bean.event.StreetMessageEvent.BaiduLocationMessageEvent;
import com.ixvalio.j342an.netManas.common.vo.ScenicSpotVO;
import com.ixvalio.j342an.netManas.common.vo.StrEvent;
import com.ixvalio.j342an.ui342.AddPoiActivity342;
import com.ixvalio.j342an.ui342.MJMeasureActivity342;
import com.ixvalio.j342an.ui342.MainActivity342;
import com.ixvalio.j342an.ui342.activity.BaiduStreetViewActivity342;
import com.ixvalio.j342an.ui342.fragment.MapFragment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The map screens: map home, zoom gate, map type, route and area measuring, POI map, Baidu street view. */
public class MapScreensTest extends AppTestBase {
    /**
     * The helpers grant or deny both entries together; the permission test also indexes them
     * singly, to grant coarse while fine stays denied.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    /** Hears the address broadcast of the map tab. */
    public static class AddressListener {
        /**
         * Filled in arrival order; the first test expects exactly one entry, so a repeated address
         * post fails it.
         */
        public final List<String> heard = new ArrayList<>();

        /**
         * EventBus delivers only to public methods with this annotation. The test registers the
         * listener before the screen is built, and unregisters it in a finally block so the shared
         * default bus does not carry it into later tests.
         */
        @Subscribe
        public void on(StrEvent e) {
            heard.add(e.str);
        }
    }

    /**
     * Only the GPS provider is enabled, and that is the provider fixAfterScanSpan simulates fixes
     * on.
     */
    private static void locationOnAndGranted() {
        shadowOf((Application) app()).grantPermissions(LOCATION);
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /**
     * A plain Activity taken through setup whose only job is to record the intent that a screen's
     * startIntent helper launches.
     */
    private static Activity caller() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * startIntent runs on the caller, and the recorded intent is replayed into buildActivity, so
     * any extras tied to type arrive unchanged; the titles asserted later show that 0 is route and
     * 1 is area. The controller returned has already been through setup and is closed by each
     * test's try-with-resources.
     */
    private static ActivityController<MJMeasureActivity342> measure(int type) {
        Activity caller = caller();
        MJMeasureActivity342.startIntent(caller, type);
        return Robolectric.buildActivity(MJMeasureActivity342.class, shadowOf(caller).getNextStartedActivity()).setup();
    }

    /**
     * The tab click alone does not surface the fragment; idle() runs first, then the fragment list
     * is scanned, and the test fails with an AssertionError if no MapFragment is there.
     */
    private static MapFragment mapTab(ActivityController<MainActivity342> main) {
        main.get().findViewById(R.id.linClick1).performClick();
        idle();
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MapFragment) return (MapFragment) f;
        }
        throw new AssertionError("no map tab");
    }

    private static MapView mapView(Activity a) {
        return a.findViewById(R.id.mapView);
    }

    /** A finger tap at (dx, dy) px from the map view's centre. */
    private static void tap(MapView v, float dx, float dy) {
        // Offsets are relative to the centre, where the map target sits, so (55, 0) is 55 px east
        // of the target and metresPerPx turns it into metres.
        float x = v.getWidth() / 2f + dx;
        float y = v.getHeight() / 2f + dy;
        // DOWN and UP share one timestamp and one position with no meta state, which makes a
        // single tap with no movement.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Ground metres per screen pixel of a Web-Mercator map at the map's current status. */
    private static double metresPerPx(BaiduMap map) {
        MapStatus s = map.getMapStatus();
        // The equatorial circumference 2π·6378137 m, times cos(latitude), divided by the world's
        // width in pixels (256·2^zoom for 256-px tiles). At latitude 39.9 and zoom 15 this is
        // about 30,745,500 m / 8,388,608 px ≈ 3.665 m per px, so 55 px ≈ 201.6 m.
        return 2 * Math.PI * 6378137 * Math.cos(Math.toRadians(s.target.latitude)) / (256 * Math.pow(2, s.zoom));
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, not its superclasses; a missing
        // name throws NoSuchFieldException and fails the test.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** How many overlays of the type the map holds. */
    private static long overlays(BaiduMap map, Class<?> type) throws Exception {
        // Reads the private overlays list and counts the elements of the given type, so Marker,
        // Polyline and Polygon can each be counted on their own.
        return ((List<?>) field(map, "overlays")).stream().filter(type::isInstance).count();
    }

    private static String latestDialogTexts() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // Every text under the dialog's decor view is joined with "|", so a contains() check
        // matches any single label or message; the assertion above first makes sure the dialog is
        // still showing.
        return String.join("|", texts(d.getWindow().getDecorView()));
    }

    private static double number(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        // The text is passed as the failure message so a format mismatch shows the real string.
        // For example, "([\\d.]+)m " finds the number that comes just before "m ", and group 1 is
        // parsed as a double.
        assertTrue(text, m.find());
        return Double.parseDouble(m.group(1));
    }

    // ---- map home (MainActivity342, map tab) ----

    @Test
    public void mapTabCentresOnMyFixWithMarkerAndMyLocationRecentres() throws Exception {
        locationOnAndGranted();
        AddressListener listener = new AddressListener();
        // Registered before the activity is built, so the address post set off by the first fix
        // cannot be missed.
        EventBus.getDefault().register(listener);
        try (ActivityController<MainActivity342> main = Robolectric.buildActivity(MainActivity342.class).setup()) {
            MapFragment map = mapTab(main);
            giveFix(31.2304, 121.4737);
            PoiModel me = MyApplication.getInstance().getPoiModel();
            assertEquals("我的位置", me.getName());
            // The stored fix may differ from the given coordinates within these tolerances; the
            // camera target below is then compared exactly with the stored model, not with the
            // input.
            assertEquals(31.2304, me.getLatitude(), 0.01);
            assertEquals(121.4737, me.getLongitude(), 0.02);
            MapStatus s = map.mBaiduMap.getMapStatus();
            assertEquals(15f, s.zoom, 0f);
            assertEquals(me.getLatitude(), s.target.latitude, 0);
            assertEquals(me.getLongitude(), s.target.longitude, 0);
            // Exactly one marker after the first fix: the one for my position.
            assertEquals(1, overlays(map.mBaiduMap, Marker.class));
            assertEquals(List.of(me.getAddress()), listener.heard);

            // The user pans away; "my location" brings the map back to the fix.
            map.mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(
                    new MapStatus.Builder().target(new LatLng(30.0, 120.0)).build()));
            map.getView().findViewById(R.id.ivMyLocation).performClick();
            idle();
            assertEquals(me.getLatitude(), map.mBaiduMap.getMapStatus().target.latitude, 0);
            assertEquals(me.getLongitude(), map.mBaiduMap.getMapStatus().target.longitude, 0);
        } finally {
            EventBus.getDefault().unregister(listener);
        }
    }

    /** T9: a fix with a 0 or Double.MIN_VALUE coordinate is no fix; only the first valid fix sets zoom 15. */
    @Test
    public void invalidFixesAreIgnoredAndOnlyTheFirstFixSetsZoom() throws Exception {
        locationOnAndGranted();
        try (ActivityController<MainActivity342> main = Robolectric.buildActivity(MainActivity342.class).setup()) {
            MapFragment map = mapTab(main);
            // Captured before any fix, so the check below shows that rejected fixes left the
            // camera zoom alone.
            float startZoom = map.mBaiduMap.getMapStatus().zoom;
            // Each call has one coordinate that is 0 or Double.MIN_VALUE; all three must leave the
            // model latitude at 0, the zoom unchanged and no marker on the map.
            fixAfterScanSpan(0, 116.4);
            fixAfterScanSpan(45.0, 0);
            fixAfterScanSpan(Double.MIN_VALUE, 10.0);
            assertEquals(0, MyApplication.getInstance().getPoiModel().getLatitude(), 0);
            assertEquals(startZoom, map.mBaiduMap.getMapStatus().zoom, 0f);
            assertEquals(0, overlays(map.mBaiduMap, Marker.class));

            fixAfterScanSpan(39.9, 116.4);
            assertEquals(15f, map.mBaiduMap.getMapStatus().zoom, 0f);
            // A later recentre keeps the zoom the user chose.
            map.getView().findViewById(R.id.ivMapMinus).performClick();
            map.getView().findViewById(R.id.ivMyLocation).performClick();
            idle();
            assertEquals(14f, map.mBaiduMap.getMapStatus().zoom, 0f);
            assertEquals(MyApplication.getInstance().getPoiModel().getLatitude(),
                    map.mBaiduMap.getMapStatus().target.latitude, 0);
        }
    }

    /**
     * A fix one scan span (10 s) after the last: the location client polls every 10 s, and the
     * platform drops updates that come sooner.
     */
    private static void fixAfterScanSpan(double lat, double lng) {
        // Advancing the main looper clock by 11 s puts each fix one second past the 10 s span, so
        // back-to-back calls are all delivered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setAccuracy(12f);
        // Both timestamps come from the current clocks after the advance, so the fix is stamped as
        // new.
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
        idle();
    }

    @Test
    public void zoomPast17AsNonVipSnapsBackTo15AndOpensUnlockPrompt() {
        locationOnAndGranted();
        try (ActivityController<MainActivity342> main = Robolectric.buildActivity(MainActivity342.class).setup()) {
            MapFragment map = mapTab(main);
            giveFix(39.9, 116.4);
            View plus = map.getView().findViewById(R.id.ivMapPlus);
            // Two plus clicks from 15 reach 17, which is still allowed: there is no big-scale
            // dialog.
            plus.performClick();
            plus.performClick();
            idle();
            assertEquals(17f, map.mBaiduMap.getMapStatus().zoom, 0f);
            assertNull(map.getChildFragmentManager().findFragmentByTag("DialogMeasureBigScale342"));

            // The third click would pass 17; without VIP the camera returns to 15 and the unlock
            // text is shown.
            plus.performClick();
            idle();
            assertEquals(15f, map.mBaiduMap.getMapStatus().zoom, 0f);
            assertTrue(latestDialogTexts().contains("解锁VIP会员后可继续放大"));
            // Nobody is logged in, so unlocking asks for a login first.
            ShadowDialog.getLatestDialog().findViewById(R.id.tvClickYes).performClick();
            idle();
            assertTrue(map.getChildFragmentManager().findFragmentByTag("DialogLogHintNew342").isAdded());
        }
    }

    /** Job 7 and T11: 普通 -> 1 normal; 路况 -> 2 normal with traffic; 卫星 -> 3 satellite. */
    @Test
    public void mapTypeDialogChoicesMapOntoTheMap() throws Exception {
        locationOnAndGranted();
        try (ActivityController<MainActivity342> main = Robolectric.buildActivity(MainActivity342.class).setup()) {
            MapFragment map = mapTab(main);
            View typeButton = map.getView().findViewById(R.id.ivMapType);
            // Each row is {item to click, expected mapType, traffic flag as 1 or 0}. The rows
            // click item 1 (normal with traffic), then 2 (satellite, traffic off), then 0 (normal,
            // traffic off).
            int[][] expected = {{1, BaiduMap.MAP_TYPE_NORMAL, 1}, {2, BaiduMap.MAP_TYPE_SATELLITE, 0},
                    {0, BaiduMap.MAP_TYPE_NORMAL, 0}};
            // The item picked last must show as checked when the dialog opens again; it starts at
            // 0 on the first open.
            int checked = 0;
            for (int[] e : expected) {
                typeButton.performClick();
                idle();
                AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
                assertEquals(checked, d.getListView().getCheckedItemPosition());
                shadowOf(d).clickOnItem(e[0]);
                idle();
                // Picking an item closes the dialog without any OK button.
                assertFalse(d.isShowing());
                assertEquals(e[1], field(map.mBaiduMap, "mapType"));
                assertEquals(e[2] == 1, field(map.mBaiduMap, "trafficEnabled"));
                checked = e[0];
            }
        }
    }

    // ---- route and area measuring (MJMeasureActivity342) ----

    @Test
    public void routeMeasureShowsLengthOfThreeTaps() throws Exception {
        locationOnAndGranted();
        try (ActivityController<MJMeasureActivity342> c = measure(0)) {
            MJMeasureActivity342 a = c.get();
            giveFix(39.9, 116.4);
            assertEquals("线路测量", text(a, R.id.tvTitle));
            MapView mv = mapView(a);
            // Two legs of about 0.2 km each (55 px at zoom 15): each leg counts rounded up to 0.1 km.
            assertEquals(0.2, 55 * metresPerPx(mv.getMap()) / 1000, 0.01);
            tap(mv, 0, 0);
            tap(mv, 55, 0);
            tap(mv, 55, 55);
            // Each leg is about 201.6 m, which rounds up to 0.3 km; two legs add up to 0.6 km.
            assertEquals("线路长:0.6km", text(a, R.id.tvLineLength));
            assertTrue(overlays(mv.getMap(), Polyline.class) > 0);
        }
    }

    /** T1 and T4: one point shows no length; undo subtracts the exact leg and rounds down; undo at 2 points clears. */
    @Test
    public void routeUndoRoundsDownAndClearsAtTwoPoints() throws Exception {
        locationOnAndGranted();
        try (ActivityController<MJMeasureActivity342> c = measure(0)) {
            MJMeasureActivity342 a = c.get();
            giveFix(39.9, 116.4);
            MapView mv = mapView(a);
            tap(mv, 0, 0);
            // With a single point the label keeps only its prefix, and no polyline is drawn yet.
            assertEquals("线路长:", text(a, R.id.tvLineLength));
            assertEquals(0, overlays(mv.getMap(), Polyline.class));
            tap(mv, 55, 0);
            tap(mv, 55, 55);
            View undo = a.findViewById(R.id.relWithdraw);
            undo.performClick();
            // 0.6 - 0.20 = 0.40 is rounded down to 0.3.
            assertEquals("线路长:0.3km", text(a, R.id.tvLineLength));
            // After undo two markers remain; the third point's marker is removed along with its
            // leg.
            assertEquals(2, overlays(mv.getMap(), Marker.class));
            // Undo with two points left clears the route: the label returns to its bare prefix and
            // all markers go.
            undo.performClick();
            assertEquals("线路长:", text(a, R.id.tvLineLength).trim());
            assertEquals(0, overlays(mv.getMap(), Marker.class));
        }
    }

    @Test
    public void areaMeasureShowsPerimeterAreaAndMuOfFourTaps() throws Exception {
        locationOnAndGranted();
        try (ActivityController<MJMeasureActivity342> c = measure(1)) {
            MJMeasureActivity342 a = c.get();
            giveFix(39.9, 116.4);
            assertEquals("面积测量", text(a, R.id.tvTitle));
            MapView mv = mapView(a);
            // 100 px per side: about 366.5 m at 3.665 m per px.
            double side = 100 * metresPerPx(mv.getMap());
            tap(mv, -50, -50);
            tap(mv, 50, -50);
            tap(mv, 50, 50);
            tap(mv, -50, 50);
            assertTrue(overlays(mv.getMap(), Polygon.class) > 0);
            String perimeter = text(a, R.id.tvPerimeter);
            // The perimeter closes the square: four sides, not three.
            double metres = number(perimeter, "([\\d.]+)m ");
            assertEquals(4 * side, metres, 4 * side * 0.01);
            // The km figure is the metres rounded to one decimal of a km: 1466 m →
            // Math.round(14.66) = 15 → 1.5.
            assertEquals(Math.round(metres / 100) / 10.0, number(perimeter, "([\\d.]+)km"), 0);
            String area = text(a, R.id.tvArea);
            double m2 = number(area, "([\\d.]+)m²");
            assertEquals(side * side, m2, side * side * 0.01);
            // 1 m² counts as 0.0015 亩, rounded to two decimals: 366.5² ≈ 134,322 m² gives about
            // 201.48.
            assertEquals(Math.round(m2 * 0.15) / 100.0, number(area, "([\\d.]+)亩"), 0.01);
        }
    }

    /** T2, T3 and T4: two points show nothing; a triangle is the least shape; undo at 3 points clears; over 1e6 m² shows km². */
    @Test
    public void areaNeedsThreePointsAndSwitchesToKm2Above1e6() throws Exception {
        locationOnAndGranted();
        try (ActivityController<MJMeasureActivity342> c = measure(1)) {
            MJMeasureActivity342 a = c.get();
            giveFix(39.9, 116.4);
            MapView mv = mapView(a);
            tap(mv, 0, 0);
            tap(mv, 60, 0);
            // Two points give only the bare area prefix, with no number.
            assertEquals("面积：", text(a, R.id.tvArea).trim());
            // The third tap makes a right triangle with legs of 60 and 80 px and a 100 px
            // hypotenuse: a 240 px perimeter and a 2400 px² area, scaled below by px and px².
            tap(mv, 0, 80);
            double px = metresPerPx(mv.getMap());
            assertEquals((60 + 80 + 100) * px, number(text(a, R.id.tvPerimeter), "([\\d.]+)m "), 240 * px * 0.01);
            assertEquals(60 * 80 / 2.0 * px * px, number(text(a, R.id.tvArea), "([\\d.]+)m²"), 2400 * px * px * 0.01);
            // Undo from three points drops below a triangle, so the area label and the polygon are
            // both cleared.
            a.findViewById(R.id.relWithdraw).performClick();
            assertEquals("面积：", text(a, R.id.tvArea).trim());
            assertEquals(0, overlays(mv.getMap(), Polygon.class));

            // Each zoom step down doubles the metres per px, so three steps make the side 8 times
            // longer and the area 64 times larger; the assertion below confirms the square now
            // exceeds 1e6 m².
            for (int i = 0; i < 3; i++) a.findViewById(R.id.ivMapMinus).performClick();
            double side = 100 * metresPerPx(mv.getMap());
            assertTrue(side * side > 1e6);
            tap(mv, -50, -50);
            tap(mv, 50, -50);
            tap(mv, 50, 50);
            tap(mv, -50, 50);
            String area = text(a, R.id.tvArea);
            assertEquals(side * side / 1e6, number(area, "([\\d.]+)km²"), side * side / 1e6 * 0.01);
            // Above 1e6 m² the 亩 figure still uses m²·0.0015, while the area itself is shown in
            // km² (m² / 1e6).
            assertEquals(side * side * 0.0015, number(area, "([\\d.]+)亩"), side * side * 0.0015 * 0.01);
        }
    }

    /** The RxPermissions request reports the state that was set: granted starts location, denied asks to open settings. */
    @Test
    public void locationPermissionAnswerDecidesMeasureScreen() {
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // GPS is on but both permissions are denied, so the answer given below reports a denial.
        shadowOf((Application) app()).denyPermissions(LOCATION);
        try (ActivityController<MJMeasureActivity342> c = measure(0)) {
            answerPermissionRequest(c.get());
            assertTrue(latestDialogTexts().contains("权限申请"));
            giveFix(39.9, 116.4);
            // A fix given after the denial never reaches the model, whose latitude stays 0.
            assertEquals(0, MyApplication.getInstance().getPoiModel().getLatitude(), 0);
        }
        // Only coarse is held when the screen is built and asks; both are granted just before the
        // answer, so the answer reports both as granted.
        shadowOf((Application) app()).grantPermissions(LOCATION[0]);
        shadowOf((Application) app()).denyPermissions(LOCATION[1]);
        try (ActivityController<MJMeasureActivity342> c = measure(0)) {
            shadowOf((Application) app()).grantPermissions(LOCATION);
            answerPermissionRequest(c.get());
            giveFix(39.9, 116.4);
            BaiduMap map = mapView(c.get()).getMap();
            // After the granted answer the first fix centres the map at zoom 15 on the stored
            // position.
            assertEquals(15f, map.getMapStatus().zoom, 0f);
            assertEquals(MyApplication.getInstance().getPoiModel().getLatitude(), map.getMapStatus().target.latitude, 0);
        }
    }

    /** The system's answer to the screen's permission request, from the grant state now set. */
    private static void answerPermissionRequest(Activity a) {
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        int[] results = new int[r.requestedPermissions.length];
        // Each result comes from checkSelfPermission now, not from the state at request time; that
        // is what lets a test change the grants between the request and the answer.
        for (int i = 0; i < results.length; i++) results[i] = a.checkSelfPermission(r.requestedPermissions[i]);
        // The same request code is passed back, so the screen matches the answer to its own
        // request.
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, results);
        idle();
    }

    // ---- POI map (AddPoiActivity342) ----

    private static ActivityController<AddPoiActivity342> poiMap(String json) {
        Activity caller = caller();
        // The JSON is turned into a PoiModel with Gson and handed to the screen's own startIntent,
        // which passes it on exactly as the app would.
        AddPoiActivity342.startIntent(caller, new Gson().fromJson(json, PoiModel.class));
        return Robolectric.buildActivity(AddPoiActivity342.class, shadowOf(caller).getNextStartedActivity()).setup();
    }

    @Test
    public void poiMapShowsPoiNavigatesByGeoIntentAndCachesItsSpotList() throws Exception {
        try (ActivityController<AddPoiActivity342> c =
                     poiMap("{name:'天安门',address:'北京市东城区长安街',latitude:39.9087,longitude:116.3975}")) {
            AddPoiActivity342 a = c.get();
            idle();
            assertEquals("天安门", text(a, R.id.tvPoiName));
            assertEquals("北京市东城区长安街", text(a, R.id.tvPoiAddress));
            BaiduMap map = mapView(a).getMap();
            assertEquals(39.9087, map.getMapStatus().target.latitude, 0);
            assertEquals(116.3975, map.getMapStatus().target.longitude, 0);
            assertEquals(15f, map.getMapStatus().zoom, 0f);
            // The POI screen opens in satellite mode with one marker at the POI, and the camera on
            // it exactly at zoom 15.
            assertEquals(BaiduMap.MAP_TYPE_SATELLITE, field(map, "mapType"));
            assertEquals(1, overlays(map, Marker.class));

            a.findViewById(R.id.cardGoThere).performClick();
            // The go-there card asks first; only the positive button starts the ACTION_VIEW intent
            // with a geo: URI of the POI's latitude,longitude.
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
            Intent nav = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, nav.getAction());
            assertTrue(nav.getDataString(), nav.getDataString().startsWith("geo:39.9087,116.3975"));

            // No street panorama can be had here, so the thumbnail opens nothing.
            a.findViewById(R.id.ivThumbnail).performClick();
            assertNull(shadowOf(a).getNextStartedActivity());

            // Its own spot request (domestic: tag baidu) fills its own cache key.
            List<ScenicSpotVO>[] cached = new List[1];
            assertTrue(waitUntil(() -> (cached[0] = JsonCache.get("baiduStreet",
                    new TypeToken<List<ScenicSpotVO>>() { }.getType())) != null));
            assertFalse(cached[0].isEmpty());
            // The other cache key must stay empty, which shows that the domestic POI wrote only to
            // its own key.
            assertNull(JsonCache.get("worldStreet", List.class));

            // The full lifecycle down to destroy must leave the activity unregistered from the
            // default bus.
            c.pause().stop().destroy();
            assertFalse(EventBus.getDefault().isRegistered(a));
        }
    }

    /** T10: a world POI may zoom to 8; past it a non-VIP snaps back to 7 with the unlock prompt. */
    @Test
    public void worldPoiZoomCapIs8AndSnapsTo7() {
        try (ActivityController<AddPoiActivity342> c =
                     poiMap("{name:'Eiffel Tower',address:'Paris',latitude:48.8584,longitude:2.2945,world:true}")) {
            AddPoiActivity342 a = c.get();
            idle();
            BaiduMap map = mapView(a).getMap();
            // A world POI opens at zoom 7, not the 15 used for domestic POIs.
            assertEquals(7f, map.getMapStatus().zoom, 0f);
            a.findViewById(R.id.ivMapPlus).performClick();
            idle();
            assertEquals(8f, map.getMapStatus().zoom, 0f);
            // 8 is still within the cap, so no VIP hint fragment is added.
            assertNull(a.getSupportFragmentManager().findFragmentByTag("DialogVipHint"));
            a.findViewById(R.id.ivMapPlus).performClick();
            idle();
            assertEquals(7f, map.getMapStatus().zoom, 0f);
            assertTrue(latestDialogTexts().contains("解锁VIP"));
        }
    }

    // ---- Baidu street view (BaiduStreetViewActivity342) ----

    /** The web view of the latest page load. */
    private static WebView webView(Activity a) {
        ViewGroup webLayout = a.findViewById(R.id.web_layout);
        // The WebView is the first child of the last child under web_layout.
        ViewGroup frame = (ViewGroup) webLayout.getChildAt(webLayout.getChildCount() - 1);
        return (WebView) frame.getChildAt(0);
    }

    private static String lastLoadedUrl(Activity a) {
        return shadowOf(webView(a)).getLastLoadedUrl();
    }

    @Test
    public void streetViewLoadsTheGivenUrl() {
        Intent i = new Intent(app(), BaiduStreetViewActivity342.class)
                .putExtra("url", "https://map.baidu.com/pano?pid=1").putExtra("title", "百度街景");
        try (ActivityController<BaiduStreetViewActivity342> c =
                     Robolectric.buildActivity(BaiduStreetViewActivity342.class, i).setup()) {
            assertEquals("百度街景", text(c.get(), R.id.tvTitle));
            assertEquals("https://map.baidu.com/pano?pid=1", lastLoadedUrl(c.get()));
        }
        // The page's first redirect to the map app reloads it, on every visit.
        for (int visit = 0; visit < 2; visit++) {
            // Each visit is a new activity built from the same intent; the second pass fails if
            // the first-redirect handling depends on state left over from an earlier activity.
            try (ActivityController<BaiduStreetViewActivity342> c =
                         Robolectric.buildActivity(BaiduStreetViewActivity342.class, i).setup()) {
                WebView web = webView(c.get());
                // Loading a blank page first makes the check below prove that a reload happened,
                // and not just that the first load is still recorded.
                web.loadUrl("about:blank");
                Uri redirect = Uri.parse("baidumap://map/streetview?pid=1");
                // A stub main-frame redirect to the map app's scheme; the client must report it as
                // handled (true) and load the given page URL again.
                assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new WebResourceRequest() {
                    public Uri getUrl() { return redirect; }
                    public boolean isForMainFrame() { return true; }
                    public boolean isRedirect() { return true; }
                    public boolean hasGesture() { return false; }
                    public String getMethod() { return "GET"; }
                    public Map<String, String> getRequestHeaders() { return Map.of(); }
                }));
                assertEquals("https://map.baidu.com/pano?pid=1", lastLoadedUrl(c.get()));
            }
        }
    }

    /** T16: the qsdata reply's content[0].ID is the panorama id; no id, or a failed lookup, toasts 加载街景出错. */
    @Test
    public void streetViewTakesFirstPanoramaIdOrToastsError() {
        Intent i = new Intent(app(), BaiduStreetViewActivity342.class).putExtra("url", "about:blank");
        try (ActivityController<BaiduStreetViewActivity342> c =
                     Robolectric.buildActivity(BaiduStreetViewActivity342.class, i).setup()) {
            // Replies with no usable id: an empty content array, a non-object element, no content
            // key, malformed JSON and an empty string.
            String[] noId = {"{\"content\":[]}", "{\"content\":[\"x\"]}", "{}", "not json", ""};
            for (String reply : noId) {
                // The toast shadow is reset before each reply, so the toast checked comes from
                // that reply; the reply itself is the failure message.
                ShadowToast.reset();
                lookupAnswers(true, reply);
                assertEquals(reply, "加载街景出错", ShadowToast.getTextOfLatestToast());
                // A failed lookup leaves the page where it is.
                assertEquals("about:blank", lastLoadedUrl(c.get()));
            }
            ShadowToast.reset();
            lookupAnswers(false, null);
            assertEquals("加载街景出错", ShadowToast.getTextOfLatestToast());

            // Only the first element's ID is used; the second is ignored, and the loaded URL ends
            // with that first id as pid.
            lookupAnswers(true, "{\"content\":[{\"ID\":\"09002200121902\"},{\"ID\":\"other\"}]}");
            assertTrue(lastLoadedUrl(c.get()).startsWith("https://map.baidu.com/mobile/webapp/index/streetview/"));
            assertTrue(lastLoadedUrl(c.get()).endsWith("&pid=09002200121902"));
        }
    }

    /** The answer of the qsdata lookup, as HttpManager.doGet posts it. */
    private static void lookupAnswers(boolean success, String result) {
        // Posted on the default bus with the fields a real lookup sets; idle() then runs on the
        // main looper.
        BaiduLocationMessageEvent e = new BaiduLocationMessageEvent();
        e.success = success;
        e.result = result;
        EventBus.getDefault().post(e);
        idle();
    }
}

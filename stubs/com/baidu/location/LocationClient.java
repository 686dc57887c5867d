// Stand-in for the Baidu Location SDK (not served here; it runs on native libraries); only the members the app calls. Not the real library.
package com.baidu.location;

import android.content.Context;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes fixes from the platform GPS provider on the main looper and hands each one to the
 * registered listeners as a BDLocation, converted from WGS-84 to the option's coordinate type,
 * with city and address from android.location.Geocoder where it answers ("" where it does not).
 */
public final class LocationClient {
    private final Context context;
    private final LocationManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final LocationListener gpsListener = this::deliver;
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) throws Exception {
        this.context = context.getApplicationContext();
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static void setAgreePrivacy(boolean agree) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    /** Requests GPS updates every scan span, and posts the last known GPS fix if there is one. */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        try {
            // The span goes in as the minimum time unchecked, so 0 (the default) gives continuous
            // updates; the SDK takes a span under 1000 ms as a request for a single fix.
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.scanSpan, 0f, gpsListener,
                    Looper.getMainLooper());
            Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last != null) {
                handler.post(() -> {
                    if (started) {
                        deliver(last);
                    }
                });
            }
        } catch (SecurityException e) {
            // No location permission: no fixes, as with the real SDK.
        }
    }

    public void stop() {
        started = false;
        manager.removeUpdates(gpsListener);
    }

    public boolean isStarted() {
        return started;
    }

    private void deliver(Location fix) {
        String city = "";
        String address = "";
        if (option.isNeedAddress) {
            try {
                List<android.location.Address> found =
                        new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    android.location.Address a = found.get(0);
                    city = a.getLocality() != null ? a.getLocality() : "";
                    address = a.getAddressLine(0) != null ? a.getAddressLine(0) : "";
                }
            } catch (Exception e) {
                // No geocoder or no network: the address stays empty.
            }
        }
        double[] ll = convert(fix.getLatitude(), fix.getLongitude(), option.coorType);
        BDLocation location = new BDLocation(ll[0], ll[1], fix.getAltitude(), fix.getAccuracy(), city, address);
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }

    /**
     * WGS-84 to GCJ-02 (the published offset formulas on the Krasovsky ellipsoid, applied inside
     * China only), then GCJ-02 to BD-09 for "bd09ll". "wgs84" is returned unchanged.
     */
    static double[] convert(double lat, double lng, String coorType) {
        if ("wgs84".equalsIgnoreCase(coorType) || lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271) {
            return new double[]{lat, lng};
        }
        double a = 6378245.0;
        double ee = 0.00669342162296594323;
        double x = lng - 105.0;
        double y = lat - 35.0;
        double dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0
                + (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        double dLng = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0
                + (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        double radLat = Math.toRadians(lat);
        double magic = 1 - ee * Math.sin(radLat) * Math.sin(radLat);
        double sqrtMagic = Math.sqrt(magic);
        double gLat = lat + (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * Math.PI);
        double gLng = lng + (dLng * 180.0) / (a / sqrtMagic * Math.cos(radLat) * Math.PI);
        if (!"bd09ll".equalsIgnoreCase(coorType)) {
            return new double[]{gLat, gLng};
        }
        double xPi = Math.PI * 3000.0 / 180.0;
        double z = Math.sqrt(gLng * gLng + gLat * gLat) + 0.00002 * Math.sin(gLat * xPi);
        double theta = Math.atan2(gLat, gLng) + 0.000003 * Math.cos(gLng * xPi);
        return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
    }
}

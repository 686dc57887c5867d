/*
 * Radar screen that shows satellite counts, a compass heading and location accuracy. onResume
 * registers the compass and satellite listeners. It then either restarts an existing location
 * client or walks the permission and GPS chain: verifyPermissions, the permission dialog, openGPS,
 * the settings round trip in onActivityResult, and finally initMapSdk, which builds and starts the
 * client and registers the satellite callback. Satellite data (GnssStatus from API 24, GpsStatus
 * below) fills satelliteList and the used/total counters. Compass readings hop to the UI thread
 * and redraw gravityLevelView with that list, and onPause stops the client and unregisters the
 * listeners.
 */
package com.ixvalio.j342an.ui342;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.GnssStatus;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import b.j.a.a.DialogUtil;
import app.randomname.CompassHelper;
import app.randomname.GpsUtil;
import app.randomname.PermissionUtil;
import com.tbruyelle.rxpermissions3.RxPermissions;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.hbtf.aw3dwxjjdt.R;
import com.ixvalio.j342an.bean.SatelliteInfo;
import com.ixvalio.j342an.databinding.ActivityRadarBinding;
import com.ixvalio.j342an.netManas.util.PublicUtil;
import com.ixvalio.j342an.netManas.util.SharePreferenceUtils;
import com.ixvalio.j342an.ui342.activity.BaseActivity342;

import java.util.ArrayList;
import java.util.List;

public class LdaActivity342 extends BaseActivity342<ActivityRadarBinding> {

    /**
     * Request code that ties the settings screen opened in openGPS to the check in
     * onActivityResult.
     */
    private final int REQUEST_GPS_SETTINGS_CODE = 2002;

    // 百度定位客户端
    private LocationClient mLocClient;
    private LocationManager locationManager;  //系统定位服务
    /**
     * Last heading drawn; setCompassData uses it to drop readings that round to the same whole
     * degree, and zero doubles as "nothing drawn yet".
     */
    private float lastDegree;
    /**
     * Holds the GPS, GLONASS and BeiDou satellites from the latest GnssStatus update, filled on
     * API 24+ only and passed to gravityLevelView with each heading.
     */
    private List<SatelliteInfo> satelliteList = new ArrayList<>();
    private CompassHelper compassUtil;
    /**
     * radarSum is the total number of satellites reported and radarCalibrationSum those used in
     * the fix; both are shown as used/total in satelliteCountText.
     */
    private int radarSum;
    private int radarCalibrationSum;
    private SatelliteCallback satelliteCallback;
    /**
     * Set after the first refusal so that only a later refusal can send the user to the app
     * details screen.
     */
    private boolean isUserRejectPermission = false;

    @Override
    public int initContentView342(Bundle savedInstanceState) {
        return R.layout.activity_radar;
    }

    @Override
    public void initView342() {
        super.initView342();
        setTitle("雷达");
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // The static satellite count row and the view's satellite type mode need GnssStatus, which
        // exists only from API 24 (N).
        viewBinding.llStaticSatelliteCount.setVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? View.VISIBLE : View.GONE);
        viewBinding.gravityLevelView.setHaveSatelliteType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N);
        // Only creates the compass helper; it starts receiving readings when registerListener runs
        // in onResume.
        initSensorManager();
    }

    /**
     * 初始化定位客户端
     */
    public void initMapSdk() {
        // If the client cannot be built, the method returns before any option, listener or
        // satellite callback is set, and mLocClient keeps its previous value.
        try {
            mLocClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        LocationClientOption option = new LocationClientOption();
        //可选，设置定位模式为高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        //可选，设置返回经纬度坐标类型为bd09ll
        option.setCoorType("bd09ll");

        //可选，设置是否使用GPS
        option.setOpenGps(true);

        //可选，设置发起定位请求的间隔，单位ms
        option.setScanSpan(10 * 1000);

        //可选，设置是否需要海拔信息
        option.setIsNeedAltitude(true);

        //可选，设置是否需要地址信息
        option.setIsNeedAddress(true);

        //可选，设置是否需要地址描述
        option.setIsNeedLocationDescribe(true);

        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setLocationNotify(true);

        //可选，设置是否需要设备方向结果
        option.setNeedDeviceDirect(true);

        //注册定位监听
        mLocClient.registerLocationListener(bdAbstractLocationListener);
        mLocClient.setLocOption(option);

        //开始定位
        mLocClient.start();
        // Registered here as well as in onResume because registerListener runs before
        // verifyPermissions, so on a first visit the permissions may only have been granted by the
        // time this line runs.
        registerGnssStatusCallback();
    }

    /**
     * 定位监听类
     */
    private BDAbstractLocationListener bdAbstractLocationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Called for each fix the client delivers; showLocation drops fixes without usable
            // coordinates.
            showLocation(bdLocation);
        }
    };

    public void showPermissionDialog() {

        showAlertDialog("权限申请", "请授予应用获取位置权限，否则您无法正常使用该功能，谢谢您的支持。",
                "去授权", "暂不", new DialogUtil.DialogClickListener() {
            @Override
            public void onConfirm() {
                RxPermissions permission = new RxPermissions(LdaActivity342.this);
                // RxPermissions emits true only if every permission in LOCATION_PERMISSIONS is
                // granted.
                permission.request(PermissionUtil.LOCATION_PERMISSIONS).subscribe(aBoolean -> {
                    if (aBoolean) {  //说明用户开启了权限
                        openGPS();
                    } else {  //说明用户拒绝了权限
                        // shouldShowRequestPermissionRationale is false both before the first
                        // request and after "don't ask again", so the flag ensures only a repeated
                        // refusal opens app details, where the system prompt would no longer
                        // appear.
                        if (isUserRejectPermission && !ActivityCompat.shouldShowRequestPermissionRationale(LdaActivity342.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            //如果用户不再询问
                            startAppDetailActivity(LdaActivity342.this);
                        }
                        isUserRejectPermission = true;
                    }
                });
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public void startAppDetailActivity(Context context) {
        Intent localIntent = new Intent();
        //跳转系统设置权限设置界面
        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        //设置要跳转的应用包名
        localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK lets this start from any Context, not only an Activity; if no screen handles
        // the intent, the toast asks the user to open settings manually.
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(localIntent);
        } catch (Exception e) {
            Toast.makeText(context, "请前往系统设置页开启定位权限！", Toast.LENGTH_SHORT).show();
        }
    }

    private void verifyPermissions() {

        // 检查该权限是否已经获取
        int coarseResult = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Location starts only when both coarse and fine are granted; missing either one leads to
        // the throttled dialog path.
        int fineResult = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);

        // 权限是否已经 授权 GRANTED
        if (!(coarseResult == PackageManager.PERMISSION_GRANTED && fineResult == PackageManager.PERMISSION_GRANTED)) { //没有权限
            //每天最多请求一次
            long start_gps_permissionTime = (long) SharePreferenceUtils.get("gps_permissionTime", 0L);
            // The dialog is limited to once per 86 400 000 ms (24 h). With no stored time, the
            // default 0 makes the difference the current epoch time, so the first visit prompts; a
            // later visit within the day does nothing and location is not started.
            long sub_Time = System.currentTimeMillis() - start_gps_permissionTime;
            if (sub_Time > (24 * 60 * 60 * 1000)) {
                showPermissionDialog();
                // The time is saved when the dialog is shown, whatever the user then answers.
                SharePreferenceUtils.put("gps_permissionTime", System.currentTimeMillis());
            }
        } else {
            initMapSdk();
        }
    }


    /**
     * Counts satellites and rebuilds satelliteList on each GnssStatus update; it exists only on
     * API 24+, matching the annotation.
     */
    @RequiresApi(api = 24)
    public class SatelliteCallback extends GnssStatus.Callback {

        @Override
        public void onSatelliteStatusChanged(GnssStatus status) {
            super.onSatelliteStatusChanged(status);
            //重置
            int satCount = status.getSatelliteCount();
            // Counters restart on each update. Example: 14 satellites with 9 used in the fix show
            // as 9/14.
            radarSum = satCount;
            radarCalibrationSum = 0;
            if (satCount > 0) {
                boolean hasClearSatelliteInfo = false;
                for (int i = 0; i < satCount; i++) {
                    if (status.usedInFix(i)) {
                        radarCalibrationSum++;
                    }
                    //构建我们自定义的卫星类
                    if (status.getConstellationType(i) == GnssStatus.CONSTELLATION_GPS
                            || status.getConstellationType(i) == GnssStatus.CONSTELLATION_GLONASS
                            || status.getConstellationType(i) == GnssStatus.CONSTELLATION_BEIDOU) {
                        //如果进来直接清空上次的
                        if (!hasClearSatelliteInfo) {
                            // The list is cleared at the first matching satellite, so an update
                            // with none of the three constellations leaves the previous list in
                            // place.
                            satelliteList.clear();
                            hasClearSatelliteInfo = true;
                        }
                        SatelliteInfo info = new SatelliteInfo(
                                status.getSvid(i),
                                status.getConstellationType(i),
                                status.getElevationDegrees(i),
                                status.getAzimuthDegrees(i),
                                status.getCn0DbHz(i),
                                status.hasAlmanacData(i),
                                status.hasEphemerisData(i),
                                status.usedInFix(i)
                        );
                        satelliteList.add(info);
                    }
                }
            }
            Log.e("卫星个数", "卫星个数：" + satCount);
            // radarSum counts every constellation while satelliteList holds only three, so the
            // total can exceed the list size.
            viewBinding.satelliteCountText.setText(radarCalibrationSum + "/" + radarSum);
        }

    }

    //将方向数据设置到控件上
    private void setCompassData(float degree) {
        /**
         * 该方法运行在主干UI线程
         */
        if (lastDegree == 0) {
            // Any reading is accepted while the last one is exactly 0.
            lastDegree = degree;
        } else {
            // Readings whose difference rounds to 0 are skipped. From 120.3, a reading of 120.6
            // gives round(-0.3)=0 and is ignored, while 121.0 gives round(-0.7)=-1, so dis is 1
            // and the view updates.
            int dis = Math.abs(Math.round(lastDegree - degree));
            if (dis == 0) {  //相差为0区间的数据，不处理
                return;
            } else {
                lastDegree = degree;
            }
        }
        // The radar view is redrawn only once satellites are known; the degree text updates
        // regardless.
        if (satelliteList.size() > 0) {
            viewBinding.gravityLevelView.setData(degree, satelliteList);
        }
        viewBinding.degreeText.setText(Math.round(degree) + "°");
    }

    private CompassHelper.CompassListener getCompassListener() {
        // Each call builds a fresh listener; initSensorManager calls this once, so the helper
        // holds a single one.
        return new CompassHelper.CompassListener() {
            @Override
            public void onAngleChanged(float angle) {
                // 切换到主线程更新界面
                runOnUiThread(() -> dispatchCompassDegree(angle));
            }
        };
    }

    private void dispatchCompassDegree(float degree) {
        setCompassData(degree);
    }

    private void showLocation(BDLocation location) {
        if (location == null) {
            return;
        }
        double lat = location.getLatitude();
        double lon = location.getLongitude();
        // Zero or Double.MIN_VALUE in either coordinate is treated as no fix, and the screen keeps
        // its previous accuracy text.
        if (lat == 0 || lon == 0 || lat == Double.MIN_VALUE || lon == Double.MIN_VALUE) {
            return;
        }

        // Only the accuracy radius is shown, rounded: a radius of 23.6 gives "24 M".
        viewBinding.accuracyText.setText(Math.round(location.getRadius()) + " M");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_GPS_SETTINGS_CODE) {
            // GPS state is checked again after the settings screen closes; if it is still off,
            // openGPS shows the prompt again until the user enables GPS or picks the cancel
            // button.
            if (GpsUtil.isGpsOpen(this)) {
                initLocation();
            } else {
                openGPS();
            }
        }
    }

    private void initLocation() {
        initMapSdk();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        removeGpsStatusListener();
        // The client was already stopped in onPause; here only the listener is detached.
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(bdAbstractLocationListener);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Compass and satellite listeners are detached and the client is stopped, pairing with
        // registerListener and start in onResume.
        unregisterListener();
        if (mLocClient != null && mLocClient.isStarted()) {
            mLocClient.stop();
        }
        removeGpsStatusListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.adLayout, this);
        registerListener();
        // An existing client is restarted if stopped and kept if already running (started on
        // return from the permission prompt or the GPS settings). With no client yet, the
        // permission and GPS path runs instead.
        if (mLocClient != null) {
            if (!mLocClient.isStarted()) mLocClient.start();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //6.0及以上先校验权限
                verifyPermissions();
            } else {
                //低于6.0直接检查GPS
                openGPS();
            }
        }
        // Runs on every resume. The legacy status listener is added only below API 24, where
        // GnssStatus is missing. Without both permissions it only shows a toast.
        registerGpsStatusListener();
    }


    /**
     * With GPS off, the user is asked to open location settings, and the answer returns through
     * REQUEST_GPS_SETTINGS_CODE. With GPS on, location starts directly.
     */
    private void openGPS() {
        if (!GpsUtil.isGpsOpen(this)) {
            showAlertDialog("提示", "您的GPS未打开，不能进行定位，请打开GPS", "打开", "暂不", new DialogUtil.DialogClickListener() {
                @Override
                public void onConfirm() {
                    // The result comes back to onActivityResult whatever the user changed there.
                    startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_GPS_SETTINGS_CODE);
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            initLocation();
        }
    }

    @SuppressLint("MissingPermission")
    private void registerGnssStatusCallback() {
        if (locationManager == null) {
            return;
        }
        // Without both permissions nothing is registered; initMapSdk calls this again once
        // location has been granted.
        if (PermissionUtil.isGranted(this, Manifest.permission.ACCESS_COARSE_LOCATION) && PermissionUtil.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // One callback instance is kept so that unregisterGnssStatusCallback removes the
                // same object that was registered.
                if (satelliteCallback == null) {
                    satelliteCallback = new SatelliteCallback();
                }
                locationManager.registerGnssStatusCallback(satelliteCallback);
            } else {
                locationManager.addGpsStatusListener(statusListener);
            }
        }
    }

    @SuppressLint("MissingPermission")
    private void registerGpsStatusListener() {
        if (locationManager == null) {
            return;
        }
        if (PublicUtil.isAccredit(this, Manifest.permission.ACCESS_COARSE_LOCATION) && PublicUtil.isAccredit(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                locationManager.addGpsStatusListener(statusListener);
            }
        } else {
            Toast.makeText(this, "请打开定位使用权限，否则无法使用功能", Toast.LENGTH_SHORT).show();
        }
    }

    private void registerListener() {
        //注册方向监听器
        if (compassUtil != null) {
            compassUtil.register();
        }

        //注册卫星监听器
        registerGnssStatusCallback();
    }

    /**
     * 移除GPS状态监听器
     */
    private void removeGpsStatusListener() {
        // From API 24 only GnssStatus is used, and the GpsStatus calls throw on newer platforms.
        if (locationManager == null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return;
        }
        locationManager.removeGpsStatusListener(statusListener);
    }

    private void initSensorManager() {
        //注册方向传感器
        compassUtil = new CompassHelper(this);
        compassUtil.setListener(getCompassListener());

    }

    private void unregisterGnssStatusCallback() {
        if (locationManager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Removes the single instance created in registerGnssStatusCallback.
            locationManager.unregisterGnssStatusCallback(satelliteCallback);
        } else {
            locationManager.removeGpsStatusListener(statusListener);
        }
    }

    private void unregisterListener() {
        if (compassUtil != null) {
            compassUtil.unregister();
        }
        unregisterGnssStatusCallback();
    }

    /**
     * Kept in a final field so add and remove calls pass the same listener instance.
     */
    private final GpsStatus.Listener statusListener = statusCode -> handleGpsStatusChange(statusCode);

    private void handleGpsStatusChange(int statusCode) {
        // Without both permissions the event is ignored and the count text is left as it was.
        if (PermissionUtil.isGranted(this, Manifest.permission.ACCESS_COARSE_LOCATION) && PermissionUtil.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            LocationManager manager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
            // Passing null has the platform allocate a new GpsStatus for this read.
            @SuppressLint("MissingPermission") GpsStatus localGpsStatus = manager.getGpsStatus(null);
            manager.getProviders(true);
            updateGpsStatus(statusCode, localGpsStatus);
            // The text is rewritten for every event type, while updateGpsStatus changes the
            // counters only on satellite status events, so other events repeat the last count.
            viewBinding.satelliteCountText.setText(radarCalibrationSum + "/" + radarSum);
        }
    }

    private void updateGpsStatus(int statusCode, GpsStatus status) {
        int satCount = 0;
        // Only GPS_EVENT_SATELLITE_STATUS carries satellite data; other codes leave both counters
        // untouched.
        if (statusCode == GpsStatus.GPS_EVENT_SATELLITE_STATUS) {  //卫星状态
            int maxSatellites = status.getMaxSatellites();
            radarSum = 0;
            radarCalibrationSum = 0;
            for (GpsSatellite g : status.getSatellites()) {
                if (satCount > maxSatellites) {
                    break;
                }
                if (g.usedInFix()) {
                    radarCalibrationSum++;
                }
                radarSum++;
                satCount++;
            }
            Log.e("卫星个数", "卫星个数：" + radarSum);
        }
    }

    @Override
    public boolean isUserADControl342() {
        return true;
    }

    public void s234ets() {

    }

    public void s2et3s() {

    }

    public void s2ets() {

    }

    public void s344ets() {

    }

    public void s34ets() {

    }

    public void sldfjls() {

    }
}

/*
 * Altitude screen built on a Baidu map that shows the device's location, the air pressure from the
 * barometer, device info, and the last known coordinates and altitude. onCreate sets up
 * BMapManager before the layout is used, initView342 wires the map and the pressure listener, and
 * onMapLoaded starts the permission check that leads to initMapSdk. Each location fix goes to
 * showLocation, which writes into the app-wide PoiModel from MyApplication, re-centres the map and
 * stops the client; onResume restarts it and onPause stops it. Zooming past level 17 is held back
 * unless the VIP check passes.
 */
package com.ixvalio.j342an.ui342;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ZoomControls;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.street.base.dialog.VipDialog;
import lib.base.app.utils.PermissionChecker;
import app.randomname.PermissionUtil;
import lib.device.info.helper.DeviceHelper;
import com.mylhyl.circledialog.CircleDialog;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;

import com.baidu.lbsapi.BMapManager;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.hbtf.aw3dwxjjdt.R;
import com.ixvalio.j342an.MyApplication;
import com.ixvalio.j342an.databinding.ActivityHbclBinding;
import com.ixvalio.j342an.dialog.DialogLogHintNew342;
import com.ixvalio.j342an.netManas.CacheUtils;
import com.ixvalio.j342an.netManas.constants.FeatureEnum;
import com.ixvalio.j342an.netManas.util.PublicUtil;
import com.ixvalio.j342an.ui342.activity.BaseActivity342;

public class HBClActivity342 extends BaseActivity342<ActivityHbclBinding> implements BaiduMap.OnMapLoadedCallback, View.OnClickListener {


    /**
     * True while a fix should move the map; cleared after a valid fix is applied and set again by
     * positionTo.
     */
    private boolean isRequest = true;
    /**
     * Set until the first valid fix, which is the only one that also sets zoom 15.
     */
    private boolean isFirstLocation = true;

    private BaiduMap baiduMap;
    private LocationClient mLocClient;


    private VipDialog mPayDialog;
    private BMapManager mBMapManager = null;


    private SensorManager mSensorManager = null;

    private Sensor mSensor = null;
    /**
     * Only onMapStatusChangeFinish acts; it runs when a map status change ends, so it sees the
     * final zoom level.
     */
    public BaiduMap.OnMapStatusChangeListener mapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {
        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {

        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            //放大超过17级需要VIP
            if (mapStatus.zoom > 17) {
                try {
                    // Nothing happens when payment is not required or MAP_VR may be used.
                    // Otherwise, at zoom 18 for example, the map animates back to 15 and the VIP
                    // dialog opens. That change ends at 15, which is not above 17, so it does not
                    // bring the dialog up again.
                    if (!CacheUtils.isNeedPay() || CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                        return;
                    }
                    baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(15));
                    CircleDialog.Builder builder = new CircleDialog.Builder();
                    builder.setTitle("VIP会员专享");
                    builder.configDialog(params -> params.canceledOnTouchOutside = true);
                    builder.setWidth(0.5f);
                    builder.setText("继续放大地图，请解锁VIP会员");
                    builder.setNegative("取消", null);
                    builder.setPositive("解锁", HBClActivity342.this::onUnlockClick);
                    builder.show(getSupportFragmentManager());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * With no barometer, getDefaultSensor gives null, no pressure readings arrive and llPressure
     * is never made visible by this code. SENSOR_DELAY_FASTEST asks for readings as often as the
     * hardware allows, and each one rewrites tvPressure.
     */
    private void initSensorManager() {
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
        mSensorManager.registerListener(mSensorEventListener, mSensor, SensorManager.SENSOR_DELAY_FASTEST);
        mSensorManager.getSensorList(Sensor.TYPE_PRESSURE);
    }

    /**
     * requestEach emits one result per permission in LOCATION_PERMISSIONS, so this runs once for
     * each. A granted one starts initMapSdk. A denied one shows the settings dialog only while the
     * system still allows a rationale and PermissionChecker.shouldShowRationale agrees; otherwise
     * nothing happens.
     */
    private void handlePermissionResult(Permission result) throws Throwable {
        if (result.granted) {
            initMapSdk();
        } else if (result.shouldShowRequestPermissionRationale && PermissionChecker.shouldShowRationale()) {
            showPermissionDialog2();
        }
    }

    private void requestPermission() {
        new RxPermissions(this).requestEach(PermissionUtil.LOCATION_PERMISSIONS)
                .subscribe(this::handlePermissionResult);
    }

    /**
     * Unlock button of the VIP prompt. With no saved user name, the user is first asked to log in,
     * and the hint's callback opens LoginActivity342; a logged-in user gets VipDialog.
     */
    private boolean onUnlockClick(View v) {

        if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            DialogLogHintNew342 dlhn = DialogLogHintNew342.newInstance();
            dlhn.setCallback(this::navigateToLogin);
            dlhn.show(getSupportFragmentManager(), "DialogLogHintNew");
        } else {

            showVipDialog();
        }

        return true;
    }

    /**
     * The user name handed over by the hint dialog is not passed on to LoginActivity342.
     */
    private void navigateToLogin(String userName) {
        Intent intent = new Intent(this, LoginActivity342.class);
        startActivity(intent);
    }

    private boolean onGoSettingsClick(View v) {
        goIntentSetting();
        return true;
    }

    private final SensorEventListener mSensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent sensorevent) {
            //气压传感器
            if (sensorevent.sensor.getType() == Sensor.TYPE_PRESSURE) {
                // For TYPE_PRESSURE the first value is the pressure in hPa, so a reading of
                // 1013.25 appears as 1013.25hPa.
                float pressure = sensorevent.values[0];

                viewBinding.tvPressure.setText(String.valueOf(pressure) + "hPa");
                viewBinding.llPressure.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    /**
     * Returns at once for a null fix. When neither flag is set, the map and PoiModel are left
     * alone and the client is only stopped. A fix with a zero or Double.MIN_VALUE coordinate is
     * dropped before anything is written.
     */
    private void showLocation(BDLocation location) {
        if (location == null) {
            return;
        }

        if (isFirstLocation || isRequest) {

            if (location.getLatitude() == 0 || location.getLongitude() == 0 || location.getLatitude() == Double.MIN_VALUE || location.getLongitude() == Double.MIN_VALUE) {
                return;
            }
            // The fix is written into the PoiModel shared through MyApplication, which positionTo
            // and initView342 read back. Altitude is filled only while it still holds 0 or
            // Double.MIN_VALUE, so the first usable altitude is kept through later fixes.
            MyApplication.getInstance().getPoiModel().setLongitude(location.getLongitude());
            MyApplication.getInstance().getPoiModel().setLatitude(location.getLatitude());
            MyApplication.getInstance().getPoiModel().setName("我的位置");
            MyApplication.getInstance().getPoiModel().setCity(location.getCity());
            MyApplication.getInstance().getPoiModel().setAddress(location.getAddrStr());
            if (MyApplication.getInstance().getPoiModel().getAltitude() == Double.MIN_VALUE || MyApplication.getInstance().getPoiModel().getAltitude() == 0) {
                MyApplication.getInstance().getPoiModel().setAltitude(location.getAltitude());
            }
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(new LatLng(location.getLatitude(), location.getLongitude()));
            // The first fix sets zoom 15; later fixes only move the target and keep the current
            // zoom.
            if (isFirstLocation) {
                builder.zoom(15);
                isFirstLocation = false;
            }

            LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
            BitmapDescriptor marker = BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_marker);
            OverlayOptions overlayOptions = new MarkerOptions()
                    .position(point)
                    .icon(marker);
            // Only the marker of the latest fix is kept.
            baiduMap.clear();
            baiduMap.addOverlay(overlayOptions);
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            // Clearing isRequest keeps later fixes from re-centring the map until positionTo sets
            // it again.
            isRequest = false;
        }
        // The client stops after every callback except an invalid fix, so the 10 s scan does not
        // keep running. onResume starts it again.
        mLocClient.stop();
    }

    private void showVipDialog() {
        mPayDialog = new VipDialog(this);
        if (!mPayDialog.isShowing()) {
            mPayDialog.show();
        }
    }

    /**
     * Creates the manager once and initializes it with an empty listener; when init reports false,
     * a long toast is shown through the application context.
     */
    public void initEngineManager(Context context) {
        if (mBMapManager == null) {
            mBMapManager = new BMapManager(context);
        }

        if (!mBMapManager.init(error -> {
        })) {
            Toast.makeText(MyApplication.getInstance(), "BMapManager  初始化错误!", Toast.LENGTH_LONG).show();
        }
    }

    //初始化定位
    public void initMapSdk() {
        try {
            // The constructor can throw; the method then returns with mLocClient still null, and
            // positionTo falls back to verifyPermissions.
            mLocClient = new LocationClient(MyApplication.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式，高精度

        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        option.setOpenGps(true);
        option.setScanSpan(10000);//设置发起定位请求的间隔

        option.setIsNeedAltitude(true);//设置定位时需要海拔信息
        option.setIsNeedAddress(true);//设置需要地址信息
        option.setIsNeedLocationDescribe(true);//设置需要地址描述
        option.setLocationNotify(true);//设置当GPS有效时输出GPS结果
        option.setNeedDeviceDirect(true);//设置需要设备方向结果

        // Configures the my-location layer, which onResume and onPause switch on and off with
        // setMyLocationEnabled.
        MyLocationConfiguration configuration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null, Integer.MIN_VALUE, Integer.MIN_VALUE);
        baiduMap.setMyLocationConfiguration(configuration);
        mLocClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation == null) {
                    return;
                }
                // The address is only logged; showLocation does its own checks on the fix.
                String address = bdLocation.getAddress().address;
                lib.common.log.util.Logger.log("HomeFragment", address + "");

                showLocation(bdLocation);

            }
        });

        mLocClient.setLocOption(option);
        mLocClient.start();

    }

    /**
     * Wires the custom zoom and location buttons and hides the map's own zoom controls in their
     * place. The coordinate and altitude texts are filled once here from the shared PoiModel, and
     * showLocation does not update them later. Altitude is shown only when it is neither 0 nor
     * Double.MIN_VALUE.
     */
    @Override
    public void initView342() {
        super.initView342();
        setTitle("海拔测量");
        viewBinding.ivMyLocation.setOnClickListener(this);
        viewBinding.ivMapMinus.setOnClickListener(this);
        viewBinding.ivMapPlus.setOnClickListener(this);
        boolean supported = DeviceHelper.isSupported();
        // INVISIBLE keeps the row's space in the layout when the device is not supported.
        viewBinding.llSupported.setVisibility(supported ? View.VISIBLE : View.INVISIBLE);
        viewBinding.mapView.showZoomControls(false);

        baiduMap = viewBinding.mapView.getMap();

        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        baiduMap.setOnMapLoadedCallback(this);
        baiduMap.setOnMapStatusChangeListener(mapStatusChangeListener);

        viewBinding.tvDeviceInfo.setText(DeviceHelper.getDeviceInfo(this));
        if (MyApplication.getInstance().getPoiModel() != null) {
            String laString = PublicUtil.latLongitudeTransition(MyApplication.getInstance().getPoiModel().getLatitude());
            String lonString = PublicUtil.latLongitudeTransition(MyApplication.getInstance().getPoiModel().getLongitude());
            viewBinding.tvLatitude.setText(laString);
            viewBinding.tvLongitude.setText(lonString);
        }
        if (MyApplication.getInstance().getPoiModel() != null && MyApplication.getInstance().getPoiModel().getAltitude() != Double.MIN_VALUE && MyApplication.getInstance().getPoiModel().getAltitude() != 0) {
            viewBinding.tvAltitude.setText("海拔：" + MyApplication.getInstance().getPoiModel().getAltitude() + "米");
            viewBinding.llAltitude.setVisibility(View.VISIBLE);
        }

        // Started here, so pressure readings can arrive before any location permission is given.
        initSensorManager();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 111 starts the location SDK without rechecking permissions; 9001 moves to the
        // current position only if the location permissions are now held.
        if (requestCode == 111) {
            initMapSdk();
        } else if (requestCode == 9001 && PermissionUtil.hasPermissions(this, PermissionUtil.LOCATION_PERMISSIONS)) {
            positionTo();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivMyLocation: {
                // Permission is checked or requested on each tap; when granted, positionTo runs,
                // and a denial leaves the map unchanged.
                PermissionUtil.request(this, PermissionUtil.REQUEST_CODE, PermissionUtil.LOCATION_PERMISSIONS, new PermissionUtil.PermissionCallback() {
                    @Override
                    public void onGranted() {

                        positionTo();
                    }

                    @Override
                    public void onDenied() {

                    }
                });
                break;
            }
            case R.id.ivMapPlus: {
                zoomIn();
                break;
            }
            case R.id.ivMapMinus: {
                zoomOut();
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // BMapManager is set up before super.onCreate, after which viewBinding, and with it
        // mapView, is in use.
        initEngineManager(MyApplication.getInstance());
        super.onCreate(bundle);

        // The map view gets each lifecycle call from this activity: create here, then pause,
        // resume, save and destroy below.
        viewBinding.mapView.onCreate(this, bundle);
    }

    @Override
    public void onDestroy() {
        // The map view is torn down before the base class; the pressure listener is unregistered
        // afterwards, with any exception only printed.
        viewBinding.mapView.onDestroy();
        super.onDestroy();
        if (mSensorManager != null) {
            try {
                mSensorManager.unregisterListener(mSensorEventListener, mSensor);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onMapLoaded() {
        // Hides the map view's second child when it is an ImageView or ZoomControls. Location work
        // starts only after the map has loaded, through verifyPermissions.
        View child = viewBinding.mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        verifyPermissions();
    }

    @Override
    public void onPause() {
        viewBinding.mapView.onPause();
        // mLocClient is null until initMapSdk succeeds, hence the check; pausing stops fixes and
        // hides the location layer.
        if (mLocClient != null && mLocClient.isStarted()) mLocClient.stop();
        baiduMap.setMyLocationEnabled(false);
        super.onPause();
    }

    @Override
    public void onResume() {
        viewBinding.mapView.onResume();
        // Restarts the client that showLocation or onPause stopped, so each return to the screen
        // brings a fresh fix.
        if (mLocClient != null && !mLocClient.isStarted()) mLocClient.start();
        baiduMap.setMyLocationEnabled(true);
        super.onResume();
        adControl.showAd(viewBinding.adContainer, this);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        viewBinding.mapView.onSaveInstanceState(bundle);
    }

    public void positionTo() {
        // Setting isRequest lets the next fix re-centre the map even after the first one. The map
        // moves at once to the coordinates already stored in PoiModel, before the restarted client
        // reports a new fix.
        isRequest = true;
        if (mLocClient != null) {
            mLocClient.start();
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(new LatLng(MyApplication.getInstance().getPoiModel().getLatitude(), MyApplication.getInstance().getPoiModel().getLongitude()));
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            Toast.makeText(this, "已移动到当前位置", Toast.LENGTH_SHORT).show();
        } else {
            verifyPermissions();
        }
    }

    /**
     * Shown when location was denied but a rationale may still be given; the positive button calls
     * goIntentSetting through onGoSettingsClick.
     */
    public void showPermissionDialog2() {
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setTitle("权限申请");
        builder.configDialog(params -> params.canceledOnTouchOutside = true);
        builder.setWidth(0.5f);
        builder.setText("当前功能需要获得位置权限，否则您可能无法正常使用");
        builder.setNegative("暂不", null);
        builder.setPositive("去设置", this::onGoSettingsClick);
        builder.show(getSupportFragmentManager());
    }

    /**
     * Below Android 6.0 permissions are granted at install, so the SDK starts directly. Otherwise
     * both coarse and fine location must be granted; with only coarse held, or neither,
     * RxPermissions asks for LOCATION_PERMISSIONS.
     */
    public void verifyPermissions() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            initMapSdk();
            return;
        }
        int checkPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (checkPermission == PackageManager.PERMISSION_GRANTED) {
            checkPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
            if (checkPermission == PackageManager.PERMISSION_GRANTED) {
                initMapSdk();
                return;
            }
        }
        requestPermission();
    }

    public void zoomIn() {
        // Zoom in only while below the maximum level. Going past 17 triggers the VIP check in
        // mapStatusChangeListener.
        if (baiduMap.getMaxZoomLevel() > baiduMap.getMapStatus().zoom) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomIn());
        }
    }

    public void zoomOut() {
        // Zooms out one level only while above the map's minimum zoom.
        if (baiduMap.getMinZoomLevel() < baiduMap.getMapStatus().zoom) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut());
        }
    }

    public  void  s234ets(){

    }
    public  void s2et3s(){

    }
    @Override
    public int initContentView342(Bundle savedInstanceState) {
        return R.layout.activity_hbcl;
    }


    public void s2ets() {
    }

    public void s34ets() {
    }

    public void sldfjls() {
    }

    public void s344ets() {
    }

    /**
     * Returns true; onResume calls adControl.showAd for this screen.
     */
    @Override
    public boolean isUserADControl342() {
        return true;
    }
}

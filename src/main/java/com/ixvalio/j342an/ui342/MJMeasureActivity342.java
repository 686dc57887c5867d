/*
 * Lets the user measure a route length, or a polygon's perimeter and area, by tapping points on a
 * Baidu map; the mode comes from the "type" extra that startIntent writes and initView342 reads.
 * Each tap goes through the map click listener into updateMapState, which appends to points,
 * redraws the polyline or polygon and refreshes the labels. The withdraw button runs the same
 * method in remove mode, and the clean button resets everything through clearData. Permission
 * checks lead to initMapSdk, whose location client feeds showLocation; that method centres the
 * map, stores the fix in the application's shared PoiModel and stops the client, and positionTo
 * restarts it.
 */
package com.ixvalio.j342an.ui342;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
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
import base.ui.common.callback.OnResultCallback;
import lib.base.app.utils.PermissionChecker;
import app.randomname.PermissionUtil;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;
import base.tools.app.helper.AppUtils;
import lib.common.log.util.Logger;

import com.baidu.lbsapi.BMapManager;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.AreaUtil;
import com.baidu.mapapi.utils.DistanceUtil;
import com.hbtf.aw3dwxjjdt.R;
import com.ixvalio.j342an.MyApplication;
import com.mylhyl.circledialog.CircleDialog;
import com.ixvalio.j342an.databinding.ActivityMjMeasureBinding;
import com.ixvalio.j342an.dialog.DialogLogHintNew342;
import com.ixvalio.j342an.dialog.DialogMeasureBigScale342;
import com.ixvalio.j342an.dialog.DialogMeasureClear342;
import com.ixvalio.j342an.netManas.CacheUtils;
import com.ixvalio.j342an.netManas.constants.FeatureEnum;
import com.ixvalio.j342an.netManas.util.PublicUtil;
import com.ixvalio.j342an.ui342.activity.BaseActivity342;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MJMeasureActivity342 extends BaseActivity342<ActivityMjMeasureBinding> implements BaiduMap.OnMapLoadedCallback, View.OnClickListener {

    /**
     * Starts true so the first fix is shown; positionTo sets it back to true and showLocation
     * clears it. Together with isFirstLocation it decides whether a fix is handled or the client
     * is just stopped.
     */
    private boolean isRequest = true;//是否手动触发请求定位
    /**
     * Only the first handled fix also sets zoom 15; later fixes keep the user's current zoom.
     */
    private boolean isFirstLocation = true;//是否首次定位
    private BMapManager mBMapManager = null;
    private BaiduMap baiduMap;
    private LocationClient mLocClient;
    /**
     * Vertex marker icon, drawn at every tapped point and redrawn for each remaining point after
     * an undo.
     */
    private final BitmapDescriptor mbitmap = BitmapDescriptorFactory.fromResource(R.drawable.planimetering_dot_icon);
    /**
     * Latest tapped point; updateMapState appends it to points when called with true.
     */
    private LatLng mCurrentPt;
    /**
     * Previous vertex, from which the next line segment is measured. It is null after clearData,
     * which makes the next tap place the first marker.
     */
    private LatLng mCurrentPtFirst;
    /**
     * Tapped vertices in order. An undo replaces the list with a subList view one element shorter.
     */
    private List<LatLng> points = new ArrayList<>();
    /**
     * Running route length in km, kept at one decimal. It is null until the first segment exists
     * and is reset to null by clearData.
     */
    private BigDecimal numberCountDistance;
    private int mTag;//0-线路测量，1-面积测量
    private VipDialog mPayDialog;

    @Override
    public int initContentView342(Bundle savedInstanceState) {
        return R.layout.activity_mj_measure;
    }

    @Override
    public void initView342() {
        super.initView342();
        if(getIntent()!=null){
            // Default 0 selects line mode when the extra is absent.
            mTag = getIntent().getIntExtra("type", 0);
        }
        setTitle(mTag==0?"线路测量":"面积测量");
        // mTag already holds the target mode here, so the switch methods skip clearData on this
        // first call.
        if(mTag==0){// 切换为线路模式
            switchToLineMode();
        }else {// 切换为面积测量
            switchToAreaMode();
        }
        viewBinding.ivMapMinus.setOnClickListener(this);
        viewBinding.ivMapPlus.setOnClickListener(this);
        viewBinding.ivMyLocation.setOnClickListener(this);
        viewBinding.relClean.setOnClickListener(this);
        viewBinding.relWithdraw.setOnClickListener(this);
        // The VIP hint stays INVISIBLE rather than GONE, so it keeps its layout space when ads are
        // off.
        viewBinding.vipTip.setVisibility(AppUtils.isAdEnabled()?View.VISIBLE:View.INVISIBLE);
        viewBinding.mapView.showZoomControls(false);
        baiduMap = viewBinding.mapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        baiduMap.setOnMapLoadedCallback(this);
        baiduMap.setOnMapStatusChangeListener(mapStatusChangeListener);
        verifyPermissions();

        // First tap: mCurrentPtFirst is null, so this marker is placed and the point becomes the
        // anchor. updateMapState then appends it, and its own marker code draws a second one at
        // the same spot.
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                mCurrentPt = latLng;
                if (mCurrentPtFirst == null) {
                    mCurrentPtFirst = mCurrentPt;
                    MarkerOptions ooA = new MarkerOptions().position(mCurrentPt).icon(mbitmap).yOffset(20);
                    baiduMap.addOverlay(ooA);
                }
                updateMapState(true);
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });
        // tvAddress shows the app version name, not a location.
        viewBinding.tvAddress.setText(AppUtils.getVersionName(this));
    }

    /**
     * Only the finish callback does anything: it caps free zoom. Above level 17, when payment
     * applies and the MAP_VR feature is not allowed, the map is animated back to 15 and an upsell
     * dialog is shown.
     */
    public BaiduMap.OnMapStatusChangeListener mapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {
        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {

        }

        //地图缩放结束监听
        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            // 获取缩放等级
            float scaleValue = mapStatus.zoom;
            if(scaleValue>17) {
                try {
                    // Both CacheUtils checks run inside the try, so any exception from them is
                    // only printed and the zoom stays where it is.
                    if(CacheUtils.isNeedPay()){
                        if (!CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(15f));
                            DialogMeasureBigScale342 logDialog = DialogMeasureBigScale342.newInstance();
                            logDialog.setCallback(new OnResultCallback() {
                                @Override
                                public void onResult(String value) {
                                    // An empty stored user name means nobody is logged in. In that
                                    // case a login hint opens LoginActivity342; otherwise the VIP
                                    // purchase dialog is shown directly.
                                    if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                                        DialogLogHintNew342 dialogLogHint = DialogLogHintNew342.newInstance();
                                        dialogLogHint.setCallback(this::openLogin);
                                        dialogLogHint.show(getSupportFragmentManager(), DialogLogHintNew342.class.getSimpleName());
                                    } else {
                                        showVipDialog();
                                    }
                                }

                                private void openLogin(String value) {
                                    startActivity(new Intent(MJMeasureActivity342.this, LoginActivity342.class));
                                }
                            });
                            logDialog.show(getSupportFragmentManager(), DialogMeasureBigScale342.class.getSimpleName());
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 111 re-runs location setup; 9001 recentres only if the location permissions
        // are now held.
        if (requestCode == 111) {
            initMapSdk();
        }else if(requestCode==9001){
            if(PermissionUtil.hasPermissions(this, PermissionUtil.LOCATION_PERMISSIONS)){
                positionTo();
            }
        }
    }

    private void showVipDialog(){
        // A new dialog is built on every call, so the isShowing check always sees a fresh, unshown
        // instance.
        mPayDialog = new VipDialog(this);
        if(!mPayDialog.isShowing()){
            mPayDialog.show();
        }
    }

    public void initEngineManager(Context context) {
        // The manager is created once, but init is called on every invocation. A false result only
        // raises a toast, and the screen goes on loading.
        if (mBMapManager == null) {
            mBMapManager = new BMapManager(context);
        }

        if (!mBMapManager.init(status -> {
        })) {
            Toast.makeText(MyApplication.getInstance(), "BMapManager  初始化错误!", Toast.LENGTH_LONG).show();
        }
    }

    public static void startIntent(Context context, int type){
        Intent intent = new Intent(context, MJMeasureActivity342.class);
        intent.putExtra("type", type);// 0:线路， 1：面积
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the map engine is set up before the layout with the map
        // view is created. viewBinding is used only after super.onCreate returns.
        initEngineManager(MyApplication.getInstance());

        super.onCreate(savedInstanceState);
        viewBinding.mapView.onCreate(this, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        viewBinding.mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onMapLoaded() {
        // Hides the map view's child at index 1 only when it is an ImageView or ZoomControls; any
        // other child type is left visible.
        View child = viewBinding.mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPause() {
        viewBinding.mapView.onPause();
        // Location updates and the my-location layer pause with the screen, and onResume restarts
        // them. mLocClient can still be null here if location setup never ran.
        if (mLocClient != null && mLocClient.isStarted()) {
            mLocClient.stop();
        }
        baiduMap.setMyLocationEnabled(false);
        super.onPause();
    }

    @Override
    public void onResume() {
        viewBinding.mapView.onResume();
        if (mLocClient != null && !mLocClient.isStarted()) {
            mLocClient.start();
        }
        baiduMap.setMyLocationEnabled(true);
        super.onResume();
        // The ad is shown on every resume, after the map and location client are resumed.
        adControl.showAd(viewBinding.adContainer, this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewBinding.mapView.onSaveInstanceState(outState);
    }

    private void requestPermission() {
        // requestEach emits one Permission result per requested permission, and each result goes
        // to handlePermissionResult.
        new RxPermissions(this)
                .requestEach(PermissionUtil.LOCATION_PERMISSIONS)
                .subscribe(this::handlePermissionResult);
    }

    /**
     * 授权后初始化定位，未授权且可提示时引导去设置
     *
     * @param permissionResult 权限返回的结果
     */
    private void handlePermissionResult(Permission permissionResult) throws Throwable {
        // A denial for which the system no longer offers a rationale means Android will not ask
        // again. The settings dialog is then offered, but only if
        // PermissionChecker.shouldShowRationale allows it.
        if (permissionResult.granted) {
            initMapSdk();
        } else if (!permissionResult.shouldShowRequestPermissionRationale && PermissionChecker.shouldShowRationale()) {
            showPermissionDialog2();
        }
    }

    public void showPermissionDialog2() {
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setTitle("权限申请");
        // Tapping outside the dialog dismisses it, the same as choosing 暂不.
        builder.configDialog(params -> {
            params.canceledOnTouchOutside = true;
        });
        builder.setWidth(0.5f);
        builder.setText("当前功能需要获得位置权限，否则您可能无法正常使用");
        builder.setNegative("暂不", null);
        builder.setPositive("去设置", this::onSettingClick);
        builder.show(getSupportFragmentManager());
    }

    private boolean onSettingClick(View view) {
        // Returns true to the dialog's click callback after opening the settings screen.
        goIntentSetting();
        return true;
    }

    /***
     * 验证权限
     */
    public void verifyPermissions() {
        // Android 6.0+ 需要动态请求权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both coarse and fine location must be granted; missing either one triggers a request
            // for the whole LOCATION_PERMISSIONS set.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // 请求缺少的权限
                requestPermission();
            } else {
                // 权限已授予，执行地图初始化
                initMapSdk();
            }
        } else {
            // Android 5.1及以下版本无需动态请求权限
            initMapSdk();
        }
    }

    public void initMapSdk() {
        /**
         * 百度定位sdk初始化
         */
        try {
            // If the constructor throws, setup stops and mLocClient keeps its previous value. When
            // that value is null, positionTo falls back to verifyPermissions on the next tap.
            mLocClient = new LocationClient(MyApplication.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // 定位模式
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 高精度模式
        option.setCoorType("bd09ll");// 坐标类型，bd09ll表示百度经纬度坐标
        option.setOpenGps(true);// 启用gps定位
        // A 10-second period, although showLocation stops the client after the first usable fix,
        // so updates come only until then.
        option.setScanSpan(10 * 1000);// 定位间隔，10秒
        option.setIsNeedAltitude(true);//定位结果包含高度信息
        option.setIsNeedAddress(true);//定位结果包含地址
        // 定位结果包含位置描述
        option.setIsNeedLocationDescribe(true);
        option.setLocationNotify(true);
        option.setNeedDeviceDirect(true);
        // 地图定位图标显示
        MyLocationConfiguration configuration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null, Integer.MIN_VALUE, Integer.MIN_VALUE);
        baiduMap.setMyLocationConfiguration(configuration);
        mLocClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Null results are dropped here, before the address is logged, because the log
                // line reads location.getAddress().
                if (location == null) {
                    return;
                }
                Logger.log("HomeFragment", "" + location.getAddress().address);
                showLocation(location);
            }
        });
        mLocClient.setLocOption(option);
        // 开启地图定位
        mLocClient.start();
    }

    /***
     * 显示定位到的位置
     */
    private void showLocation(BDLocation location) {
        if (location == null) {
            return;
        }
        // After the first fix, later callbacks are ignored unless positionTo asked for them; the
        // client is simply stopped.
        if (!isFirstLocation && !isRequest) {
            // 结束定位
            mLocClient.stop();
            return;
        }
        // A latitude or longitude of exactly 0 or Double.MIN_VALUE is treated as no fix; the
        // client keeps running and waits for the next callback.
        if (location.getLatitude() == 0 || location.getLongitude() == 0 || location.getLatitude() == Double.MIN_VALUE || location.getLongitude() == Double.MIN_VALUE) {
            return;
        }
        // The fix is written to the application-wide PoiModel, which positionTo later reads to
        // recentre the map.
        MyApplication.getInstance().getPoiModel().setLongitude(location.getLongitude());
        MyApplication.getInstance().getPoiModel().setLatitude(location.getLatitude());
        MyApplication.getInstance().getPoiModel().setName("我的位置");
        // 城市
        MyApplication.getInstance().getPoiModel().setCity(location.getCity());
        // 海拔
        MyApplication.getInstance().getPoiModel().setAltitude(location.getAltitude());
        // 地址
        MyApplication.getInstance().getPoiModel().setAddress(location.getAddrStr());


        // 地图状态构造者
        MapStatus.Builder builder = new MapStatus.Builder();
        // 定位坐标
        builder.target(new LatLng(location.getLatitude(), location.getLongitude()));
        // The builder sets a zoom only on the first fix; without one, the animation keeps the
        // current zoom level.
        if (isFirstLocation) {
            // 地图级别
            builder.zoom(15f);
            isFirstLocation = false;
        }


        LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_marker);

        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions().position(ll).icon(bitmap);
        //在地图上添加Marker，并显示
        baiduMap.addOverlay(option);


        // 移动到定位坐标
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));


        // Clearing isRequest and stopping the client makes this a one-shot fix; the next one needs
        // positionTo.
        isRequest = false;
        // 结束定位
        mLocClient.stop();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivMapMinus: //缩小
                zoomOut();
                break;
            case R.id.ivMapPlus: //放大
                zoomIn();
                break;
            case R.id.ivMyLocation://定位
                // On grant, positionTo recentres the map. A denial does nothing.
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
            case R.id.relClean:
                DialogMeasureClear342 clearDialog = DialogMeasureClear342.newInstance();
                clearDialog.setCallback(new OnResultCallback() {
                    @Override
                    public void onResult(String value) {
                        clearData();
                    }
                });
                clearDialog.show(getSupportFragmentManager(), DialogMeasureClear342.class.getSimpleName());
                break;
            case R.id.relWithdraw:
                if(mTag==0){
                    // A line needs 2 points. Undoing from 2 or fewer would leave no segment, so
                    // everything is cleared instead. For example, undo with 3 points leaves a
                    // 2-point line.
                    if(points.size()<=2){
                        clearData();
                    }else {
                        updateMapState(false);
                    }
                }else {
                    // A polygon needs 3 points, so undoing from 3 or fewer clears instead of
                    // leaving an invalid shape.
                    if(points.size()<=3){
                        clearData();
                    }else {
                        updateMapState(false);
                    }
                }
                break;
        }
    }

    /**
     * 清除所有Overlay
     */
    private void clearData() {
        // Removes every overlay, including location markers, along with the points and running
        // totals.
        baiduMap.clear();
        points.clear();
        numberCountDistance = null;
        mCurrentPtFirst = null;
        viewBinding.tvLineLength.setText("线路长:     ");
        viewBinding.tvPerimeter.setText("周长：        ");
        viewBinding.tvArea.setText("面积：         ");
    }

    /**
     * 切换为线路模式
     */
    private void switchToLineMode() {
        viewBinding.layoutLine.setVisibility(View.VISIBLE);
        viewBinding.layoutArea.setVisibility(View.INVISIBLE);
        viewBinding.tvPerimeter.setText("周长：              ");
        viewBinding.tvArea.setText("面积：");
        // Data is cleared only when leaving area mode. Since both panels share points, a polygon's
        // vertices would otherwise be read as a route.
        if (mTag != 0) {
            clearData();
        }
        mTag = 0;
    }

    /**
     * 切换为面积模式
     */
    private void switchToAreaMode() {
        // Likewise, a route's points are discarded before area mode reuses the list.
        if(mTag!=1){
            clearData();
        }
        mTag = 1;
        viewBinding.layoutLine.setVisibility(View.INVISIBLE);
        viewBinding.layoutArea.setVisibility(View.VISIBLE);
        viewBinding.tvLineLength.setText("线路长:      ");
    }

    /**
     * 更新地图状态显示面板
     */
    private void updateMapState(boolean isAdd) {
        if (isAdd){
            points.add(mCurrentPt);
        }
        // The threshold is checked before an undo shortens the list. The withdraw guards in
        // onClick ensure at least 2 (line) or 3 (area) points remain afterwards.
        if (mTag == 0 ? points.size() >= 2 : points.size() >= 3) {
            if (!isAdd) {
                // An undo drops the last point and clears the map, because overlays cannot be
                // removed one at a time here. The shape and all vertex markers are then redrawn
                // from the shortened list.
                points = points.subList(0, points.size() - 1);
                baiduMap.clear();
            }
            if (mTag == 0) {
                // 添加线路覆盖物
                OverlayOptions mOverlayOptions = new PolylineOptions()
                        .width(5) // 设置宽度
                        .color(Color.parseColor("#Eab1ff")) //设置颜色
                        .points(points); // 设置经纬度合集（点的集合）
                // On an add, a new polyline covering all points is drawn over the earlier ones,
                // which stay on the map until the next clear.
                Polyline mPolyline = (Polyline) baiduMap.addOverlay(mOverlayOptions);
                mPolyline.setDottedLine(false);// 是否为虚线
            } else {
                // 添加面积覆盖物
                OverlayOptions ooPolygon = new PolygonOptions()
                        .points(points) // 设置经纬度合集（点的集合）
                        .stroke(new Stroke(5, // 边框宽度
                                Color.argb(255, 0, 245, 255))) // 边框颜色
                        .fillColor(Color.argb(100, 187, 255, 255)); //填充颜色
                baiduMap.addOverlay(ooPolygon);
            }
            if (mTag == 0) {
                // 线路测量
                if (isAdd){
                    // 计算当次坐标点对象之间的距离
                    double distance = DistanceUtil.getDistance(mCurrentPtFirst, mCurrentPt);
                    // 累计计算距离,单位km
                    double distanceCountDouble = distance/1000;
                    if (numberCountDistance==null){
                        // Each new segment is converted to km and rounded up to 0.1 km before
                        // being added. For example, 1234 m becomes 1.234 and then 1.3, and a
                        // following 500 m segment adds 0.5 for a total of 1.8 km.
                        numberCountDistance =  new BigDecimal(String.valueOf(distanceCountDouble)).setScale(1, BigDecimal.ROUND_UP);
                    }else {
                        numberCountDistance = new BigDecimal(String.valueOf(distanceCountDouble)).setScale(1, BigDecimal.ROUND_UP).add(numberCountDistance);
                    }
                }else {
                    // On undo, the removed segment runs from the old last vertex (still in
                    // mCurrentPtFirst) to the new last point. Its length in km is subtracted and
                    // the total is rounded down to one decimal.
                    double distance = DistanceUtil.getDistance(mCurrentPtFirst, points.get(points.size()-1));
                    double distanceCountDouble = distance/1000;
                    numberCountDistance = numberCountDistance.subtract(new BigDecimal(distanceCountDouble)).setScale(1, BigDecimal.ROUND_DOWN);
                }
                viewBinding.tvLineLength.setText("线路长:" + numberCountDistance + "km");
            } else {
                // 面积测量
                setAreaData(isAdd);
            }
        }

        // After an add, the new point becomes the anchor for the next segment and gets its vertex
        // marker.
        if (isAdd) {
            mCurrentPtFirst = mCurrentPt;
            MarkerOptions ooA = new MarkerOptions().position(mCurrentPt).icon(mbitmap).yOffset(20);
            baiduMap.addOverlay(ooA);
        } else {
            try {
                // After an undo, the anchor moves back to the new last vertex, and all markers
                // wiped by clear are redrawn.
                mCurrentPtFirst = points.get(points.size() - 1);
                for (int i = 0; i < points.size(); i++) {
                    MarkerOptions ooA = new MarkerOptions().position(points.get(i)).icon(mbitmap).yOffset(20);
                    baiduMap.addOverlay(ooA);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 计算坐标点连成的线路之和
     */
    private double getPerimeterMeter() {
        // This sums consecutive segments in metres, from the first point to the last. The edge
        // from the last point back to the first is added by setAreaData. Fewer than 2 points give 0.
        if (points.size() <= 1) {
            return 0;
        }
        double countLength = 0;
        LatLng firstLatLng = null;
        for (int i = 0; i < points.size(); i++) {
            if (firstLatLng == null) {
                firstLatLng = points.get(i);
            } else {
                LatLng latLng = points.get(i);
                double distanceDouble = DistanceUtil.getDistance(firstLatLng, latLng);
                countLength += distanceDouble;
                firstLatLng = latLng;
            }
        }
        return countLength;
    }

    private void setAreaData(boolean isAdd) {
        // Adds the closing edge from the last vertex back to the first, so the perimeter covers
        // the whole polygon.
        double lineLength = getPerimeterMeter() + DistanceUtil.getDistance(points.get(points.size() - 1), points.get(0));
        double area = AreaUtil.calculateArea(points);
        // 周长
        String meterValue = String.valueOf(PublicUtil.round(lineLength, 1));
        // The same perimeter is shown twice, in metres and in kilometres, each rounded to one
        // decimal.
        String kilometreValue = String.valueOf(PublicUtil.round(lineLength / 1000, 1));
        String perimeter = meterValue + "m" + "    " + kilometreValue + "km";
        viewBinding.tvPerimeter.setText(perimeter);
        // 面积
        String area_km2_value = PublicUtil.round(area / 1000000, 2) + "km²";
        String area_m2_value = PublicUtil.round(area, 2) + "m²";
        // One mu is about 666.7 m², so multiplying square metres by 0.0015 converts to mu; for
        // example, 2000 m² becomes 3.0 mu.
        double mu = area * 0.0015;
        String area_acreage = PublicUtil.round(mu, 2) + "亩"; //面积(亩)
        String area_display = "";
        // Areas above 1,000,000 m² are shown in km² and all others in m². For example, 2,500,000
        // m² shows as 2.5km², while exactly 1,000,000 m² still shows in m².
        if (area / 1000000 > 1) {
            area_display = area_km2_value;
        } else {
            area_display = area_m2_value;
        }
        String area_full_str = area_display + "  " + area_acreage;
        viewBinding.tvArea.setText(area_full_str);
    }

    public void positionTo() {
        // Setting isRequest lets the next fix through showLocation's gate even after the first fix
        // has been handled.
        isRequest = true;
        if (mLocClient != null) {
            mLocClient.start();
            //初始化地图状态
            MapStatus.Builder builder = new MapStatus.Builder();
            // Recentres at once on the last stored position; the restarted client's next fix then
            // moves the map again in showLocation.
            builder.target(new LatLng(MyApplication.getInstance().getPoiModel().getLatitude(), MyApplication.getInstance().getPoiModel().getLongitude()));
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            Toast.makeText(this, "已移动到当前位置", Toast.LENGTH_SHORT).show();
        } else {
            // With no client, location setup never succeeded, so the permission check and setup
            // are run again.
            verifyPermissions();
        }
    }

    public void zoomIn() {
        // Zooming stops at the map's maximum level, and zoomOut stops at its minimum, so the
        // buttons do nothing at either end.
        if (baiduMap.getMaxZoomLevel() > baiduMap.getMapStatus().zoom) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomIn());
        }
    }

    public void zoomOut() {
        if (baiduMap.getMinZoomLevel() < baiduMap.getMapStatus().zoom) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut());
        }
    }

    @Override
    public boolean isUserADControl342() {
        // Returns true for the ad-control flag that the base class asks for; adControl is then
        // used in onResume.
        return true;
    }
}

/*
 * Shows a map screen that finds the device location, centers and marks it, and stores the fix in
 * the application's shared POI model. When the map finishes loading, onMapLoaded asks for location
 * access, which calls startLocation; each fix goes through updateLocation, which stops the client
 * once it has handled the fix. The flags isFirstLoc and isAutoLocation decide whether a fix moves
 * the camera, and moveToCurrentLocation sets isAutoLocation again. The GPS check (checkGpsEnabled)
 * and then the permission request guard every location-dependent button. A zoom listener pulls the
 * map back to level 15 when a locked feature is used past level 17.
 */
package com.ixvalio.j342an.ui342.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ZoomControls;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.common.log.util.Logger;
import lib.app.core.dialog.LoadingDialog;
import lib.app.core.dialog.MapTypeDialog;
import base.ui.common.callback.OnResultCallback;
import app.randomname.CompassHelper;
import app.randomname.PermissionUtil;
import app.randomname.GpsUtil;

import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.model.BaiduPanoData;
import com.baidu.lbsapi.panoramaview.PanoramaRequest;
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
import com.baidu.mapapi.model.LatLng;
import com.hbtf.aw3dwxjjdt.R;
import com.ixvalio.j342an.MyApplication;
import com.ixvalio.j342an.bean.event.PositionEvent;
import com.ixvalio.j342an.databinding.FragmentMapBinding;
import com.ixvalio.j342an.dialog.DialogLogHintNew342;
import com.ixvalio.j342an.dialog.DialogMeasureBigScale342;
import com.ixvalio.j342an.netManas.AppExecutors;
import com.ixvalio.j342an.netManas.CacheUtils;
import com.ixvalio.j342an.netManas.common.vo.StrEvent;
import com.ixvalio.j342an.netManas.constants.FeatureEnum;
import com.ixvalio.j342an.netManas.util.SharePreferenceUtils;
import com.ixvalio.j342an.ui342.BaseFragment342;
import com.ixvalio.j342an.ui342.DataListActivity342;
import com.ixvalio.j342an.ui342.LdaActivity342;
import com.ixvalio.j342an.ui342.LoginActivity342;
import com.ixvalio.j342an.ui342.MJMeasureActivity342;
import com.mylhyl.circledialog.CircleDialog;

import base.tools.app.helper.AppUtils;
import org.greenrobot.eventbus.EventBus;

public class MapFragment extends BaseFragment342<FragmentMapBinding> implements BaiduMap.OnMapLoadedCallback, View.OnClickListener, CompassHelper.CompassListener {

    public LocationClient mLocationClient;
    public LoadingDialog progressDialog2;
    public BaiduMap mBaiduMap;
    public CompassHelper orientationManager;
    /**
     * Stays null until the first checkStreetView task finishes; it is written from a background
     * thread.
     */
    public Integer hasStreetView;// 1有街景 0没有

    /**
     * Set true by moveToCurrentLocation and cleared by updateLocation after it moves the camera,
     * so only the next accepted fix recenters the map.
     */
    public boolean isAutoLocation = true;
    public boolean isFirstLoc = true; // 是否首次定位

    public BMapManager bMapManager = null;

    public PanoramaRequest panoramaRequest;

    /**
     * Current map type choice, passed to MapTypeDialog as its preselection. It is not applied at
     * startup; initViews sets the normal map directly.
     */
    public int mapType = 1;

    /**
     * Only the finish callback does anything; the start and in-progress callbacks are empty.
     */
    public BaiduMap.OnMapStatusChangeListener mapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {
        }

        @Override
        public void onMapStatusChangeStart(MapStatus status, int reason) {

        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeFinish(MapStatus arg0) {
            Logger.log("map.zoom = " + arg0.zoom);
            float level = arg0.zoom;
            // Runs once per gesture or animation end, so a pinch to level 18 is seen once, after
            // it settles.
            if (level > 17) {
                // A NumberFormatException from the pay or feature checks is caught and ignored,
                // which leaves the map at the zoom it reached.
                try {
                    if (CacheUtils.isNeedPay()) {
                        // 是否解锁地图地图放大功能
                        if (!CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                            // Zooming back to 15 finishes another status change, but at level 15
                            // the level > 17 test fails, so the dialog is not shown twice.
                            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(15.0f));
                            DialogMeasureBigScale342 scale = DialogMeasureBigScale342.newInstance();
                            scale.setCallback(new OnResultCallback() {
                                private void startLogin(String confirmInput) {
                                    startActivity(new Intent(requireActivity(), LoginActivity342.class));
                                }

                                @Override
                                public void onResult(String userId) {
                                    // The callback's userId argument is not used; the saved user
                                    // name decides the branch. A non-empty name shows the loading
                                    // dialog, an empty one shows the login hint, whose callback
                                    // opens LoginActivity342.
                                    String userName = CacheUtils.getUserPassword().getUserName();
                                    if (!TextUtils.isEmpty(userName)) {
                                        showProgressDialog();
                                    } else {
                                        DialogLogHintNew342 logHint = DialogLogHintNew342.newInstance();
                                        logHint.setCallback(id -> {
                                            startLogin(id);
                                        });
                                        logHint.show(getChildFragmentManager(), "DialogLogHintNew342");
                                    }
                                }
                            });
                            scale.show(getChildFragmentManager(), "DialogMeasureBigScale342");
                        }
                    }
                } catch (NumberFormatException e) {
                }

            }
        }
    };


    /**
     * Request code 9007 is matched in onActivityResult, which asks for location permission again
     * once the user leaves the settings screen.
     */
    private boolean openLocationSettings(View v) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);

        startActivityForResult(intent, 9007);
        return true;
    }


    public static MapFragment newInstance() {
        MapFragment fragment = new MapFragment();
        Bundle args = new Bundle();
        // The argument bundle carries isSearchWorld = false for every instance built here.
        args.putBoolean("isSearchWorld", false);
        fragment.setArguments(args);
        return fragment;

    }

    /**
     * The manager object is built once and reused, but init runs on each call. Its error listener
     * is empty, so a failed init is reported only through the toast.
     */
    public void initBMapManager(Context context) {
        if (bMapManager == null) {
            bMapManager = new BMapManager(context);
        }
        if (!bMapManager.init(iError -> {
        })) {
            Toast.makeText(MyApplication.getInstance(), "BMapManager  初始化错误!", Toast.LENGTH_LONG).show();
        }


    }



    /**
     * A new LocationClient is built on every call, and the one before is stopped. span is
     * 10 * 1000 = 10000 ms, so fixes are requested every 10 seconds until updateLocation stops the
     * client. mBaiduMap must be set (initViews) before this runs.
     */
    public void startLocation() {
        if (mLocationClient != null) mLocationClient.stop();
        try {
            // If the client can't be built, the method returns with mLocationClient null, and
            // later null checks in onResume, onPause and moveToCurrentLocation skip it.
            mLocationClient = new LocationClient(MyApplication.getInstance()); //声明LocationClient类
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系

        option.setOpenGps(true); // 打开GPS
        int span = 10 * 1000;
        option.setScanSpan(span);//设置发起定位请求的间隔
        option.setIsNeedAltitude(true);//设置是否需要海拔高度信息

        option.setIsNeedAddress(true);//设置是否需要地址信息
        option.setIsNeedLocationDescribe(true);//设置是否需要位置语义化结果

        option.setLocationNotify(true);//设置是否当GPS有效时输出GPS结果
        option.setNeedDeviceDirect(true);//设置是否需要设备方向结果

        MyLocationConfiguration.LocationMode mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        MyLocationConfiguration config = new MyLocationConfiguration(mCurrentMode, true, null, Integer.MIN_VALUE, Integer.MIN_VALUE);
        // The location layer settings go on the map before any fix arrives, so the first fix is
        // drawn in NORMAL mode.
        mBaiduMap.setMyLocationConfiguration(config);




        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(final BDLocation bdLocation) {


                if (bdLocation == null) {
                    return;
                }


                // updateLocation runs first and may stop the client; the block below still runs
                // for the same fix.
                updateLocation(bdLocation);
                // Unlike updateLocation, this block writes the POI model and posts PositionEvent
                // for every valid fix, whatever isFirstLoc and isAutoLocation hold. A fix at (0,
                // 0) or with Double.MIN_VALUE coordinates is skipped.
                if (bdLocation.getLatitude() != 0 && bdLocation.getLongitude() != 0 &&
                        bdLocation.getLatitude() != Double.MIN_VALUE && bdLocation.getLongitude() != Double.MIN_VALUE) {
                    MyApplication.getInstance().getPoiModel().setLongitude(bdLocation.getLongitude());
                    MyApplication.getInstance().getPoiModel().setLatitude(bdLocation.getLatitude());
                    MyApplication.getInstance().getPoiModel().setName("我的位置");
                    MyApplication.getInstance().getPoiModel().setCity(bdLocation.getCity());
                    Log.e("url", bdLocation.getAltitude() + "=bdLocation.getAltitude()");
                    MyApplication.getInstance().getPoiModel().setAltitude(bdLocation.getAltitude());
                    MyApplication.getInstance().getPoiModel().setAddress(bdLocation.getAddrStr());

                    EventBus.getDefault().post(new PositionEvent());
                }


            }
        });
        // The options take effect when the client is started on the next line, after the listener
        // is registered, so no fix is lost.
        mLocationClient.setLocOption(option);
        mLocationClient.start();

    }

    /**
     * Below Android M this always returns true. On M and above, with GPS off, it shows a prompt
     * and returns false at once without waiting for the user; the caller then stops, and turning
     * GPS on from the prompt leads back through onActivityResult.
     */
    public final boolean checkGpsEnabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!GpsUtil.isGpsOpen(requireActivity())) {
                CircleDialog.Builder builder = new CircleDialog.Builder();
                builder.setTitle("提示");
                builder.configDialog(params -> {
                    params.canceledOnTouchOutside = true;
                });
                builder.setWidth(0.5f);
                builder.setText("您的GPS未打开，某些功能不能使用，请打开GPS");
                builder.setNegative("暂不", null);
                builder.setPositive("打开", view -> {
                    return openLocationSettings(view);
                });
                builder.show(getChildFragmentManager());
                return false;
            }

        }
        return true;
    }

    /**
     * Tests only the GPS switch, with the same condition as checkGpsEnabled but without the
     * prompt; it does not check runtime permissions.
     */
    public final boolean hasLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !GpsUtil.isGpsOpen(requireActivity())) {
            return false;
        }
        return true;
    }


    // 跳转到我的位置
    public void moveToCurrentLocation() {
        isAutoLocation = true;
        boolean needLocation = true;
        if (mLocationClient != null) {
            // 判断是仍要进行定位
            if (MyApplication.getInstance().getPoiModel().getLongitude() != 0 && !TextUtils.isEmpty(MyApplication.getInstance().getPoiModel().getAddress())) {
                needLocation = false;
            }
        }
        if (needLocation) {
            if (checkGpsEnabled()) {
                PermissionUtil.request(this, PermissionUtil.REQUEST_CODE, PermissionUtil.LOCATION_PERMISSIONS, new PermissionUtil.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        startLocation();
                    }

                    @Override
                    public void onDenied() {
                    }
                });
            }
        } else {
            // The restarted client delivers a new fix. Because isAutoLocation is now true,
            // updateLocation will center on that fix and then stop the client again.
            mLocationClient.start();
            MapStatus.Builder builder = new MapStatus.Builder();
            double latitude = MyApplication.getInstance().getPoiModel().getLatitude();
            double longitude = MyApplication.getInstance().getPoiModel().getLongitude();

            // Example: a cached latitude of 0 gives no camera move and no toast, although the
            // client was still restarted.
            if (latitude != 0 && longitude != 0
                    && latitude != Double.MIN_VALUE && longitude != Double.MIN_VALUE) {
                builder.target(new LatLng(latitude, longitude));
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory
                        .newMapStatus(builder.build()));
                Toast.makeText(requireActivity(), "已移动到当前位置", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * The lookup runs on the network IO executor because it blocks. Any exception, a null result
     * included, is printed and leaves hasStreetView as it was.
     */
    public final void checkStreetView(double longitude, double latitude) {
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                try {
                    BaiduPanoData panoramaInfo = panoramaRequest.getPanoramaInfoByLatLon(longitude, latitude);
                    if (panoramaInfo.hasStreetPano()) {
                        hasStreetView = 1;
                        Logger.log("有街景 = " + panoramaInfo.toString());
                    } else {
                        hasStreetView = 0;
                        Logger.log("无街景");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * Type 2 is the normal map with traffic and a FOLLOWING location layer, and type 3 is
     * satellite. Any other value, such as the default 1, goes straight to setMapType, and traffic
     * is turned off. The FOLLOWING layer set for type 2 stays in place after switching away.
     */
    public void applyMapType(int type) {
        if (type == 2) {
            mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
            mBaiduMap.setTrafficEnabled(true);
            MyLocationConfiguration.LocationMode mCurrentMode = MyLocationConfiguration.LocationMode.FOLLOWING;
            MyLocationConfiguration config = new MyLocationConfiguration(mCurrentMode, true, null);
            mBaiduMap.setMyLocationConfiguration(config);
        } else {
            if (type == 3) {
                mBaiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
            } else {
                mBaiduMap.setMapType(type);
            }
            mBaiduMap.setTrafficEnabled(false);
        }
    }

    /**
     * Acts only while isFirstLoc or isAutoLocation is set. An invalid fix saves
     * location_permission = false and returns before the client is stopped, so it keeps polling. A
     * valid fix is stored, marked and centered.
     */
    public final void updateLocation(BDLocation bdLocation) {
        if (bdLocation == null) {
            return;
        }
        if (isFirstLoc || isAutoLocation) {
            if (bdLocation.getLatitude() != 0 && bdLocation.getLongitude() != 0 &&
                    bdLocation.getLatitude() != Double.MIN_VALUE && bdLocation.getLongitude() != Double.MIN_VALUE) {
                SharePreferenceUtils.put("location_permission", true);
            } else {
                SharePreferenceUtils.put("location_permission", false);
                return;
            }


            MyApplication.getInstance().getPoiModel().setLongitude(bdLocation.getLongitude());
            MyApplication.getInstance().getPoiModel().setLatitude(bdLocation.getLatitude());
            MyApplication.getInstance().getPoiModel().setName("我的位置");
            MyApplication.getInstance().getPoiModel().setCity(bdLocation.getCity());
            MyApplication.getInstance().getPoiModel().setAltitude(bdLocation.getAltitude());
            MyApplication.getInstance().getPoiModel().setAddress(bdLocation.getAddrStr());

            EventBus.getDefault().post(new StrEvent(bdLocation.getAddrStr()));

            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
            // Only the first fix sets zoom 15; later recenters keep the user's zoom level.
            if (isFirstLoc) {
                builder.zoom(15f);
                isFirstLoc = false;
            }


            LatLng point = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_marker);
            MarkerOptions option = new MarkerOptions()
                    .position(point)
                    .icon(bitmap);
            // Each accepted fix replaces the marker of the one before.
            mBaiduMap.clear();
            mBaiduMap.addOverlay(option);

            mBaiduMap.animateMapStatus(MapStatusUpdateFactory
                    .newMapStatus(builder.build()));
            isAutoLocation = false;

            // 检测街景
            checkStreetView(bdLocation.getLongitude(), bdLocation.getLatitude());
        }
        // Reached for valid fixes and whenever neither flag is set. Example: onResume restarts a
        // stopped client, and with both flags false the next fix just stops it again.
        mLocationClient.stop();
    }

    public final void showProgressDialog() {


        // A new dialog is built on each call and replaces progressDialog2, so the isShowing test
        // looks only at the fresh instance.
        progressDialog2 = new LoadingDialog(requireActivity());
        if (!progressDialog2.isShowing()) {


            progressDialog2.show();
        }


    }

    /**
     * With GPS off this returns silently, so location does not start until the user uses a
     * location button.
     */
    public void requestLocationPermission() {

        if (!hasLocationPermission()) {
            return;
        }


        PermissionUtil.request(this,
                PermissionUtil.REQUEST_CODE, PermissionUtil.LOCATION_PERMISSIONS,
                new PermissionUtil.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        startLocation();
                    }

                    @Override
                    public void onDenied() {
                    }
                });
    }

    public void zoomIn() {
        float maxZoomLevel = mBaiduMap.getMaxZoomLevel();
        float mapStatusZoom = mBaiduMap.getMapStatus().zoom;
        // The guard skips the animation at the maximum level, so repeated taps there do nothing.
        if (maxZoomLevel > mapStatusZoom) {
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.zoomIn());
        }
    }

    public void zoomOut() {
        float minZoomLevel = mBaiduMap.getMinZoomLevel();
        float mapStatusZoom = mBaiduMap.getMapStatus().zoom;
        if (minZoomLevel < mapStatusZoom) {
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut());
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9007 comes from openLocationSettings. The result code is ignored because the settings
        // screen is left with a back press.
        if (requestCode == 9007) {
            PermissionUtil.request(this, PermissionUtil.REQUEST_CODE, PermissionUtil.LOCATION_PERMISSIONS, new PermissionUtil.PermissionCallback() {
                @Override
                public void onGranted() {
                    startLocation();
                }

                @Override
                public void onDenied() {

                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivMapMinus:
                zoomOut();
                break;
            case R.id.ivMapPlus:
                zoomIn();
                break;
            // The type dialog opens only after both the GPS check and the permission grant. A
            // selection is stored in mapType before it is applied, so the next dialog shows it.
            case R.id.ivMapType:
                if (!checkGpsEnabled()) return;

                PermissionUtil.request(this, PermissionUtil.REQUEST_CODE, PermissionUtil.LOCATION_PERMISSIONS, new PermissionUtil.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        new MapTypeDialog(requireActivity(), new MapTypeDialog.MapTypeListener() {
                            @Override
                            public void onSelect(int type) {
                                mapType = type;
                                applyMapType(type);
                            }
                        }, mapType).show();

                    }

                    @Override
                    public void onDenied() {
                    }
                });

                break;
            // Same gate as the map type button, then moveToCurrentLocation decides between the
            // cached fix and a new location request.
            case R.id.ivMyLocation:
                if (checkGpsEnabled() == false) return;

                PermissionUtil.request(this, PermissionUtil.REQUEST_CODE, PermissionUtil.LOCATION_PERMISSIONS, new PermissionUtil.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        moveToCurrentLocation();
                    }

                    @Override
                    public void onDenied() {
                    }
                });

                break;
            case R.id.ivPanorama:
                DataListActivity342.startIntent(requireActivity(), 0);
                break;
            default:
                break;
        }

    }

    /**
     * The map SDK manager must exist before super.onCreate, which may inflate the map view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Context context = MyApplication.getInstance();
        // 使用地图sdk前需先初始化BMapManager.
        initBMapManager(context);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onMapLoaded() {
        // 隐藏地图上的缩放控件
        View child = binding.mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        // Location starts only after the map is loaded, so mBaiduMap is ready for startLocation's
        // configuration.
        requestLocationPermission();
    }

    @Override
    public void onPause() {
        binding.mapView.onPause();

        if (mLocationClient != null && mLocationClient.isStarted()) {
            mLocationClient.stop();
        }

        // orientationManager and mBaiduMap are set in initViews, which must run before the
        // fragment pauses or resumes.
        mBaiduMap.setMyLocationEnabled(false);
        orientationManager.unregister();
        super.onPause();
    }

    @Override
    public void onResume() {
        binding.mapView.onResume();

        // Restarts a client that updateLocation stopped, so every return to this screen asks for
        // another fix.
        if (mLocationClient != null && !mLocationClient.isStarted()) {
            mLocationClient.start();
        }

        mBaiduMap.setMyLocationEnabled(true);
        orientationManager.register();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        binding.mapView.onDestroy();
        if (mLocationClient != null) mLocationClient.stop();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view's state is saved after the fragment's own state into the same bundle.
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes the saved bundle to the map view so it can restore its state.
        binding.mapView.onCreate(getActivity(), savedInstanceState);
    }

    @Override
    public int inflateLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_map;
    }

    @Override
    public boolean isUseEventBus() {
        // Returns false. This class posts PositionEvent and StrEvent but declares no subscriber
        // method.
        return false;
    }

    @Override
    public boolean needsPresenter() {
        return false;
    }

    @Override
    public void initViews() {
        panoramaRequest = PanoramaRequest.getInstance(requireActivity());
        orientationManager = new CompassHelper(requireActivity());
        orientationManager.setListener(this);
        binding.mapTypeButton.setOnClickListener(this);
        binding.myLocationLayout.setOnClickListener(this);
        binding.panoramaButton.setOnClickListener(this);
        binding.mapPlusButton.setOnClickListener(this);
        binding.mapMinusButton.setOnClickListener(this);

        binding.mapNoContainer.setVisibility(AppUtils.isAdEnabled() ? View.VISIBLE : View.INVISIBLE);

        binding.mapView.showZoomControls(false);// 关闭缩放按钮
        // mBaiduMap must be set before the listeners below, and before onMapLoaded leads to
        // startLocation.
        mBaiduMap = binding.mapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // 监听地图变化
        mBaiduMap.setOnMapStatusChangeListener(mapStatusChangeListener);
        mBaiduMap.setOnMapLoadedCallback(this);

        //测量
        binding.measureClicks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v2) {
                // The GPS check shows its prompt and aborts the click when GPS is off; the measure
                // screen opens only after permission is granted.
                if (!isGpsAvailable(MapFragment.this)) return;
                PermissionUtil.request(requireActivity(), PermissionUtil.REQUEST_CODE,
                        PermissionUtil.LOCATION_PERMISSIONS,
                        new PermissionUtil.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                // v2 is the measureClicks view itself, so its own id picks the
                                // mode: 1 when it is R.id.tvMjcl, else 0.
                                int useType = v2.getId() == R.id.tvMjcl ? 1 : 0;
                                MJMeasureActivity342.startIntent(requireActivity(), useType);
                            }

                            @Override
                            public void onDenied() {
                            }
                        });

            }
        });
        // 版本号
        binding.mapNoText.setText(AppUtils.getVersionName(requireActivity()));
        binding.radarIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isGpsAvailable(MapFragment.this)) return;
                PermissionUtil.request(requireActivity(), PermissionUtil.REQUEST_CODE,
                        PermissionUtil.LOCATION_PERMISSIONS,
                        new PermissionUtil.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                startActivity(new Intent(requireActivity(), LdaActivity342.class));
                            }

                            @Override
                            public void onDenied() {
                            }
                        });
            }
        });
    }

    /**
     * Static wrapper with the same side effect as checkGpsEnabled: it may show the GPS prompt.
     */
    public static boolean isGpsAvailable(MapFragment mapFragment) {
        return mapFragment.checkGpsEnabled();
    }

    /**
     * Compass updates are registered in onResume and removed in onPause, but the yaw value is
     * discarded here.
     */
    @Override
    public void onAngleChanged(float yaw) {
    }

}

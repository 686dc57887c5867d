/*
 * Shows one point of interest, passed in the intent, as a marker on a Baidu map that starts in
 * satellite view, with zoom, map-type, navigation and street-view controls. onCreate sets up the
 * map engine before the base class runs, and the map view gets each lifecycle call passed on. Once
 * the map loads, initLocationSdk sets the map up and centres it on the point; from then on,
 * non-members are zoomed back out and shown a dialog when they zoom past a limit. On start the
 * screen also fills a JSON cache of street-view spots: when the cache is empty it sends a request,
 * and the reply comes back as an EventBus event.
 */
package com.ixvalio.j342an.ui342;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import lib.common.log.util.Logger;
import com.app.core.dialog.NavigationDialog;
import com.app.core.cache.JsonCache;
import com.toolkit.core.config.AppConfig;

import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.panoramaview.PanoramaRequest;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.reflect.TypeToken;
import com.hbtf.aw3dwxjjdt.R;
import com.ixvalio.j342an.MyApplication;
import com.ixvalio.j342an.bean.PoiModel;
import com.ixvalio.j342an.bean.event.StreetMessageEvent;
import com.ixvalio.j342an.databinding.ActivityAddPoiBinding;
import com.ixvalio.j342an.netManas.CacheUtils;
import com.ixvalio.j342an.netManas.PagedList;
import com.ixvalio.j342an.netManas.common.vo.ScenicSpotVO;
import com.ixvalio.j342an.netManas.constants.FeatureEnum;
import com.ixvalio.j342an.nuti342.StreetViewListAPI;
import com.ixvalio.j342an.ui342.activity.BaiduStreetViewActivity342;
import com.ixvalio.j342an.ui342.activity.BaseActivity342;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class AddPoiActivity342 extends BaseActivity342<ActivityAddPoiBinding> implements View.OnClickListener, BaiduMap.OnMapLoadedCallback {

    /**
     * Request code used by startIntent so the calling activity can tell this screen's result
     * apart; 0xA6 is 166.
     */
    public static final int REQUEST_SETTING_HOME = 0xA6;
    private BaiduMap baiduMap;

    private double mLat;//纬度
    private double mLng;//经度
    private PoiModel mPoi;//传过来的兴趣点
    /**
     * Only the first showPoiLocation call sets a zoom; later calls move the map but keep the zoom
     * the user chose.
     */
    private boolean isFirstRequest = true;//是否第1次开启定位
    private boolean isRequestLocation = false;
    /**
     * Starts at satellite, matching what initLocationSdk sets, so the first toggle switches to the
     * normal map.
     */
    private int mapType = BaiduMap.MAP_TYPE_SATELLITE;

    /**
     * Sets up no list; it only fills the cache, asking for page 0 when the cache is empty. The
     * reply reaches getStreetListEvent, which stores it. Needs mPoi to be set, because the key and
     * tag depend on its world flag.
     */
    private void initRecyclerView() {
        String key = mPoi.isWorld() ? "worldStreet" : "baiduStreet";
        Type type = new TypeToken<List<ScenicSpotVO>>() {
        }.getType();

        List<ScenicSpotVO> cacheList = JsonCache.get(key, type);
        if (cacheList == null || cacheList.isEmpty()) {
            String tag = mPoi.isWorld() ? "google" : "baidu";
            StreetViewListAPI.getStreetListNew("", tag, mPoi.isWorld(), 0, new StreetMessageEvent.StreetViewListMessageEvent3());
        }
    }

    /**
     * Opens this screen for a result; the caller gets back REQUEST_SETTING_HOME as the request
     * code.
     */
    public static void startIntent(Activity activity, PoiModel mPoi) {
        Intent intent = new Intent(activity, AddPoiActivity342.class);
        intent.putExtra("mPoi", mPoi);
        activity.startActivityForResult(intent, REQUEST_SETTING_HOME);
    }

    /**
     * Delivered on the main thread, so the progress view and cache can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(StreetMessageEvent.StreetViewListMessageEvent3 event) {
        // Progress is hidden even when the event carries no data.
        hideProgress();
        if (event != null) {
            PagedList data = event.response.getData();
            if (data != null && data.getContent() != null) {
                // Cast without a check, so whatever list the reply holds is stored under the key.
                List<ScenicSpotVO> content = (List<ScenicSpotVO>) data.getContent();

                if (mPoi != null) {
                    // Same key rule as initRecyclerView, so a later visit finds the stored list
                    // and sends no request.
                    String key = mPoi.isWorld() ? "worldStreet" : "baiduStreet";

                    JsonCache.put(key, content);
                }
            }
        }
    }

    private BMapManager mBMapManager = null;

    /**
     * Reuses an existing manager, but init runs on each call; a failed init only shows a long
     * toast, and the state callback does nothing.
     */
    public void initEngineManager(Context context) {
        if (mBMapManager == null) {
            mBMapManager = new BMapManager(context);
        }

        if (!mBMapManager.init(state -> {
        })) {
            Toast.makeText(MyApplication.getInstance().getApplicationContext(),
                    "BMapManager  初始化错误!", Toast.LENGTH_LONG).show();
        }
    }

    public BaiduMap.OnMapStatusChangeListener onMapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener() {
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
            //未开通会员时限制最大缩放级别
            float maxZoom = 17f;
            Logger.log("zoom = " + mapStatus.zoom);

            // The zoom limit is 8 for a world point and 17 otherwise. For example, zoom 18 on a
            // domestic point is over 17, so a non-member is animated back to 15 and shown the
            // dialog; members may go past the limit.
            if (mapStatus.zoom > (mPoi != null && mPoi.isWorld() ? 8 : maxZoom)) {
                if (CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                    baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(mPoi != null && mPoi.isWorld() ? 7 : 15f));
                    showScaleVipDialog();
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate; viewBinding is used only after super.onCreate returns.
        initEngineManager(MyApplication.getInstance());
        super.onCreate(savedInstanceState);
        viewBinding.mapView.onCreate(this, savedInstanceState);
    }

    @Override
    public int initContentView342(Bundle savedInstanceState) {
        return R.layout.activity_add_poi;
    }

    @Override
    public void initParam342() {
        super.initParam342();
        if (getIntent() != null) {
            mPoi = getIntent().getParcelableExtra("mPoi");
        }

        if (mPoi != null) {
            mLat = mPoi.getLatitude();
            mLng = mPoi.getLongitude();

            // A coordinate of exactly 0 counts as missing; the alert appears, but the name, the
            // address and the rest of the screen still load.
            if (mLat == 0 || mLng == 0) {
                showAlertDialog("", "抱歉，没有查到该位置的地理信息", null);
            }

            viewBinding.tvPoiName.setText(mPoi.getName());
            viewBinding.tvPoiAddress.setText(mPoi.getAddress());
        }
    }

    @Override
    public void initView342() {
        super.initView342();
        // The check keeps the screen from registering twice on EventBus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        baiduMap = viewBinding.mapView.getMap();
        viewBinding.ivBack.setOnClickListener(this);
        viewBinding.ivMyLocation.setOnClickListener(this);
        viewBinding.cardGoThere.setOnClickListener(this);
        viewBinding.ivMapType.setOnClickListener(this);
        viewBinding.ivMapPlus.setOnClickListener(this);
        viewBinding.ivMapMinus.setOnClickListener(this);
        viewBinding.ivThumbnail.setOnClickListener(this);
        // The map's setup waits for this callback, which calls initLocationSdk.
        baiduMap.setOnMapLoadedCallback(this);
        // INVISIBLE hides the header but keeps its space in the layout.
        viewBinding.headerView.setVisibility(AppConfig.shouldShowHeader() ? View.VISIBLE : View.INVISIBLE);
        viewBinding.tvHeaderText.setText(AppConfig.getHeaderText(this));

        initRecyclerView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivMapPlus:
                zoomIn();
                break;
            case R.id.ivMapMinus:
                zoomOut();
                break;
            case R.id.ivMapType:
                setMapType();
                break;
            case R.id.ivMyLocation:
                // Moves the map back to the point; because isFirstRequest is already false, the
                // zoom stays as it is.
                showPoiLocation(mPoi);
                break;
            case R.id.cardGoThere:
                NavigationDialog mapHintDialog = new NavigationDialog(this);
                mapHintDialog.setPoi(mPoi);
                mapHintDialog.show();
                break;
            case R.id.ivThumbnail:
                // When there is no street panorama at this point, the tap does nothing.
                if (!PanoramaRequest.getInstance(this).getPanoramaInfoByLatLon(mLng, mLat).hasStreetPano()) {
                    return;
                }

                // Non-members who must pay get the membership dialog instead of street view.
                if (!CacheUtils.canUse(FeatureEnum.MAP_VR) && CacheUtils.isNeedPay()) {
                    showVipDialog(0);
                    return;
                }

                BaiduStreetViewActivity342.startMe(this, mLat, mLng);
                break;
        }
    }

    @Override
    public void onResume() {
        viewBinding.mapView.onResume();

        // Location display is on only while the screen is in front; onPause turns it off again.
        baiduMap.setMyLocationEnabled(true);
        super.onResume();
    }

    @Override
    public void onPause() {
        viewBinding.mapView.onPause();
        baiduMap.setMyLocationEnabled(false);

        super.onPause();
    }

    @Override
    public void onDestroy() {
        // initView342 registered this screen itself, so it unregisters it itself.
        EventBus.getDefault().unregister(this);
        viewBinding.mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行viewBinding.mapView.onSaveInstanceState(outState); 保存地图状态
        viewBinding.mapView.onSaveInstanceState(outState);

    }

    @Override
    public void onMapLoaded() {//初始化地图
        initLocationSdk();
    }


    /**
     * 初始化定位SDK
     */
    public void initLocationSdk() {
        viewBinding.mapView.showZoomControls(false);
        baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
        baiduMap.setOnMapStatusChangeListener(onMapStatusChangeListener);


        // NORMAL mode, with no custom icon given.
        MyLocationConfiguration configuration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL,
                true, null, Integer.MIN_VALUE, Integer.MIN_VALUE);

        baiduMap.setMyLocationConfiguration(configuration);

        // Places the marker and centres the map once the map is ready.
        showPoiLocation(mPoi);
    }


    /**
     * 兴趣点导航位置
     */
    public void showPoiLocation(PoiModel poi) {
        // A null point does nothing, so the location button is harmless when the intent had no
        // point.
        if (poi == null) return;

        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(new LatLng(poi.getLatitude(), poi.getLongitude()));
        if (isFirstRequest) {
            builder.zoom(poi.isWorld() ? 7f : 15f);
            isFirstRequest = false;
        }

        LatLng point = new LatLng(poi.getLatitude(), poi.getLongitude());
        BitmapDescriptor bdA = BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_marker);
        MarkerOptions option = new MarkerOptions().position(point).icon(bdA);
        // Each call adds another marker overlay, even at the same spot.
        baiduMap.addOverlay(option);

        //改变地图状态
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * 放大
     */

    public void zoomIn() {
        // Zooms in only while below the map's maximum level, so taps at the limit do nothing.
        if (baiduMap.getMaxZoomLevel() > baiduMap.getMapStatus().zoom) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomIn());
        }
    }

    /**
     * 缩小
     */
    public void zoomOut() {
        // Zooms out only while above the minimum level.
        if (baiduMap.getMinZoomLevel() < baiduMap.getMapStatus().zoom) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut());
        }
    }

    /**
     * 设置地图模式
     */
    public void setMapType() {
        // Switches between normal and satellite; any other value becomes normal.
        if (mapType == BaiduMap.MAP_TYPE_NORMAL) {
            mapType = BaiduMap.MAP_TYPE_SATELLITE;
        } else {
            mapType = BaiduMap.MAP_TYPE_NORMAL;
        }
        baiduMap.setMapType(mapType);
    }

    public void s234ets() {}

    public void s2et3s() {}

    public void s2ets() {}

    public void s344ets() {}

    public void s34ets() {}

    public void sldfjls() {}

}

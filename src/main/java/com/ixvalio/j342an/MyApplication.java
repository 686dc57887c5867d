/*
 * Application subclass that stores itself in a static field during onCreate and hands out one
 * lazily created PoiModel. In onCreate it sets up utility and cache libraries and pre-initializes
 * Umeng only while the stored privacy flag is false. It then runs StartupInitializer and installs
 * a VM policy. initMapSdk is not called from onCreate, so the map and location SDKs start only
 * when something invokes it.
 */
package com.ixvalio.j342an;

import android.content.Context;
import android.os.Build;
import android.os.StrictMode;

import androidx.multidex.MultiDex;

import app.startup.sdk.init.StartupInitializer;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.Utils;
import com.ixvalio.j342an.bean.PoiModel;
import com.ixvalio.j342an.netManas.CacheUtils;
import com.ixvalio.j342an.netManas.NetApplication;
import com.ixvalio.j342an.netManas.util.PublicUtil;
import com.ixvalio.j342an.netManas.util.SharePreferenceUtils;
import com.umeng.commonsdk.UMConfigure;

public class MyApplication extends NetApplication {
    /**
     * Null until onCreate runs; getInstance returns this field unchanged.
     */
    public static MyApplication instance;
    public PoiModel poiModel;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        // MultiDex.install needs the base context, so super.attachBaseContext must run first.
        super.attachBaseContext(base);
        // 添加全局支持 MultiDex 代码
        MultiDex.install(this);
    }

    public PoiModel getPoiModel() {
        // Created on first call, and the same object is returned afterwards, so the result is
        // never null.
        if (null == poiModel) {
            poiModel = new PoiModel();
        }
        return poiModel;
    }

    /** The last stored position (same as getPoiModel). */
    public PoiModel getLocation() {
        return getPoiModel();
    }

    public void initMapSdk() {
        //设置允许定位sdk ：隐私合规
        try {
            // Consent flags are set before initialize. If an exception is thrown, the catch
            // retries initialize with the Application itself instead of getApplicationContext().
            LocationClient.setAgreePrivacy(true);
            SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
            SDKInitializer.initialize(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            SDKInitializer.initialize(this);
        }
        //可自由配置，百度地图默认使用百度坐标，也可以设置为国测局坐标
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned after super.onCreate, so the parent's onCreate sees a null instance.
        instance = this;

        //Utils 初始化工具类
        Utils.init(this);

        com.ixvalio.j342an.netManas.CacheUtils.init(this);//网络缓存请求

        // The default false means a missing key counts as not agreed, which triggers preInit
        // below.
        boolean isAgree = (boolean) SharePreferenceUtils.get("isReadPrivacy", false);

        //是否已经同意
        if (!isAgree) {
            // App key and channel come from manifest metadata via PublicUtil.metadata.
            UMConfigure.preInit(this, PublicUtil.metadata(this, "UMENG_APPKEY"), PublicUtil.metadata(this, "UMENG_CHANNEL"));//预初始化
        }
        // 启动时的初始化
        StartupInitializer.init(this);

        // 使用空的 VM 策略，避免 file:// Uri 暴露时抛出异常
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.detectFileUriExposure();
        }

    }
}

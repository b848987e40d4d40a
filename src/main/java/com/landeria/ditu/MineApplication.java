/*
 * Application class that keeps a static reference to itself, sets up shared utilities when the
 * process starts, and offers map SDK startup and a lazily created PoiModel to the rest of the app.
 * onCreate stores instance first, initialises Utils and CacheUtils, pre-initialises UMConfigure
 * only while the isReadPrivacy preference is false, runs AppInitializer, and sets a StrictMode VM
 * policy. initMapSdk is not called from onCreate and is left to callers.
 */
package com.landeria.ditu;

import android.content.Context;
import android.os.Build;
import android.os.StrictMode;

import androidx.multidex.MultiDex;

import library.startup.app.init.AppInitializer;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.Utils;
import com.landeria.ditu.bean.PoiModel;
import com.landeria.ditu.net.CacheUtils;
import com.landeria.ditu.net.NetApplication;
import com.landeria.ditu.net.util.PublicUtil;
import com.landeria.ditu.net.util.SharePreferenceUtils;
import com.umeng.commonsdk.UMConfigure;

public class MineApplication extends NetApplication  {
    public PoiModel poiModel;
    /**
     * Set in onCreate; getInstance returns null before onCreate has run.
     */
    public static MineApplication instance;

    public static MineApplication getInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext, once the base context exists.
        MultiDex.install(this);
    }


    /**
     * Creates the PoiModel on first call and returns that same object afterwards, until a caller
     * assigns the public field.
     */
    public PoiModel getPoiModel() {
        if (poiModel == null) poiModel = new PoiModel();
        return poiModel;
    }

    /**
     * Both privacy consents are given before initialize. If anything in the try throws, the
     * exception is printed and initialize is retried with this application instead of
     * getApplicationContext(); setCoordType(BD09LL) runs once either path completes.
     */
    public void initMapSdk() {
        try {
            LocationClient.setAgreePrivacy(true);
            SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
            SDKInitializer.initialize(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            SDKInitializer.initialize(this);
        }
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the other initialisers, so getInstance returns this application from here on.
        instance = this;
        Utils.init(this);
        CacheUtils.init(this);

        // Read with false as the default, so a fresh install with no stored value takes the
        // preInit branch.
        if (!(Boolean) SharePreferenceUtils.get("isReadPrivacy", false)) {
            UMConfigure.preInit(this, PublicUtil.metadata(this, "UMENG_APPKEY"), PublicUtil.metadata(this, "UMENG_CHANNEL"));
        }

        AppInitializer.init(this);


        // An empty VM policy keeps file:// URIs from being reported
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.detectFileUriExposure();
        }
    }
}

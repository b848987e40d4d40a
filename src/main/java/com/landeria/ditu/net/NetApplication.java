package com.landeria.ditu.net;

import android.app.Application;

/**
 * Base application of the net layer: the cache it reads its login and configs from is ready once
 * onCreate has run.
 */
public class NetApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        CacheUtils.init(this);
    }
}

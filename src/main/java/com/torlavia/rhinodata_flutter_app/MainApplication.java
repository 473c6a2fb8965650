package com.torlavia.rhinodata_flutter_app;

import android.app.Application;

import com.torlavia.rhinodata_flutter_app.push.PushInitializer;

public class MainApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        PushInitializer.preInit(this);
    }
}

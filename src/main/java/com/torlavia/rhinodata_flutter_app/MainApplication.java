/*
 * Runs once at process start, before any activity: it initialises the utility library, then
 * pre-initialises push.
 */
package com.torlavia.rhinodata_flutter_app;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.torlavia.rhinodata_flutter_app.push.PushInitializer;

public class MainApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        PushInitializer.preInit(this);
    }
}

/*
 * Bridges the push SDK to Flutter over one MethodChannel. setupChannel must run first: it stores
 * the messenger, context and channel on the shared instance and installs a handler that starts
 * push initialization when Dart calls toRegisterUmeng. Afterwards, push callbacks call
 * pushDeviceIdToFlutter and pushMessageToFlutter. These post to the main looper and invoke
 * rhinodata_deviceID or rhinodata_android on the stored channel.
 */
package com.torlavia.rhinodata_flutter_app;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.utils.UMUtils;

import com.torlavia.rhinodata_flutter_app.push.PushInitializer;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public class PushPlugin   {
    static PushPlugin instance;
    public BinaryMessenger messenger;
    public Context context;

    /**
     * The Dart side must open a MethodChannel with this same name, or calls on either side never
     * arrive.
     */
    private String channelName="com.torlavia.flutter.push";
    private String logTag = "PushMethodChannel";
    /**
     * Stays null until setupChannel runs, so both push-to-Flutter methods depend on setupChannel
     * having been called first.
     */
    public MethodChannel methodChannel = null;


    public static PushPlugin getInstance(){
        if (instance == null) {
            synchronized (PushPlugin.class) {
                instance = new PushPlugin();
            }
        }
        return instance;
    }

    private String getManufacturer(){
        return Build.MANUFACTURER;

    }

    private void initPush(Context context){
        Log.e(logTag, "Android 接收到消息");
        //开启Activity页面采集模式，自动对所有Activity埋点
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        String manufacturer = getManufacturer();

        Log.e(logTag, "initPush android 推送==" + manufacturer.toLowerCase());

        // In the main process the SDK setup runs on a new thread, so the caller, the Flutter
        // platform thread, is not blocked; in other processes it runs inline.
        if (UMUtils.isMainProgress(context)) {
            // 主进程中在子线程执行初始化
            new Thread(new Runnable() {
                @Override
                public void run() {
                    PushInitializer.init(context);
                }
            }).start();
        } else {
            PushInitializer.init(context);
        }
    }


    public void pushMessageToFlutter(String msg) {
        // Null or empty messages are dropped and never reach Flutter.
        if (StringUtils.isEmpty(msg)) {
            return;
        }
        Log.e("pushMsgToFlutter", msg);

        // Channel calls must happen on the platform main thread, and the SDK callbacks may arrive
        // elsewhere, so the invoke is posted to the main looper.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                PushPlugin.getInstance().methodChannel.invokeMethod("rhinodata_android", msg);
            }
        });

    }

    public void setupChannel(final BinaryMessenger messenger, final Context context) {
        // State is written through getInstance rather than this, so the callbacks that read
        // PushPlugin.getInstance() see the same channel.
        getInstance().messenger = messenger;
        getInstance().methodChannel = new MethodChannel(messenger, channelName);
        getInstance().context = context;
        getInstance().methodChannel.setMethodCallHandler(new MethodChannel.MethodCallHandler(){
            @Override
            public void onMethodCall(MethodCall call, MethodChannel.Result result) {
                Log.v(logTag, call.method);
                if (call.method.equalsIgnoreCase("toRegisterUmeng")) {
                   initPush(context);
                }
                // Every call, whether or not it matched, gets the same success reply; only
                // toRegisterUmeng, matched without regard to case, triggers initPush.
                result.success("注册成功！");
            }
        });

    }


    public void pushDeviceIdToFlutter(String msg) {
        if (StringUtils.isEmpty(msg)) {
            return;
        }
        Log.e("pushMsgToFlutterToUpdateDeviceID", msg);

        final Map<String,String> params=new HashMap<String, String>();
        String manufacturer = getManufacturer();

        Log.e("厂商", manufacturer.toLowerCase());
        params.put("deviceID",msg);
        // The platform is the lowercased manufacturer; for example, a Build.MANUFACTURER of
        // "Xiaomi" is sent as "xiaomi".
        params.put("platform",manufacturer.toLowerCase());

        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                PushPlugin.getInstance().methodChannel.invokeMethod("rhinodata_deviceID", params);
            }
        });


    }



}

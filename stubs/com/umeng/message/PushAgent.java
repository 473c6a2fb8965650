// Stand-in for Umeng's push service client: registers the device and hands the service's messages to the app's handlers.
package com.umeng.message;

import android.content.Context;
import android.provider.Settings;

import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.api.UPushThirdTokenCallback;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;
    private final Context context;
    private String appKey;
    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    private UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler();
    private UPushThirdTokenCallback thirdTokenCallback;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    /** One agent for the application. */
    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public static void setup(Context context, String appKey, String messageSecret) {
        getInstance(context).appKey = appKey;
    }

    /**
     * Answers at once, on the calling thread, with a token made from the app key, package and
     * ANDROID_ID; the real Umeng agent gets its token from its service and calls back later.
     */
    public void register(UPushRegisterCallback callback) {
        if (appKey == null) {
            callback.onFailure("-1", "no app key set up");
            return;
        }
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        callback.onSuccess(UUID.nameUUIDFromBytes((appKey + context.getPackageName() + device).getBytes()).toString());
    }

    /** The push service sends a message, as JSON, to this device. */
    public void deliver(String json) throws JSONException {
        messageHandler.handleMessage(context, new UMessage(new JSONObject(json)));
    }

    // The stand-in shows every notification, with the default sound and resources.
    public void setResourcePackageName(String packageName) {
    }

    public void setNotificationPlaySound(int mode) {
    }

    public void setDisplayNotificationNumber(int number) {
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    public UPushThirdTokenCallback getThirdTokenCallback() {
        return thirdTokenCallback;
    }

    public void setThirdTokenCallback(UPushThirdTokenCallback callback) {
        thirdTokenCallback = callback;
    }
}

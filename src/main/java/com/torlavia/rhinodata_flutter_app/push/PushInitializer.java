/*
 * Sets up the push SDK and routes its events into the app. preInit registers the app key and
 * secret early without starting registration. init performs the full configuration, installs the
 * message and click handlers, registers the device and, in the main process only, enables the
 * vendor channels. A successful registration sends the device token to Flutter through PushPlugin.
 * Arriving notifications set the app badge, and taps that launch the app or open an activity clear
 * the badge and forward the raw message to Flutter.
 */
package com.torlavia.rhinodata_flutter_app.push;

import android.app.Notification;
import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.api.UPushThirdTokenCallback;
import com.umeng.message.entity.UMessage;

import com.torlavia.rhinodata_flutter_app.PushPlugin;
import com.torlavia.rhinodata_flutter_app.badge.BadgeManager;

import org.android.agoo.honor.HonorRegister;
import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class PushInitializer {
    private static final String logTag = "a";

    public static void init(final Context context) {
        // Uses the same app key, secret and channel label as preInit.
        UMConfigure.init(context, "YOUR_UMENG_APPKEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE,
                "YOUR_UMENG_MESSAGE_SECRET");

        UMConfigure.setLogEnabled(true);//设置日志开关

        PushAgent mPushAgent = PushAgent.getInstance(context);//获取消息推送代理示例

        mPushAgent.setResourcePackageName("com.torlavia.rhinodata_flutter_app");

        // Handlers are installed before register is called, so they are already in place when
        // registration completes and messages start arriving.
        setupMessageHandlers(context);

        mPushAgent.setNotificationPlaySound(0);


        //获取平台推送的第三方token
        mPushAgent.setThirdTokenCallback(new UPushThirdTokenCallback() {
            @Override
            public void onToken(String type, String token) {
                Log.i(logTag, "push type:" + type + " token:" + token);
            }
        });


        // 注册推送服务
        mPushAgent.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                // The token is passed to Flutter as deviceID; pushDeviceIdToFlutter drops it if it
                // is null or empty.
                Log.i(logTag, "注册成功: deviceToken：--> "+deviceToken);
                //获取的token在这里回调

                PushPlugin.getInstance().pushDeviceIdToFlutter(deviceToken);
            }

            @Override
           public void onFailure(String code, String message) {
                // On failure the error is only logged, so Flutter never receives a device ID.
                Log.e(logTag,"注册失败:s:"+code+",s1:"+message);
           }
        });

        // init also runs in other processes, where PushPlugin calls it inline, but the vendor
        // channels are registered only in the main process.
        if (UMUtils.isMainProgress(context)) {
            registerVendorChannels(context);
        }
    }

    /**
     * Registers the app key and secret with the push agent and pre-initializes the SDK without
     * registering the device; full setup and registration happen in init.
     */
    public static void preInit(Context context) {
        PushAgent.setup(context, "YOUR_UMENG_APPKEY", "YOUR_UMENG_MESSAGE_SECRET");
        UMConfigure.preInit(context, "YOUR_UMENG_APPKEY", "Umeng");
    }

    private static void setupMessageHandlers(Context context) {

        PushAgent pushMgr = PushAgent.getInstance(context);

        pushMgr.setDisplayNotificationNumber(0);

        //根据不同的消息类型,定制处理不同的消息
        UmengMessageHandler umengMessageHandler =
                new UmengMessageHandler() {
                    //处理自定义消息
                    @Override
                    public void dealWithCustomMessage(Context context, UMessage msg) {
                        // Calling super keeps the SDK's default handling; this override only adds
                        // logging.
                        super.dealWithCustomMessage(context, msg);

                         Log.i(logTag,"custom receiver:"+msg.getRaw().toString());
                      }

                    //处理通知消息
                    @Override public void dealWithNotificationMessage(Context context, UMessage msg) {
                        super.dealWithNotificationMessage(context, msg);

                         Log.i(logTag,"notification receiver:"+msg.getRaw().toString());

                        Log.i(logTag,"notification receiver Badge:"+msg.getBadgeSet());

                        //应用角标设置
                        int count = msg.getBadgeSet();

                        BadgeManager.getInstance().setBadgeCount(context, count);
                     }

                    @Override public Notification getNotification(Context context, UMessage msg) {
                        // Returns the SDK's default notification unchanged.
                        return super.getNotification(context, msg);
                     }
                };

        pushMgr.setMessageHandler(umengMessageHandler);

        UmengNotificationClickHandler notificationClickHandler =
                new UmengNotificationClickHandler() {
                    @Override
                    public void dismissNotification(Context context, UMessage msg) {
                        // A dismissal is only logged; the badge and Flutter are left untouched.
                        super.dismissNotification(context, msg);
                        Log.i(logTag, "click dismissNotification: " + msg.getRaw().toString());

                    }
                    @Override
                    public void launchApp(Context context, UMessage msg) {
                        // super runs first so the SDK's launch behaviour still happens, and only
                        // then is the badge cleared and the raw payload forwarded.
                        super.launchApp(context, msg);
                        String messageString = msg.getRaw().toString();
                        Log.i(logTag, "click launchApp: " + messageString);

                        //清空应用角标
                        BadgeManager.getInstance().setBadgeCount(context, 0);

                        // This only reaches Dart if PushPlugin.setupChannel has already run.
                        PushPlugin.getInstance().pushMessageToFlutter(messageString);
                    }

                    @Override
                    public void openActivity(Context context, UMessage msg) {
                        // Handled the same way as launchApp: badge cleared, raw payload forwarded.
                        super.openActivity(context, msg);
                        String messageString = msg.getRaw().toString();
                        Log.i(logTag, "click openActivity: " + messageString);
                        //清空应用角标
                        BadgeManager.getInstance().setBadgeCount(context, 0);

                        PushPlugin.getInstance().pushMessageToFlutter(messageString);
                    }
                    @Override
                    public void openUrl(Context context, UMessage msg) {
                        // Deeplink taps are only logged; unlike launchApp and openActivity, they
                        // leave the badge as is and send nothing to Flutter.
                        super.openUrl(context, msg);
                        Log.i(logTag, "click open deeplink:\n" + msg.getRaw().toString());


                    }
                };

        pushMgr.setNotificationClickHandler(notificationClickHandler);
    }

    /**
     * Registers one push channel per phone vendor, in the order shown. The Huawei, vivo and Honor
     * calls take only the context; the Xiaomi, Meizu and OPPO calls also take a pair of vendor
     * credentials.
     */
    private static void registerVendorChannels(Context context) {
        /**
         * 小米通道
         */
        MiPushRegistar.register(context, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY");

        /**
         * 华为通道
         */
        HuaWeiRegister.register(context);

        /**
         * 魅族通道
         */
        MeizuRegister.register(context, "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY");

        /**
         * OPPO通道
         */
        //需要使用OPPO PUSH AppKey和AppSecret两个参数进行初始化
        OppoRegister.register(context, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");

        /**
         * VIVO通道
         */
        VivoRegister.register(context);


        /**
         * 荣耀通道
         */
        HonorRegister.register(context);
    }

}

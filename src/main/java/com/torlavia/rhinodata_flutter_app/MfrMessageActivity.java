/*
 * Handles taps on vendor-channel push notifications. The Umeng click handler reads the message
 * from the launching intent. It then either brings the running app forward and hands the raw
 * payload to Flutter through PushPlugin, or starts MainActivity fresh with the payload as an
 * extra. In both cases the activity finishes itself without a transition.
 */
package com.torlavia.rhinodata_flutter_app;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.umeng.message.UmengNotifyClick;
import com.umeng.message.entity.UMessage;

public class MfrMessageActivity extends Activity {
    private final UmengNotifyClick notifyClickHandler = new UmengNotifyClick() {
        @Override
        public void onMessage(UMessage msg) {
            String paramsUrlStr = msg.getRaw().toString();
            Log.d("MfrMessageActivity", "msg: " + paramsUrlStr);
            // If MainActivity is in the stack, the app is brought forward and the payload goes
            // straight to PushPlugin. Otherwise it travels as the "paramsUrlStr" extra on a fresh
            // launch.
            if (ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
                AppUtils.launchApp("com.torlavia.rhinodata_flutter_app");

                if (!StringUtils.isEmpty(paramsUrlStr)) {
                    // 有数据，则直接将数据传给flutter处理
                    PushPlugin.getInstance().pushMessageToFlutter(paramsUrlStr);
                }

            } else {
                // 开启主页面
                Intent intent = new Intent();
                ComponentName cn = new ComponentName("com.torlavia.rhinodata_flutter_app", "com.torlavia.rhinodata_flutter_app.MainActivity");
                intent.setComponent(cn);
                intent.setAction(Intent.ACTION_MAIN);
                // NEW_TASK is set because this component may be started from outside the app's
                // task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("paramsUrlStr", paramsUrlStr);
                MfrMessageActivity.this.startActivity(intent);
            }
            // Runs on both branches so this screen is always closed once it has routed the
            // message.
            MfrMessageActivity.this.finish();
            MfrMessageActivity.this.overridePendingTransition(0, 0);
        }
    };

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.fragment_call_banner_view);
        // Passes the launching intent to the Umeng handler, which reports the message through
        // onMessage above.
        notifyClickHandler.onCreate(this, getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        notifyClickHandler.onNewIntent(intent);
    }

    /**
     * Ignores the requested animations and always passes 0, 0, so no transition runs.
     */
    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        super.overridePendingTransition(0, 0);
    }

}

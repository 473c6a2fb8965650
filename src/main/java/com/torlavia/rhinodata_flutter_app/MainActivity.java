/*
 * Launcher activity of the Flutter app: it links PushPlugin's channel to the engine, then passes
 * Flutter any message that a phone maker's channel put in the launch intent.
 */
package com.torlavia.rhinodata_flutter_app;

import android.os.Bundle;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;

public class MainActivity extends FlutterActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This call comes first because it configures the engine, which sets up the channel used
        // below.
        super.onCreate(savedInstanceState);
        // 由厂商通道点击启动时，将消息传给flutter处理
        PushPlugin.getInstance().pushMessageToFlutter(getIntent().getStringExtra("paramsUrlStr"));
    }

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        PushPlugin.getInstance().setupChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), getApplicationContext());
    }
}

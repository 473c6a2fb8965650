package com.torlavia.rhinodata_flutter_app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.Robolectric;

import io.flutter.plugin.common.MethodCall;
import io.flutter.embedding.engine.dart.DartExecutor;

/** Starts the app's launcher activity as Android does, and plays Flutter's side of the push channel. */
final class FlutterSide {
    /**
     * Must match the channel name the app's push plugin listens on.
     */
    static final String CHANNEL = "com.torlavia.flutter.push";

    static DartExecutor start() {
        // setup runs onCreate, which configures the engine and so registers the channel's handler.
        return Robolectric.buildActivity(MainActivity.class).setup().get().getFlutterEngine().getDartExecutor();
    }

    /** Starts the app, and Flutter registers for push. */
    static DartExecutor registered() throws InterruptedException {
        DartExecutor dart = start();
        dart.invokeMethod(CHANNEL, "toRegisterUmeng", null);
        received(dart, "rhinodata_deviceID");
        return dart;
    }

    /** Runs the main looper until Flutter has received the method, for at most ten seconds. */
    static MethodCall received(DartExecutor dart, String method) throws InterruptedException {
        // 1000 rounds of 10 ms make the ten seconds.
        for (int i = 0; i < 1000; i++) {
            // Robolectric does not run tasks posted to the main looper until it is idled.
            shadowOf(Looper.getMainLooper()).idle();
            // Earlier calls count too, so a caller waiting twice for one method must clear
            // received between waits.
            for (MethodCall call : dart.received) {
                if (call.method.equals(method)) {
                    return call;
                }
            }
            // Gives work on other threads time to post its result.
            Thread.sleep(10);
        }
        throw new AssertionError("Flutter never received " + method);
    }
}

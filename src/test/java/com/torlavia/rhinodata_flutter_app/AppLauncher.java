/*
 * Runs the app under Robolectric by hand rather than as a check. It starts MainActivity, calls
 * toRegisterUmeng as Flutter would and prints the reply. Then it waits until Flutter has received
 * rhinodata_deviceID and prints every call Flutter received, in order.
 */
package com.torlavia.rhinodata_flutter_app;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.flutter.plugin.common.MethodCall;
import io.flutter.embedding.engine.dart.DartExecutor;

/** Starts the app and registers for push as Flutter asks: mvn -q test -Dtest=AppLauncher */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void start() throws InterruptedException {
        DartExecutor dart = FlutterSide.start();
        System.out.println("toRegisterUmeng -> " + dart.invokeMethod(FlutterSide.CHANNEL, "toRegisterUmeng", null));
        FlutterSide.received(dart, "rhinodata_deviceID");
        for (MethodCall call : dart.received) {
            System.out.println("Flutter received " + call.method + " " + call.arguments);
        }
    }
}

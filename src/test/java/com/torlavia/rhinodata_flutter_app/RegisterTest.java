/*
 * Checks registration as Flutter asks for it: toRegisterUmeng must reply "注册成功！" before
 * invokeMethod returns. Flutter must then receive rhinodata_deviceID with a non-empty deviceID
 * and, as platform, the phone's manufacturer in lower case.
 */
package com.torlavia.rhinodata_flutter_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import io.flutter.embedding.engine.dart.DartExecutor;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    @Test
    public void toRegisterUmengSendsTheDeviceIdToFlutter() throws InterruptedException {
        DartExecutor dart = FlutterSide.start();
        assertEquals("注册成功！", dart.invokeMethod(FlutterSide.CHANNEL, "toRegisterUmeng", null));
        Map<?, ?> params = (Map<?, ?>) FlutterSide.received(dart, "rhinodata_deviceID").arguments;
        assertFalse(((String) params.get("deviceID")).isEmpty());
        assertEquals(Build.MANUFACTURER.toLowerCase(), params.get("platform"));
    }
}

/*
 * Checks the phone makers' push channels. A tap that a maker's channel delivers opens
 * MfrMessageActivity with the message in its body extra. That activity must finish itself and get
 * the message to Flutter: directly if MainActivity is running, otherwise by starting MainActivity
 * with it. Push initialisation must report the token of the running phone maker's channel only,
 * logged under tag a.
 */
package com.torlavia.rhinodata_flutter_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.torlavia.rhinodata_flutter_app.push.PushInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

import io.flutter.embedding.engine.dart.DartExecutor;

@RunWith(RobolectricTestRunner.class)
public class VendorChannelTest {
    private static final String MESSAGE = "{\"display_type\":\"notification\",\"body\":{\"title\":\"新消息\",\"after_open\":\"go_app\"}}";
    private final Application app = RuntimeEnvironment.getApplication();

    private MfrMessageActivity openedByVendor(String message) {
        return Robolectric.buildActivity(MfrMessageActivity.class, new Intent().putExtra("body", message)).setup().get();
    }

    /**
     * ShadowLog keeps every log of the test, so a second call in the same test also returns the
     * first call's lines. Idling runs the main looper, which delivers the Meizu channel's
     * broadcast.
     */
    private List<String> tokensOnPhoneOf(String maker) {
        ShadowBuild.setManufacturer(maker);
        PushInitializer.init(app);
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag("a").stream().map(log -> log.msg).filter(msg -> msg.startsWith("push type:")).collect(Collectors.toList());
    }

    @Test
    public void vendorTapWithTheAppAliveSendsTheMessageToFlutter() throws InterruptedException {
        // Started first, so MainActivity's engine exists when the vendor tap arrives.
        DartExecutor dart = FlutterSide.start();
        assertTrue(openedByVendor(MESSAGE).isFinishing());
        assertEquals(MESSAGE, FlutterSide.received(dart, "rhinodata_android").arguments);
    }

    @Test
    public void vendorTapWithTheAppNotAliveStartsItWithTheMessage() throws InterruptedException {
        assertTrue(openedByVendor(MESSAGE).isFinishing());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // Starting MainActivity with that intent lets its onCreate forward the message.
        DartExecutor dart = Robolectric.buildActivity(MainActivity.class, started).setup().get().getFlutterEngine().getDartExecutor();
        assertEquals(MESSAGE, FlutterSide.received(dart, "rhinodata_android").arguments);
    }

    @Test
    public void makersChannelReportsItsToken() {
        List<String> tokens = tokensOnPhoneOf("Xiaomi");
        assertEquals(1, tokens.size());
        assertTrue(tokens.get(0).matches("push type:xiaomi token:.+"));
    }

    @Test
    public void meizuTokenComesThroughItsReceiverAndAnotherMakerHasNone() {
        // Samsung has no channel, so nothing is logged, and the Meizu call below still finds
        // exactly one line.
        assertTrue(tokensOnPhoneOf("samsung").isEmpty());
        List<String> tokens = tokensOnPhoneOf("Meizu");
        assertEquals(1, tokens.size());
        assertTrue(tokens.get(0).matches("push type:meizu token:.+"));
    }
}

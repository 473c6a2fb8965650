/*
 * Checks how push messages reach the user and Flutter, driving the Umeng agent that the running
 * app set up. Before each test the app is started and registered. A delivered notification must
 * show and set the badge. A tap that opens the app or an activity must clear the badge and send
 * the message JSON to Flutter, while other messages and taps must do neither. On Huawei and honor
 * phones the badge must go through the launcher's provider.
 */
package com.torlavia.rhinodata_flutter_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.torlavia.rhinodata_flutter_app.badge.BadgeManager;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.List;
import java.util.stream.Collectors;

import io.flutter.embedding.engine.dart.DartExecutor;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    /**
     * One notification message with badge 3. Tests derive the other cases by string replacement,
     * for example go_app to go_url, or notification to custom, which changes only display_type
     * because that word appears nowhere else.
     */
    private static final String NOTIFICATION = "{\"display_type\":\"notification\",\"body\":{\"title\":\"新消息\",\"text\":\"你好\","
            + "\"after_open\":\"go_app\",\"activity\":\"" + MainActivity.class.getName() + "\",\"url\":\"https://example.com\",\"set_badge\":3}}";
    private final Application app = RuntimeEnvironment.getApplication();
    private PushAgent agent;
    private DartExecutor dart;

    @Before
    public void register() throws InterruptedException {
        dart = FlutterSide.registered();
        // Same application context, so getInstance returns the agent the app already uses rather
        // than a fresh one with default handlers.
        agent = PushAgent.getInstance(app);
    }

    /**
     * Badge broadcasts recorded so far in this test, oldest first.
     */
    private List<Intent> badgeUpdates() {
        return shadowOf(app).getBroadcastIntents().stream()
                .filter(intent -> "android.intent.action.BADGE_COUNT_UPDATE".equals(intent.getAction())).collect(Collectors.toList());
    }

    /**
     * Plays a tap on the notification through whichever click handler the agent holds.
     */
    private void tap(String afterOpen) throws Exception {
        agent.getNotificationClickHandler().handleMessage(app, new UMessage(new JSONObject(NOTIFICATION.replace("go_app", afterOpen))));
    }

    @Test
    public void notificationMessageIsShownAndSetsTheBadge() throws Exception {
        agent.deliver(NOTIFICATION);
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("新消息", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // Robolectric's manufacturer is neither huawei nor honor here, so the badge goes out as
        // the broadcast; the count 3 comes from set_badge.
        Intent badge = badgeUpdates().get(0);
        assertEquals(3, badge.getIntExtra("badge_count", -1));
        assertEquals(app.getPackageName(), badge.getStringExtra("badge_count_package_name"));
        assertEquals(MainActivity.class.getName(), badge.getStringExtra("badge_count_class_name"));
    }

    @Test
    public void tapOpeningTheAppOrAnActivityClearsTheBadgeAndSendsTheMessageToFlutter() throws Exception {
        for (String afterOpen : new String[] {"go_app", "go_activity"}) {
            tap(afterOpen);
            String sent = (String) FlutterSide.received(dart, "rhinodata_android").arguments;
            assertEquals(afterOpen, new JSONObject(sent).getJSONObject("body").getString("after_open"));
            // A tap sends count 0, which clears the badge.
            assertEquals(0, badgeUpdates().get(0).getIntExtra("badge_count", -1));
            // Resets both records so that the next pass's get(0) and received() see only its own
            // tap.
            dart.received.clear();
            shadowOf(app).clearBroadcastIntents();
        }
    }

    @Test
    public void customMessageMessageWithoutBadgeUrlTapAndDismissalSendNothing() throws Exception {
        agent.deliver(NOTIFICATION.replace("notification", "custom"));
        agent.deliver(NOTIFICATION.replace(",\"set_badge\":3", ""));
        tap("go_url");
        agent.getNotificationClickHandler().dismissNotification(app, new UMessage(new JSONObject(NOTIFICATION)));
        // Runs anything these steps posted to the main thread before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // Only the badge-less notification is shown: the custom message shows none, and neither
        // the go_url tap nor the dismissal shows one.
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().size());
        assertTrue(badgeUpdates().isEmpty());
        // The one call is rhinodata_deviceID, from registration in register(); nothing has been
        // sent since.
        assertEquals(1, dart.received.size());
    }

    @Test
    public void huaweiAndHonorSetTheBadgeThroughTheirLaunchersProvider() {
        ShadowBuild.setManufacturer("HUAWEI");
        Launcher refusing = new Launcher();
        refusing.refuses = true;
        ShadowContentResolver.registerProviderInternal("com.huawei.android.launcher.settings", refusing);
        // The refusing provider throws SecurityException; setBadgeCount must catch and log it, so
        // the test goes on.
        BadgeManager.getInstance().setBadgeCount(app, 7); // logged, not thrown
        for (String maker : new String[] {"huawei", "hihonor"}) {
            // hihonor becomes HONOR, whose launcher authority is
            // com.hihonor.android.launcher.settings; huawei stays HUAWEI.
            ShadowBuild.setManufacturer(maker.replace("hi", "").toUpperCase());
            Launcher launcher = new Launcher();
            ShadowContentResolver.registerProviderInternal("com." + maker + ".android.launcher.settings", launcher);
            BadgeManager.getInstance().setBadgeCount(app, 7);
            assertEquals(7, launcher.badge.getInt("badgenumber"));
            assertEquals(app.getPackageName(), launcher.badge.getString("package"));
            assertEquals(MainActivity.class.getName(), launcher.badge.getString("class"));
        }
        // These makers never get the broadcast.
        assertTrue(badgeUpdates().isEmpty());
    }

    /**
     * Fake launcher settings provider: it keeps the extras of the last change_badge call, or
     * throws when refuses is set.
     */
    public static class Launcher extends ContentProvider {
        Bundle badge;
        boolean refuses;

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            if (refuses) {
                throw new SecurityException("no badge permission");
            }
            if ("change_badge".equals(method)) {
                badge = extras;
            }
            return null;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}

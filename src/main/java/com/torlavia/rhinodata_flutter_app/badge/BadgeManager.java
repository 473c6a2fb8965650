/*
 * Sets the unread badge on the app icon for the launcher activity. On Huawei and honor phones the
 * count goes through a call to their launcher's content provider. Every other maker gets the
 * BADGE_COUNT_UPDATE broadcast, which carries the package and the launcher class.
 */
package com.torlavia.rhinodata_flutter_app.badge;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

public class BadgeManager {
    private static BadgeManager instance;
    private String logTag = "BadgeManager";

    private BadgeManager() {
    }

    /**
     * Lazily creates the one shared instance; synchronized, so concurrent first calls build only
     * one.
     */
    public synchronized static BadgeManager getInstance() {
        if (instance == null) {
            instance = new BadgeManager();
        }
        return instance;
    }

    /**
     * A negative count, such as the -1 a message without set_badge gives, is ignored; 0 is passed
     * on and clears the badge.
     */
    public void setBadgeCount(Context context, int count) {
        if (count < 0) {
            // 消息未设置角标
            return;
        }
        String packageName = context.getPackageName();
        // Names the launcher activity that the badge belongs to; in the tests this is
        // MainActivity.
        String launcherClass = context.getPackageManager().getLaunchIntentForPackage(packageName).getComponent().getClassName();
        String manufacturer = Build.MANUFACTURER.toLowerCase();

        if (manufacturer.equals("huawei") || manufacturer.equals("honor")) {
            // Honor's provider authority starts with com.hihonor, so an honor phone can't use
            // Huawei's.
            String launcher = manufacturer.equals("honor") ? "com.hihonor.android.launcher" : "com.huawei.android.launcher";
            Bundle extra = new Bundle();
            extra.putString("package", packageName);
            extra.putString("class", launcherClass);
            extra.putInt("badgenumber", count);
            // Errors from the provider call, such as a SecurityException when the launcher
            // refuses, are logged rather than thrown, so a refused badge never stops the caller.
            try {
                context.getContentResolver().call(Uri.parse("content://" + launcher + ".settings/badge/"), "change_badge", null, extra);
            } catch (Exception e) {
                Log.e(logTag, "设置角标失败: " + e);
            }
        } else {
            Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
            intent.putExtra("badge_count", count);
            intent.putExtra("badge_count_package_name", packageName);
            intent.putExtra("badge_count_class_name", launcherClass);
            context.sendBroadcast(intent);
        }
    }
}

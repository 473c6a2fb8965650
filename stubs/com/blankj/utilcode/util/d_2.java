// Stand-in for blankj utilcode's AppUtils (obfuscated as d_2): brings a package's app to the front.
package com.blankj.utilcode.util;

import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;

public final class d_2 {
    public static void a(String packageName) {
        Context context = ActivityThread.currentApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}

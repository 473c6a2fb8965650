// Stand-in for blankj utilcode's ActivityUtils (obfuscated as a): whether an activity of a class is alive in this process.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.ActivityThread;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.Map;

public final class a {
    public static boolean b(Class<? extends Activity> clz) {
        try {
            Field records = ActivityThread.class.getDeclaredField("mActivities");
            records.setAccessible(true);
            for (Object record : ((Map<?, ?>) records.get(ActivityThread.currentActivityThread())).values()) {
                Field field = record.getClass().getDeclaredField("activity");
                field.setAccessible(true);
                Activity activity = (Activity) field.get(record);
                if (activity != null && activity.getClass().equals(clz) && !activity.isFinishing()) {
                    return true;
                }
            }
        } catch (ReflectiveOperationException e) {
            Log.e("ActivityUtils", "activities unreadable: " + e);
        }
        return false;
    }
}

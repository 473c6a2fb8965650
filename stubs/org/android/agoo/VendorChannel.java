// Stand-in shared by the phone makers' push channels: a channel works only on its maker's phone and reports its token to Umeng.
package org.android.agoo;

import android.content.Context;
import android.os.Build;

import com.umeng.message.PushAgent;

import java.util.UUID;

public final class VendorChannel {
    public static boolean onPhoneOf(String maker) {
        return Build.MANUFACTURER.equalsIgnoreCase(maker);
    }

    public static String token(Context context, String maker, String... keys) {
        return UUID.nameUUIDFromBytes((maker + String.join(",", keys) + context.getPackageName()).getBytes()).toString();
    }

    public static void report(Context context, String maker, String token) {
        PushAgent.getInstance(context).getThirdTokenCallback().onToken(maker, token);
    }

    /** Registers with a maker's push server, which answers at once with the token. */
    public static void register(Context context, String maker, String... keys) {
        if (onPhoneOf(maker)) {
            report(context, maker, token(context, maker, keys));
        }
    }
}

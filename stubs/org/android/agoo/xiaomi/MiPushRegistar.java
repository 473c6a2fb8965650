// Stand-in for the xiaomi push channel's register: registers on a xiaomi phone only.
package org.android.agoo.xiaomi;

import android.content.Context;

import org.android.agoo.VendorChannel;

public class MiPushRegistar {
    public static void register(Context context, String appId, String appKey) {
        VendorChannel.register(context, "xiaomi", appId, appKey);
    }
}

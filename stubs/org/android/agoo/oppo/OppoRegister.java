// Stand-in for the oppo push channel's register: registers on a oppo phone only.
package org.android.agoo.oppo;

import android.content.Context;

import org.android.agoo.VendorChannel;

public class OppoRegister {
    public static void register(Context context, String appKey, String appSecret) {
        VendorChannel.register(context, "oppo", appKey, appSecret);
    }
}

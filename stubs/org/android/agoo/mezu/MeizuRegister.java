// Stand-in for the Meizu push channel's register: on a Meizu phone, the channel answers with a broadcast to the app's Meizu receiver.
package org.android.agoo.mezu;

import android.content.Context;
import android.content.Intent;

import org.android.agoo.VendorChannel;

public class MeizuRegister {
    public static void register(Context context, String appId, String appKey) {
        if (VendorChannel.onPhoneOf("meizu")) {
            context.sendBroadcast(new Intent(MeizuPushReceiver.REGISTER_FEEDBACK).setPackage(context.getPackageName())
                    .putExtra("pushId", VendorChannel.token(context, "meizu", appId, appKey)));
        }
    }
}

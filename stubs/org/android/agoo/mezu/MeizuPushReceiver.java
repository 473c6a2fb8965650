// Stand-in for the Meizu push channel's receiver: reports the push id that the channel's registration broadcast carries.
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.android.agoo.VendorChannel;

public class MeizuPushReceiver extends BroadcastReceiver {
    public static final String REGISTER_FEEDBACK = "com.meizu.flyme.push.intent.REGISTER.FEEDBACK";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (REGISTER_FEEDBACK.equals(intent.getAction())) {
            VendorChannel.report(context, "meizu", intent.getStringExtra("pushId"));
        }
    }
}

// Stand-in for the vivo push channel's register: registers on a vivo phone only.
package org.android.agoo.vivo;

import android.content.Context;

import org.android.agoo.VendorChannel;

public class VivoRegister {
    public static void register(Context context) {
        VendorChannel.register(context, "vivo");
    }
}

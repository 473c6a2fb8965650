// Stand-in for the honor push channel's register: registers on a honor phone only.
package org.android.agoo.honor;

import android.content.Context;

import org.android.agoo.VendorChannel;

public class HonorRegister {
    public static void register(Context context) {
        VendorChannel.register(context, "honor");
    }
}

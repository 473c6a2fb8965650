// Stand-in for the huawei push channel's register: registers on a huawei phone only.
package org.android.agoo.huawei;

import android.content.Context;

import org.android.agoo.VendorChannel;

public class HuaWeiRegister {
    public static void register(Context context) {
        VendorChannel.register(context, "huawei");
    }
}

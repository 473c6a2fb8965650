// Stand-in for blankj utilcode's StringUtils (obfuscated as n_2): a null-or-empty check.
package com.blankj.utilcode.util;

public final class n_2 {
    public static boolean a(String s) {
        return i_2.a(s);
    }
}

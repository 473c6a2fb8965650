// Stand-in for blankj utilcode's ObjectUtils (obfuscated as i_2): a null-or-empty check.
package com.blankj.utilcode.util;

public final class i_2 {
    public static boolean a(String s) {
        return s == null || s.isEmpty();
    }
}

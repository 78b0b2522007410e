package com.selviro.lib.util;

import java.util.regex.Pattern;

/** Text checks used by the input forms. */
public class StringUtil {
    public static boolean isNullOrEmpty(String str) {
        return str == null || str.trim().isEmpty();
    }

    /** True when the whole of {@code str} matches {@code regex}. */
    public static boolean isMatch(String str, String regex) {
        return str != null && Pattern.matches(regex, str);
    }
}

package com.selviro.lib.util;

import java.util.HashMap;
import java.util.Map;

/** Keeps the last permission-request result per request key. */
public class PermissionsUtil {
    private static final Map<String, Map<String, Boolean>> results = new HashMap<>();

    public static synchronized void onPermissionResult(String key, Map<String, Boolean> result) {
        results.put(key, result);
        for (Map.Entry<String, Boolean> e : result.entrySet()) {
            if (!Boolean.TRUE.equals(e.getValue())) LogUtil.info("PermissionsUtil", key + " denied " + e.getKey());
        }
    }
}

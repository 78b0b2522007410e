package com.selviro.lib.util;

import com.google.gson.Gson;

/** One shared Gson instance. */
public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }
}

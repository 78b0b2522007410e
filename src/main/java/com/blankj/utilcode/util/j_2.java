package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.selviro.lib.util.ContextUtil;

import java.util.HashMap;

/** A named preferences file; a(name) gives the one instance per name, whose field a is the file. */
public final class j_2 {
    private static final HashMap<String, j_2> FILES = new HashMap<>();

    public final SharedPreferences a;

    private j_2(SharedPreferences preferences) {
        this.a = preferences;
    }

    public static synchronized j_2 a(String name) {
        j_2 file = FILES.get(name);
        if (file == null) {
            file = new j_2(ContextUtil.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE));
            FILES.put(name, file);
        }
        return file;
    }
}

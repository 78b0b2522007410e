/*
 * Static wrappers around one shared j_2 instance. fromJson passes the text and a TypeToken for the
 * given Type to its c method. toJson passes a collection and its Type to h.
 */
package app.audio;

import com.google.gson.j_2;

import java.lang.reflect.Type;
import java.util.Collection;

import com.google.gson.reflect.TypeToken;

public abstract class JsonUtil {
    public static final j_2 gson = new j_2();

    public static Object fromJson(String json, Type typeOfT) {
        j_2 instance = gson;
        instance.getClass();
        return instance.c(json, TypeToken.get(typeOfT));
    }

    public static String toJson(Collection src, Type typeOfSrc) {
        return gson.h(src, typeOfSrc);
    }
}

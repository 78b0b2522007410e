package com.google.gson;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/** The app's JSON converter over Gson: g/h write JSON, b/c read it. */
public final class j_2 {
    private final Gson gson = new Gson();

    /** JSON of any object. */
    public String g(Object src) {
        return gson.toJson(src);
    }

    /** JSON of src written as the given type. */
    public String h(Object src, Type typeOfSrc) {
        return gson.toJson(src, typeOfSrc);
    }

    /** Reads json as an instance of type; null for null json. */
    public Object b(String json, Class<?> type) {
        return gson.fromJson(json, type);
    }

    /** Reads json as the type the token carries. */
    public Object c(String json, TypeToken<?> type) {
        return gson.fromJson(json, type.getType());
    }
}

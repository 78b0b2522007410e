package com.blankj.utilcode.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/** Parses JSON text into a tree. */
public final class c_2 {
    private c_2() {
    }

    /** The JSON tree of text; throws JsonSyntaxException for text that is not JSON. */
    public static JsonElement a(String text) {
        return JsonParser.parseString(text);
    }
}

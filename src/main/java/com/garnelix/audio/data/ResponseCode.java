/*
 * Maps numeric result codes to localized message text. The int constants name the codes, strIdMap
 * pairs most of them with a string resource ID, and getCodeString turns a code into text through a
 * caller-supplied Context. Several codes share one message, so the exact code cannot be recovered
 * from the text shown.
 */
package com.garnelix.audio.data;

import android.content.Context;

import com.garnelix.audio.R;

import java.util.HashMap;
import java.util.Map;

public class ResponseCode {

    public static final int SUCCESS = 0;

    public static final int USERNAME_HAS_EXISTED = 2002;

    public static final int USER_ERROR = 2003;

    public static final int CODE_TYPE_ERROR = 2004;
    public static final int USER_ID_FORMAT_ERROR = 2005;

    public static final int CODE_EXPIRED = 2008;
    public static final int CODE_ERROR = 2009;

    public static final int VCODE_FREQUENTLY_SENT = 2014;
    public static final int PASSWORD_ERROR = 2025;

    public static final int OLD_PASSWORD_ERROR = 2038;
    public static final int USER_ID_HAS_EXISTED = 2034;

    /**
     * Built with a double-brace initializer, which creates an anonymous HashMap subclass. The map
     * is public, static and mutable, so entries put from elsewhere change what getCodeString
     * returns. SUCCESS has no entry.
     */
    public static Map<Integer, Integer> strIdMap = new HashMap<Integer, Integer>() {
        {
            put(USER_ERROR, R.string.user_not_exist);
            put(PASSWORD_ERROR, R.string.password_error);
            put(CODE_ERROR, R.string.vcode_error);

            // CODE_EXPIRED and CODE_TYPE_ERROR reuse the CODE_ERROR message, so all three codes
            // display identical text.
            put(CODE_EXPIRED, R.string.vcode_error);
            put(CODE_TYPE_ERROR, R.string.vcode_error);
            put(USERNAME_HAS_EXISTED, R.string.user_already_register);

            put(OLD_PASSWORD_ERROR, R.string.old_password_error);
            put(USER_ID_HAS_EXISTED, R.string.user_already_register);

            put(USER_ID_FORMAT_ERROR, R.string.mobile_number_format_error);

            put(VCODE_FREQUENTLY_SENT, R.string.vcode_wait_tips);


        }
    };

    /**
     * Unmapped codes such as SUCCESS (0) yield the literal "Error!". For example, 2009 finds
     * R.string.vcode_error and returns that resource resolved through context.getString.
     */
    public static String getCodeString(Context context, int code) {
        if (!strIdMap.containsKey(code)) {
            return "Error!";
        }
        Integer strId = strIdMap.get(code);
        // Covers a key that is present with a null value, which a put(code, null) elsewhere would
        // create and which containsKey alone does not catch.
        if (strId == null) {
            return "Error!";
        }
        return context.getString(strId);
    }
}

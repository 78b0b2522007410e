package com.selviro.lib.util;

import java.nio.charset.StandardCharsets;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Password hashing before it is sent to the server. */
public class SecretUtil {
    /** HMAC-SHA1 of {@code data} with {@code key}, as lower-case hex; null if the JVM lacks it. */
    public static String genHmacSha1(String data, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] out = mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
            return ByteUtil.bytesToHexString(out).toLowerCase();
        } catch (Exception e) {
            LogUtil.error("SecretUtil", "genHmacSha1 " + e.getMessage());
            return null;
        }
    }
}

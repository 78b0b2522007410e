/*
 * Looks up Shift_JIS, GB2312 and EUC-JP once at class load, keeping null for any the runtime does
 * not support, and records whether the default charset is one of the two Japanese ones.
 */
package text.charset;

import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

public abstract class CharsetUtils {

    public static final Charset DEFAULT_CHARSET = Charset.defaultCharset();
    public static final Charset SJIS_CHARSET;
    public static final Charset GB2312_CHARSET;
    // true when the platform default is Shift_JIS or EUC-JP
    public static final boolean isDefaultCjkCharset;

    static {
        Charset sjisCharset = null;
        try {
            // forName throws UnsupportedCharsetException for a valid but unsupported name, and the
            // field then stays null.
            sjisCharset = Charset.forName("SJIS");
        } catch (UnsupportedCharsetException e) {
            // ignore
        }
        SJIS_CHARSET = sjisCharset;

        Charset gb2312Charset = null;
        try {
            gb2312Charset = Charset.forName("GB2312");
        } catch (UnsupportedCharsetException e) {
            // ignore
        }
        GB2312_CHARSET = gb2312Charset;

        Charset eucJpCharset = null;
        try {
            eucJpCharset = Charset.forName("EUC_JP");
        } catch (UnsupportedCharsetException e) {
            // ignore
        }

        // The null checks keep equals off a missing charset; EUC-JP is used only here and not kept
        // in a field.
        isDefaultCjkCharset = (SJIS_CHARSET != null && SJIS_CHARSET.equals(DEFAULT_CHARSET))
                || (eucJpCharset != null && eucJpCharset.equals(DEFAULT_CHARSET));
    }
}

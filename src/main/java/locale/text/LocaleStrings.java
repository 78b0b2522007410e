/*
 * Returns the label at an index from a string table chosen by a fixed locale; out-of-range indexes
 * return an empty string.
 */
package locale.text;

import java.util.Locale;

public abstract class LocaleStrings {
    public static final Locale defaultLocale = Locale.CHINA;

    public static String getLocalizedString(int index) {
        String[] labels = app.app.CommonUtils.errorLabels;
        // With defaultLocale set to Locale.CHINA, neither condition matches, so errorLabels is
        // always the table used.
        if (defaultLocale.equals(Locale.US))
            labels = app.storage.CursorQueryUtil.labels;
        else if (defaultLocale.equals(Locale.TRADITIONAL_CHINESE))
            labels = language.LanguageCodes.traditionalLabels;
        if (index < 0 || index >= labels.length)
            return "";
        return labels[index];
    }

}

package language;

import android.app.Application;

import com.selviro.lib.util.MultiLanguageUtils;

import java.util.Locale;

/** Language numbers the account server takes, and the app-wide language set-up. */
public final class LanguageCodes {
    public static final int CHINESE = 1;
    public static final int ENGLISH = 2;
    /** Traditional-Chinese wording of CommonUtils.errorLabels, index for index. */
    public static final String[] traditionalLabels = new String[]{"錯誤碼", "發生未知錯誤"};

    private LanguageCodes() {
    }

    /** Chinese (any region) gives 1, every other language 2. */
    public static int fromLocale(Locale locale) {
        return locale != null && Locale.CHINESE.getLanguage().equals(locale.getLanguage()) ? CHINESE : ENGLISH;
    }

    public static int getLanguageCode(Locale locale) {
        return fromLocale(locale);
    }

    /** Applies the language the user saved (none saved: the system's stays) to the application. */
    public static void init(Application application) {
        Locale saved = MultiLanguageUtils.getLanguageSetting();
        if (!saved.getLanguage().isEmpty()) {
            MultiLanguageUtils.changeLanguage(application, saved.getLanguage(), saved.getCountry());
        }
    }
}

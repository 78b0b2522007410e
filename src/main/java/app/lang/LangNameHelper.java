package app.lang;

import android.content.Context;

import com.garnelix.audio.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selviro.ai.data.LanguageListItem;

import java.util.ArrayList;

/**
 * The languages of the translation screens, with the codes each speech service uses for them:
 * lang (the app's code), itsLang (machine translation), language/accent/domain (real-time
 * recognition), aiAsrLang (the language tag in recognition results) and raasrChannel (file
 * transcription).
 */
public final class LangNameHelper {
    // lang, itsLang, language, accent, aiAsrLang, raasrChannel, TTS code, TTS speaker
    private static final String[][] TABLE = {
            {"cn", "cn", "cn", "mandarin", "cn", "iflyrec_voice_cn_10m_ed", "zh", "xiaoyan"},
            {"en", "en", "en", "mandarin", "en", "iflyrec_voice_en_10m_ed", "en", "catherine"},
            {"cn_cantonese", "yue", "cn_cantonese", "cantonese", "yue", "iflyrec_voice_cantonese_10m_ed", "yue", "xiaomei"},
            {"ja", "ja", "ja", "mandarin", "ja", "iflyrec_voice_ja_10m_ed", "ja", "x2_jajp_zhongcun"},
            {"ko", "ko", "ko", "mandarin", "ko", "iflyrec_voice_ko_10m_ed", "ko", "x2_kokr_kyungjin"},
            {"fr", "fr", "fr", "mandarin", "fr", "iflyrec_voice_fr_10m_ed", "fr", "x2_frfr_mariane"},
            {"es", "es", "es", "mandarin", "es", "iflyrec_voice_es_10m_ed", "es", "x2_eses_aurora"},
            {"ru", "ru", "ru", "mandarin", "ru", "iflyrec_voice_ru_10m_ed", "ru", "x2_ruru_keshu"},
            {"de", "de", "de", "mandarin", "de", "iflyrec_voice_de_10m_ed", "de", "x2_dede_bennet"},
            {"it", "it", "it", "mandarin", "it", "iflyrec_voice_it_10m_ed", "it", ""},
            {"ar", "ar", "ar", "mandarin", "ar", "iflyrec_voice_ar_10m_ed", "ar", ""},
            {"th", "th", "th", "mandarin", "th", "iflyrec_voice_th_10m_ed", "th", ""},
            {"vi", "vi", "vi", "mandarin", "vi", "iflyrec_voice_vi_10m_ed", "vi", ""},
            {"id", "id", "id", "mandarin", "id", "iflyrec_voice_id_10m_ed", "id", ""},
            {"pl", "pl", "pl", "mandarin", "pl", "iflyrec_voice_pl_10m_ed", "pl", ""},
            {"cs", "cs", "cs", "mandarin", "cs", "iflyrec_voice_cs_10m_ed", "cs", ""},
            {"uk", "uk", "uk", "mandarin", "uk", "iflyrec_voice_uk_10m_ed", "uk", ""},
            {"cn_tw", "cht", "cn", "mandarin", "cn", "iflyrec_voice_cn_10m_ed", "zh", "xiaoyan"},
    };
    private static final int[] NAMES = {
            R.string.language_select_chinese_simplified, R.string.language_select_english,
            R.string.language_cantonese, R.string.language_select_japanese, R.string.language_select_korean,
            R.string.language_select_french, R.string.language_select_spanish, R.string.language_select_russian,
            R.string.language_select_german, R.string.language_select_italian, R.string.language_select_arabic,
            R.string.language_select_thai, R.string.language_select_vietnamese, R.string.language_select_indonesian,
            R.string.language_select_polish, R.string.language_select_czech, R.string.language_select_ukrainian,
            R.string.language_select_chinese_traditional,
    };
    /** Languages that real-time recognition (and so the live screens) supports. */
    private static final int REALTIME_COUNT = 9;
    /** Chinese and English: listed first in the language picker. */
    private static final int PREFERRED_COUNT = 2;

    public static final ArrayList<LanguageListItem> allLanguages = build(0, TABLE.length);
    public static final ArrayList<LanguageListItem> preferredLanguages = build(0, PREFERRED_COUNT);

    private static ArrayList<LanguageListItem> build(int from, int to) {
        Gson gson = new Gson();
        ArrayList<LanguageListItem> list = new ArrayList<>();
        for (int i = from; i < to; i++) {
            String[] row = TABLE[i];
            JsonObject o = new JsonObject();
            o.addProperty("lang", row[0]);
            o.addProperty("itsLang", row[1]);
            o.addProperty("language", row[2]);
            o.addProperty("accent", row[3]);
            o.addProperty("domain", "ist_ed_open");
            o.addProperty("aiAsrLang", row[4]);
            o.addProperty("raasrChannel", row[5]);
            o.addProperty("langNameResId", NAMES[i]);
            o.addProperty("areaImageResId", R.drawable.ic_language);
            list.add(gson.fromJson(o, LanguageListItem.class));
        }
        return list;
    }

    private static int indexOf(String lang) {
        for (int i = 0; i < TABLE.length; i++) {
            if (TABLE[i][0].equals(lang)) {
                return i;
            }
        }
        return -1;
    }

    // Every list getter hands out a fresh copy, so a screen may filter or mark its own.
    public static ArrayList<LanguageListItem> getLanguageList() {
        return new ArrayList<>(allLanguages);
    }

    public static ArrayList<LanguageListItem> getLanguages() {
        return getLanguageList();
    }

    public static ArrayList<LanguageListItem> getList() {
        return getLanguageList();
    }

    public static ArrayList<LanguageListItem> getLangList() {
        return getLanguageList();
    }

    public static ArrayList<LanguageListItem> currentLanguage() {
        return getLanguageList();
    }

    public static ArrayList<LanguageListItem> currentLang() {
        return getLanguageList();
    }

    /** Languages of file transcription (every language with a transcription channel). */
    public static ArrayList<LanguageListItem> getLocalLanguages() {
        return build(0, TABLE.length - 1);
    }

    public static ArrayList<LanguageListItem> getRealtimeLanguages() {
        return build(0, REALTIME_COUNT);
    }

    /** The item with this app language code in list, or null. */
    public static LanguageListItem findItem(String lang, ArrayList<LanguageListItem> list) {
        if (lang == null || list == null) {
            return null;
        }
        for (LanguageListItem item : list) {
            if (lang.equals(item.getLang())) {
                return item;
            }
        }
        return null;
    }

    public static LanguageListItem findLanguage(String lang, ArrayList<LanguageListItem> list) {
        return findItem(lang, list);
    }

    public static LanguageListItem findByCode(String lang, ArrayList<LanguageListItem> list) {
        return findItem(lang, list);
    }

    /** The shown name of a language code; the code itself when it is unknown. */
    public static String getDisplayName(Context context, String lang) {
        int i = indexOf(lang);
        return i < 0 ? String.valueOf(lang) : context.getString(NAMES[i]);
    }

    public static String displayName(Context context, String lang) {
        return getDisplayName(context, lang);
    }

    public static String getName(Context context, String lang) {
        return getDisplayName(context, lang);
    }

    public static String getLangName(Context context, String lang) {
        return getDisplayName(context, lang);
    }

    public static String getLanguageName(Context context, String lang) {
        return getDisplayName(context, lang);
    }

    /** The speech-synthesis language code, or null when synthesis doesn't speak it. */
    public static String getTtsCode(String lang) {
        int i = indexOf(lang);
        return i < 0 || TABLE[i][7].isEmpty() ? null : TABLE[i][6];
    }

    /** The speech-synthesis voice for the language, or null when there is none. */
    public static String getSpokesman(String lang) {
        int i = indexOf(lang);
        return i < 0 || TABLE[i][7].isEmpty() ? null : TABLE[i][7];
    }
}

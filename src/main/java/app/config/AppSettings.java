/*
 * Holds the app's mutable settings as public fields: screen toggles, account details, WeChat
 * credentials and the chosen server region, with the shared object kept in SettingsHolder. The
 * only logic is setServerType. It does nothing until serverTypeReady is true. It then picks
 * serverType and overseas from the authorisation state in AuthManagerHolder.INSTANCE and saves
 * serverType under the key server_type through ConfigHolder.
 */
package app.config;

import android.os.LocaleList;

import com.garnelix.audio.data.SimpleLocation;
import app.constants.Constants;
import app.prefs.ConfigHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public final class AppSettings {
    /**
     * EnqueueTask reads this when it runs, not when it is built, so a change made before a queued
     * task runs affects that task.
     */
    public int appMode;

    public String assistantName = "小星小星";
    public String assistantAlias = "小星小星";
    public boolean showGuide = true;
    public final HashMap languageNames = new HashMap();
    public final HashMap voiceNames = new HashMap();
    /**
     * setServerType returns without changing or saving anything while this is false.
     */
    public boolean serverTypeReady;
    public final HashMap serverNames = new HashMap();
    public boolean enableNotify = false;
    public boolean enableVibrate = false;
    public boolean enableSound = true;
    public boolean enableAnimation = true;
    public boolean debugMode = false;
    public final SimpleLocation location = new SimpleLocation();
    public boolean overseas;

    public boolean autoPlay = true;
    public boolean showSubtitle = false;
    public boolean showTimestamp = false;
    public boolean recordOnStart = false;
    public boolean keepScreenOn = false;
    /**
     * A format template with four %s slots, filled in the order user id, time, sign and language.
     */
    public String webUrlTemplate = "https://ai.app.example/h6/#/?channel=original&userId=%s&time=%s&sign=%s&lang=%s";
    public boolean enableHistory = true;
    public boolean enableCloud = true;
    public boolean enableAutoTag = true;
    public int sortOrder;
    public boolean autoSave;
    public boolean darkMode;
    public List history = new ArrayList();
    public boolean firstLaunch = false;
    public boolean privacyAccepted = false;
    public boolean vipActive = false;
    public boolean enableFeedback = true;
    // Which rows the AI settings screen shows; all shown unless a build turns one off.
    public boolean showPolicyLinks = true;
    public boolean showBroadcastPreference = true;
    public boolean showContactUs = true;
    public boolean showVersion = true;
    public boolean showVoiceAssistant = true;
    public boolean showSwitchLicense = true;
    public boolean showServerType = true;
    public boolean showLanguageSelect = true;
    public String userId;
    public String token;
    // The licence calls send these three as the device's dev_cid, dev_bid and dev_pid.
    public String nickname;
    public String avatarUrl;
    public String phone;
    public String email;
    public String region;
    public int serverType;
    /** Name of the earbud whose authorisation is being bought (the payment screen shows it). */
    public String deviceName;
    /** The app's current language, set at start-up. */
    public Locale nowLanguage;

    public void setNowLanguage(Locale locale) {
        this.nowLanguage = locale;
    }

    /** The WeChat app id and secret that the login, pay and result screens use (placeholders, as on the earbud side). */
    public String appId = "YOUR_WECHAT_APP_ID";
    public String appSecret = "YOUR_WECHAT_APP_SECRET";

    /**
     * Synchronized on this object, so two callers cannot interleave their writes of serverType,
     * overseas and the saved value.
     */
    public synchronized void setServerType(int type) {
        if (!this.serverTypeReady) {
            return;
        }
        AuthManager authManager = AuthManagerHolder.INSTANCE;
        // When the user is not authorised, the requested type is kept as given and overseas is not
        // touched.
        if (!authManager.isAuthorized()) {
            this.serverType = type;
        } else {
            // When authorised, the remaining count decides the region. 0 forces the domestic
            // server and TYPE_OVERSEAS forces the overseas one. TYPE_AUTO honours the request, and
            // any other count changes nothing before the save.
            int remainingCount = authManager.remainingCount;
            String str = Constants.DEFAULT_NAME;
            if (remainingCount == 0) {
                this.overseas = false;
                this.serverType = Constants.SERVER_DOMESTIC;
            } else if (remainingCount == Constants.TYPE_OVERSEAS) {
                this.overseas = true;
                this.serverType = Constants.SERVER_OVERSEAS;
            } else if (remainingCount == Constants.TYPE_AUTO) {
                // overseas follows the request for 0 and the two server constants, and is left
                // unchanged for any other value.
                this.serverType = type;
                // 0 follows the system language
                if (type == 0) {
                    // Only the language of the first system locale is compared with Chinese, so
                    // zh-CN and zh-TW both give overseas false, while en-US gives true.
                    String language = LocaleList.getDefault().get(0).getLanguage();
                    this.overseas = !Locale.SIMPLIFIED_CHINESE.getLanguage().equals(language);
                } else if (type == Constants.SERVER_DOMESTIC) {
                    this.overseas = false;
                } else if (type == Constants.SERVER_OVERSEAS) {
                    this.overseas = true;
                }
            }
        }
        // Reached on every path past the ready check, including the cases that change nothing, so
        // the stored value matches the field.
        ConfigHolder.getInstance().putInt2("server_type", this.serverType);
    }
}

package com.selviro.ai;

import android.content.Context;
import android.content.Intent;

import com.iflytek.aikit.core.ErrType;
import com.selviro.ai.ui.AIHomeActivity;
import com.selviro.lib.util.ContextUtil;
import com.selviro.lib.util.LogUtil;

/**
 * Entry point of the AI feature: the host app configures it (auth type, device identity,
 * reporting, shown features), initialises it and opens the AI home screen. The speech kit is
 * only marked initialised for a non-empty app id / licence handed over after authorisation.
 */
public class FeatureAi {
    private static final String TAG = "FeatureAi";
    private static volatile FeatureAi instance;

    private Context context;
    private int authType;
    private boolean showDeepSeek;
    private boolean showRecordSummary;
    private boolean useUmReport;
    private String umAppKey;
    private boolean reportInit;
    private String authId;
    private String authCode;
    private String license;
    private String deviceId;
    private String deviceType;
    private String brandId;
    private String productId;
    private String sdkAppId;
    private volatile boolean aiKitInit;

    public static FeatureAi getInstance() {
        if (instance == null) {
            synchronized (FeatureAi.class) {
                if (instance == null) instance = new FeatureAi();
            }
        }
        return instance;
    }

    public FeatureAi setAuthType(int authType) {
        this.authType = authType;
        app.config.AuthManagerHolder.INSTANCE.authType = authType;
        return this;
    }

    public FeatureAi setShowDeepSeek(boolean show) {
        this.showDeepSeek = show;
        return this;
    }

    public FeatureAi setShowRecordSummary(boolean show) {
        this.showRecordSummary = show;
        return this;
    }

    public FeatureAi setUseUmReport(boolean use) {
        this.useUmReport = use;
        return this;
    }

    public FeatureAi setUmAppKey(String key) {
        this.umAppKey = key;
        return this;
    }

    public FeatureAi setDeviceAuthInfo(String authId, String authCode, String license) {
        this.authId = authId;
        this.authCode = authCode;
        this.license = license;
        return this;
    }

    public FeatureAi setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public FeatureAi setDeviceModel(String deviceType, String brandId, String productId) {
        this.deviceType = deviceType;
        this.brandId = brandId;
        this.productId = productId;
        return this;
    }

    /** Keeps the application context that the AI screens and services use and opens their preferences. */
    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (ContextUtil.getAppContext() == null) ContextUtil.setAppContext(this.context);
        app.work.ToastHelper.init(this.context);
        // The shared ConfigHolder (kind 18) keeps the AI settings and caches in these preferences.
        android.content.SharedPreferences preferences = this.context.getSharedPreferences("feature_ai", Context.MODE_PRIVATE);
        app.prefs.ConfigHolder.getInstance().primary = preferences;
        app.prefs.ConfigHolder.getInstance().secondary = preferences.edit();
        loadSettings();
        LogUtil.info(TAG, "init authType=" + authType + " showDeepSeek=" + showDeepSeek);
    }

    /**
     * Reads back the AI settings the settings screen saved (speech speed, broadcast preference,
     * voice wake-up, automatic broadcast, voice assistant, server type); unsaved ones get their
     * defaults. The server type can be changed once it is loaded.
     */
    private static void loadSettings() {
        app.prefs.ConfigHolder saved = app.prefs.ConfigHolder.getInstance();
        app.config.AppSettings settings = app.config.SettingsHolder.instance;
        settings.appMode = saved.getInt2("tts_voice_speed", 50);
        settings.sortOrder = saved.getInt2("broadcast_preference", 0);
        settings.darkMode = saved.getBoolean2("voice_wake_up", false);
        settings.autoPlay = saved.getBoolean2("automatic_broadcast", true);
        settings.enableAutoTag = saved.getBoolean2("voice_assistant_show", true);
        settings.serverType = saved.getInt2("server_type", 0);
        settings.serverTypeReady = true;
    }

    /** Usage reporting is switched on only when asked for and given an app key. */
    public void initDataReportManager(Context context) {
        if (this.context == null) init(context);
        reportInit = useUmReport && umAppKey != null && !umAppKey.isEmpty();
        LogUtil.info(TAG, "initDataReportManager " + reportInit);
    }

    /**
     * Starts the speech kit for an authorised app id / licence; an empty one is refused. The kit
     * counts as initialised only once its licence server reports success (handleAuthStateChange).
     */
    public void initSDK(String appId) {
        aiKitInit = false;
        if (appId == null || appId.isEmpty()) {
            LogUtil.error(TAG, "initSDK refused: no app id");
            sdkAppId = null;
            return;
        }
        sdkAppId = appId;
        LogUtil.info(TAG, "initSDK waiting for authorisation");
        // The kit reports its licence state to this listener (handleAuthStateChange).
        com.iflytek.aikit.core.AiHelper.getInst().registerListener(new app.viewmodel.ViewEventHandler(3, this));
    }

    public void unInitSDK(String appId) {
        if (sdkAppId != null && sdkAppId.equals(appId)) {
            sdkAppId = null;
            aiKitInit = false;
        }
    }

    public boolean isAIKitInit() {
        return aiKitInit;
    }

    /** The speech kit's licence result: code 0 authorises the started SDK, anything else refuses it. */
    public static void handleAuthStateChange(FeatureAi featureAi, ErrType type, int code) {
        featureAi.aiKitInit = code == 0 && featureAi.sdkAppId != null;
        LogUtil.info(TAG, "auth state " + type + " code " + code + " -> " + featureAi.aiKitInit);
    }

    /**
     * Opens the AI home screen for the configured device. The AI side reads the device from
     * AuthManager (the licence check, activation and payment: id, MAC, brand and product ids) and
     * AppSettings (the licence calls' dev_cid/dev_bid/dev_pid, the record summary entry, the
     * device row that follows the connected earbuds).
     */
    public void startAIHome() {
        app.config.AuthManager auth = app.config.AuthManagerHolder.INSTANCE;
        auth.setDeviceId(deviceId == null ? "" : deviceId);
        auth.mac = auth.deviceId;
        auth.bid = brandId == null ? "" : brandId;
        auth.pid = productId == null ? "" : productId;
        app.config.AppSettings settings = app.config.SettingsHolder.instance;
        settings.nickname = deviceType;
        settings.avatarUrl = brandId;
        settings.phone = productId;
        settings.keepScreenOn = showRecordSummary;
        settings.showSubtitle = true;
        Context ctx = context != null ? context : ContextUtil.getAppContext();
        Intent intent = new Intent(ctx, AIHomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("device_id", deviceId);
        intent.putExtra("auth_id", authId);
        intent.putExtra("auth_code", authCode);
        intent.putExtra("device_license", license);
        intent.putExtra("device_type", deviceType);
        intent.putExtra("brand_id", brandId);
        intent.putExtra("product_id", productId);
        intent.putExtra("show_record_summary", showRecordSummary);
        ctx.startActivity(intent);
    }
}

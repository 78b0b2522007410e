package com.bumptech.glide.manager;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.selviro.ai.data.response.UserInfo;
import com.selviro.lib.util.ContextUtil;

import java.util.HashMap;

import util.StringUtil2;

/**
 * Merged helper. Built with a StringUtil2: the AI side's user store (login flag, token, user info;
 * file ai_user_prefs); built with a file name: that store (the earbud side's is user_prefs). The two
 * accounts are apart, so signing in or out on one side leaves the other. It also carries the
 * analytics switch b, the analytics context d and the lock c; a location task uses one as its
 * listener queue (d under lock c, notifyLocationListeners). Built with (activity, 12): the media volume controller of
 * that screen.
 */
public class r_2 {
    private static final String AI_FILE = "ai_user_prefs";
    private static final Gson GSON = new Gson();

    /** Analytics switch: events are reported only while set. */
    public boolean b;
    /** Lock guarding d where d is used as a queue. */
    public final Object c = new Object();
    /** Analytics context (or a queue, for its users). */
    public Object d;
    public final int kind;
    private final String file;
    private UserInfo user;
    private UserInfo aiUser;

    public r_2(StringUtil2 unused) {
        this(AI_FILE);
    }

    public r_2(String file) {
        this.kind = 0;
        this.file = file;
    }

    public r_2(Activity activity, int kind) {
        this.kind = kind;
        this.file = AI_FILE;
        this.d = activity;
    }

    private SharedPreferences sp() {
        Context context = d instanceof Context ? ((Context) d).getApplicationContext() : ContextUtil.getAppContext();
        return context == null ? null : context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    private void put(String key, String value) {
        SharedPreferences sp = sp();
        if (sp != null) sp.edit().putString(key, value).apply();
    }

    private String get(String key) {
        SharedPreferences sp = sp();
        return sp == null ? null : sp.getString(key, null);
    }

    /** Loads the stored state at start-up. */
    public void load() {
        SharedPreferences sp = sp();
        if (sp == null) return;
        b = sp.getBoolean("analytics", b);
        user = read("user_info");
        aiUser = read("ai_user_info");
    }

    private UserInfo read(String key) {
        String json = get(key);
        return json == null ? null : GSON.fromJson(json, UserInfo.class);
    }

    /** Sets the logged-in flag. */
    public void setLoggedIn(boolean login) {
        SharedPreferences sp = sp();
        if (sp != null) sp.edit().putBoolean("is_login", login).apply();
    }

    /** True while logged in. */
    public boolean v() {
        SharedPreferences sp = sp();
        return sp != null && sp.getBoolean("is_login", false);
    }

    /** Stores the session token. */
    public void setToken(String token) {
        put("token", token);
    }

    /** The stored session token, or null. */
    public String token() {
        return get("token");
    }

    /** Stores the earbud-side account's user info. */
    public void setUserInfo(Object info) {
        String json = info == null ? null : GSON.toJson(info);
        put("user_info", json);
        user = json == null ? null : GSON.fromJson(json, UserInfo.class);
    }

    /** Stores the AI-side account's user info. */
    public void setAiUserInfo(UserInfo info) {
        aiUser = info;
        put("ai_user_info", info == null ? null : GSON.toJson(info));
    }

    /** Earbud-side user info, or null. */
    public UserInfo getUserInfo() {
        if (user == null) user = read("user_info");
        return user;
    }

    /** AI-side user info, or null. */
    public UserInfo p() {
        if (aiUser == null) aiUser = read("ai_user_info");
        return aiUser;
    }

    /** Logs out the earbud-side account. */
    public void logOutEarbudUser() {
        user = null;
        SharedPreferences sp = sp();
        if (sp != null) sp.edit().remove("user_info").remove("token").putBoolean("is_login", false).apply();
    }

    /** Logs out the AI-side account. */
    public void clearUser() {
        aiUser = null;
        SharedPreferences sp = sp();
        if (sp != null) sp.edit().remove("ai_user_info").remove("token").putBoolean("is_login", false).apply();
    }

    /** Drops every stored account. */
    public void clear() {
        logOutEarbudUser();
        clearUser();
    }

    public int getInt2(String key, int def) {
        SharedPreferences sp = sp();
        return sp == null ? def : sp.getInt(key, def);
    }

    /** Reports that a conversation translation round started. */
    public void reportTranslationStarted() {
        count("conv_translation_start");
    }

    /** Reports a failed payment. */
    public void F() {
        count("pay_fail");
    }

    /** Reports that an AI chat message was sent. */
    public void recordEvent() {
        count("ai_chat_send");
    }

    /** Reports that the device authorisation prompt was shown. */
    public void reportAuthPromptShown() {
        count("auth_tip_show");
    }

    private void count(String event) {
        if (!b) return;
        HashMap<String, Object> map = new HashMap<>();
        map.put("count", 1);
        MobclickAgent.onEventObject((Context) d, event, map);
    }

    /** Listener queue of a location task (d, guarded by c): every waiting listener hears the finished task, once. */
    public void notifyLocationListeners(f8.LocationTask task) {
        while (true) {
            f8.CompleteListener listener;
            synchronized (c) {
                java.util.Queue<?> queue = (java.util.Queue<?>) d;
                listener = queue == null ? null : (f8.CompleteListener) queue.poll();
            }
            if (listener == null) {
                return;
            }
            listener.onComplete(task);
        }
    }

    /** Volume controller: one step up (positive) or down (negative) on the music stream. */
    public void stepVolume(int direction) {
        Context context = d instanceof Context ? (Context) d : ContextUtil.getAppContext();
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            am.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                    direction > 0 ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
        }
    }
}

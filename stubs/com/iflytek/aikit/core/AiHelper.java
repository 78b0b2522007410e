// Stand-in for the iFlytek AIKit SDK (licensed wake-word engine, not served by Maven Central): the engine entry point. No licence can be checked here, so every call is refused as unauthorised.
package com.iflytek.aikit.core;

import android.util.Log;

public final class AiHelper {
    /** The engine's answer when it holds no valid licence. */
    public static final int ERR_NOT_AUTHORIZED = 18601;
    private static final AiHelper INSTANCE = new AiHelper();
    private AiListener listener;
    private LogLvl logLevel;
    private String logPath;

    private AiHelper() {
    }

    public static AiHelper getInst() {
        return INSTANCE;
    }

    public void registerListener(String abilityId, AiListener listener) {
        this.listener = listener;
    }

    public void setLogInfo(LogLvl level, int mode, String path) {
        this.logLevel = level;
        this.logPath = path;
    }

    private static int refuse(String what, String abilityId) {
        Log.w("AIKit", what + "(" + abilityId + "): not authorised, no licence in this build");
        return ERR_NOT_AUTHORIZED;
    }

    public int loadData(String abilityId, AiRequest request) {
        return refuse("loadData", abilityId);
    }

    public int preProcess(String abilityId, AiRequest request) {
        return refuse("preProcess", abilityId);
    }

    public int specifyDataSet(String abilityId, String key, int[] indexes) {
        return refuse("specifyDataSet", abilityId);
    }

    public AiHandle start(String abilityId, AiRequest request, Object usrContext) {
        return new AiHandle(refuse("start", abilityId), 0, abilityId);
    }

    public int write(AiRequest request, AiHandle handle) {
        return refuse("write", handle == null ? null : handle.getAbilityId());
    }

    public int read(String abilityId, AiHandle handle) {
        return refuse("read", abilityId);
    }

    public int end(AiHandle handle) {
        return handle != null && handle.getCode() == 0 ? 0 : ERR_NOT_AUTHORIZED;
    }
}

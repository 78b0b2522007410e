package ai;

import android.text.TextUtils;

import com.selviro.lib.util.LogUtil;

import java.io.IOException;

import http.HttpCall;
import http.HttpCallback;
import http.HttpResponse;

/**
 * The AI services' SDK entry and its HTTP callbacks. getInstance().initSdk keeps the app's id and
 * key (an empty one is refused); an instance made with a kind is the callback of one request
 * (25: the splash screen's home/index/b report), which logs how the request ended.
 */
public final class AiImageUnderstandingBinding implements HttpCallback {
    private static final String TAG = "AiSdk";
    private static volatile AiImageUnderstandingBinding instance;

    public final int kind;
    public String appId;
    public String appKey;
    public boolean initialized;

    public AiImageUnderstandingBinding(int kind) {
        this.kind = kind;
    }

    public static AiImageUnderstandingBinding getInstance() {
        if (instance == null) {
            synchronized (AiImageUnderstandingBinding.class) {
                if (instance == null) instance = new AiImageUnderstandingBinding(0);
            }
        }
        return instance;
    }

    public synchronized void initSdk(String appId, String appKey) {
        initialized = false;
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            LogUtil.error(TAG, "initSdk refused: no app id or key");
            return;
        }
        this.appId = appId;
        this.appKey = appKey;
        initialized = true;
        LogUtil.info(TAG, "initSdk " + appId);
    }

    @Override
    public void onFailure(HttpCall call, IOException e) {
        LogUtil.error(TAG, "request " + kind + " failed: " + e.getMessage());
    }

    @Override
    public void onResponse(HttpCall call, HttpResponse response) throws IOException {
        LogUtil.info(TAG, "request " + kind + " answered " + response.code);
        if (response.body != null) {
            response.body.close();
        }
    }
}

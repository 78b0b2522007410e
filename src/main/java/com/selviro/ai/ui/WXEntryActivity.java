/*
 * Receives results from the WeChat OpenSDK. Each incoming intent, whether on create or when an
 * existing instance is reused, goes to an IWXAPI built with the app id from SettingsHolder, which
 * calls onReq or onResp back on this activity.
 */
package com.selviro.ai.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.audio.FeatureLogger;
import app.config.SettingsHolder;
import app.config.WeChatManagerHolder;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI api;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String appId = SettingsHolder.instance.appId;
        api = WXAPIFactory.createWXAPI(this, appId);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the newest intent before the SDK handles it.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public final void onReq(BaseReq baseReq) {
        FeatureLogger.logDebug("WXEntryActivity", "onReq " + baseReq);
    }

    @Override
    public final void onResp(BaseResp baseResp) {
        // Any response closes this screen at once; the response is then logged and passed to
        // WeChatManagerHolder.
        finish();
        FeatureLogger.logDebug("WXEntryActivity", "onResp " + baseResp);
        WeChatManagerHolder.INSTANCE.handleResponse(baseResp);
    }
}

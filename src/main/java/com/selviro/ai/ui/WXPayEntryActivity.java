/*
 * Receives WeChat Pay results from the WeChat OpenSDK. onCreate and onNewIntent both hand the
 * intent to an IWXAPI made with SettingsHolder's app id, which calls onReq or onResp on this
 * activity. Requests are ignored, and every response closes the activity.
 */
package com.selviro.ai.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.b0_2;

import app.audio.FeatureLogger;
import app.config.DataCallback;
import app.config.LifecycleHolder2;
import app.config.SettingsHolder;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Collection;

import text.charset.EventBus;

/**
 * Receiver for WeChat Pay results, which are broadcast to every callback in
 * LifecycleHolder2.instance.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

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
        // A reused instance makes the new intent current before handing it to the SDK.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public final void onReq(BaseReq baseReq) {
    }

    @Override
    public final void onResp(BaseResp baseResp) {
        // finish comes before logging and dispatch, so the screen closes whatever the response
        // type.
        finish();
        FeatureLogger.logDebug("WXPayEntryActivity", "onPayFinish, errCode = " + baseResp.errCode);
        // 是否为微信支付
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Responses that are not payments are only logged. For a payment, one EventBus
            // wrapping this activity and the response is built and passed to every DataCallback
            // among the a_5 map's values; with an empty map, nothing is notified.
            b0_2 registry = LifecycleHolder2.instance;
            EventBus event = new EventBus(this, baseResp, 15);
            // 通知所有已注册的回调
            for (DataCallback callback : (Collection<DataCallback>) registry.a_5.values()) {
                callback.onData(event);
            }
        }
    }
}

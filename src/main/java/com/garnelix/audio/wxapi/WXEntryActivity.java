/*
 * Receives WeChat SDK callbacks. Each incoming intent, whether at creation or on redelivery, is
 * handed to the SDK, which calls back onReq or onResp. A response closes the activity and is
 * passed on to the shared WeChatManagerHolder.
 */
package com.garnelix.audio.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.selviro.lib.util.LogUtil;

import app.config.WeChatManagerHolder;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI api;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent returning the latest delivery when the activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }


    @Override
    public final void onReq(BaseReq req) {
        LogUtil.debug("WXEntryActivity", "onReq " + req);
    }

    @Override
    public final void onResp(BaseResp resp) {
        // finish() only schedules the close, so the logging and forwarding below still run.
        finish();
        LogUtil.debug("WXEntryActivity", "onResp " + resp);
        WeChatManagerHolder.INSTANCE.handleResponse(resp);
    }
}

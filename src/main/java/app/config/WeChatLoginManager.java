/*
 * Runs WeChat OAuth login. init registers the app id with the WeChat SDK and keeps the id and
 * secret. handleResponse takes the SDK's auth response and, on success, exchanges its code for an
 * access token over HTTP, with the reply handled by a CallbackDispatcher. fetchUserInfo sends the
 * follow-up profile request, answered by a TaggedCallback. Refusal, cancellation and every other
 * error code reach each registered AuthListener as an error message.
 */
package app.config;

import android.content.Context;

import com.google.android.material.textfield.e_2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.callback.CallbackDispatcher;
import app.audio.FeatureLogger;
import telemetry.TaggedCallback;
import http.HttpCall;
import fe.HttpClient;
import http.HttpRequestBuilder;

import java.util.HashSet;
import java.util.Iterator;

public final class WeChatLoginManager {

    public IWXAPI api;
    /**
     * Set to true once init has registered an app id; it is never set back to false here.
     */
    public boolean registered;
    public String appId;
    public String appSecret;

    public final HashSet<AuthListener> listeners = new HashSet<AuthListener>();

    // Requests the WeChat user profile for the given access token and open id.
    public static void fetchUserInfo(WeChatLoginManager manager, String accessToken, String openId) {
        String httpUrl = "https://api.weixin.qq.com/sns/userinfo?access_token=" + accessToken + "&openid=" + openId;
        new HttpCall(new HttpClient(), new HttpRequestBuilder().url(httpUrl).build(), false).enqueue(new TaggedCallback(15, manager));
    }

    public final void handleResponse(BaseResp baseResp) {
        // Only type 1 is handled, and the success branch casts it to SendAuth.Resp.
        if (baseResp.getType() != 1) {
            return;
        }
        int i = baseResp.errCode;
        // Codes -4 and -2 get their own refusal and cancellation messages; every other nonzero
        // code gets a general failure message.
        if (i == -4) {
            FeatureLogger.logDebug("ThirdLoginManager", "用户拒绝授权");
            notifyFailure("微信用户拒绝授权");
        } else if (i == -2) {
            FeatureLogger.logDebug("ThirdLoginManager", "用户取消授权");
            notifyFailure("微信用户取消授权");
        } else if (i != 0) {
            FeatureLogger.logDebug("ThirdLoginManager", "授权失败");
            notifyFailure("微信授权失败");
        } else {
            SendAuth.Resp resp = (SendAuth.Resp) baseResp;
            String str = resp.code;
            // Uses the appId and appSecret saved by init, so init must come first or both are sent
            // as "null".
            String httpUrl = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + appId + "&secret=" + appSecret + "&code=" + str + "&grant_type=authorization_code";
            new HttpCall(new HttpClient(), new HttpRequestBuilder().url(httpUrl).build(), false).enqueue(new CallbackDispatcher(3, this));
        }
    }

    /**
     * Does nothing when context is null or e_2.L flags the app id, and registered then keeps its
     * old value.
     */
    public final synchronized void init(Context context, String str, String str2) {
        if (context != null) {
            if (!e_2.L(str)) {
                appId = str;
                appSecret = str2;
                IWXAPI createWXAPI = WXAPIFactory.createWXAPI(context, str);
                api = createWXAPI;
                createWXAPI.registerApp(str);

                registered = true;
            }
        }
    }

    /**
     * Reaches only listeners already added to the set; an empty set drops the message.
     */
    public final void notifyFailure(String str) {
        Iterator<AuthListener> it = listeners.iterator();
        while (it.hasNext()) {
            it.next().onError(str);
        }
    }

}

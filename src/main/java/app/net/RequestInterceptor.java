package app.net;

import java.io.IOException;

import androidx.appcompat.widget.u_2;

import app.app.CommonUtils;
import app.remote.AiServiceClient;
import app.remote.ApiClient;
import com.selviro.ai.constant.Key;
import com.selviro.lib.util.SecretUtil;
import fe.Interceptor;
import http.HttpResponse;
import ke.Chain;

/**
 * Adds each AI-side server's headers to its requests; kind picks the server: 2 Azure OpenAI
 * (its key), 3 the licence service (app language), 4 the iFlytek summary API (app id, time and
 * the HMAC-SHA1 signature of both), 5 the account server (user token and language).
 */
public final class RequestInterceptor implements Interceptor {
    public final int kind;

    public RequestInterceptor(int kind) {
        this.kind = kind;
    }

    @Override
    public HttpResponse intercept(Chain chain) throws IOException {
        okhttp3.Request.Builder builder = chain.request.request.newBuilder();
        switch (kind) {
            case 2:
                builder.header("api-key", ApiClient.azureKey);
                break;
            case 3:
                builder.header("lang", AiServiceClient.getLanguageCode());
                break;
            case 4: {
                String appId = Key.getASTAppId(false);
                String ts = String.valueOf(System.currentTimeMillis() / 1000L);
                builder.header("appId", appId);
                builder.header("timestamp", ts);
                builder.header("signature", SecretUtil.genHmacSha1(appId + ts, Key.getASTAccessSecret(false)));
                break;
            }
            default: {
                // The token the AI side's login stored (log out clears it).
                String token = CommonUtils.nullTracker.token();
                if (token != null) {
                    builder.header("token", token);
                }
                builder.header("lang", AiServiceClient.getLanguageCode());
                break;
            }
        }
        return chain.proceed(new u_2(builder.build()));
    }
}

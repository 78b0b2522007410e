/*
 * Lazily builds and caches the IflySummaryApi Retrofit service on a static HttpClientBuilder, and
 * offers two hashing helpers that turn strings into text digests. The static block seeds the
 * builder with one RequestInterceptor. The first getSummaryApi call sets 100-second timeouts, adds
 * a logger and builds the client; after that the cached service is returned. The helpers do not
 * use the client and keep no state.
 */
package app.remote;

import fe.HttpClient;
import fe.HttpClientBuilder;
import app.logging.LoggingInterceptor;
import x5.ApiConverterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import app.core.RetrofitBuilder;
import app.net.RequestInterceptor;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.util.Base64;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public abstract class IflyApiClient {
    public static final HttpClientBuilder client;
    public static IflySummaryApi summaryApi;

    static {
        HttpClient build = new HttpClient();
        HttpClientBuilder builder = new HttpClientBuilder(build);
        builder.interceptors.add(new RequestInterceptor(4));
        client = builder;
    }

    public static IflySummaryApi getSummaryApi() {
        if (summaryApi != null) {
            return summaryApi;
        }
        LoggingInterceptor retryInterceptor = new LoggingInterceptor(new ApiConverterFactory(22));
        retryInterceptor.level = 4;
        client.connectTimeout(100L, TimeUnit.SECONDS);
        client.readTimeout(100L, TimeUnit.SECONDS);
        client.writeTimeout(100L, TimeUnit.SECONDS);
        client.interceptors.add(retryInterceptor);
        HttpClient build = new HttpClient(client);
        RetrofitBuilder retrofitBuilder = new RetrofitBuilder();
        retrofitBuilder.client = build;
        retrofitBuilder.baseUrl("https://jiyao-api.xfyun.cn");
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        summaryApi = (IflySummaryApi) retrofitBuilder.build().create(IflySummaryApi.class);
        return summaryApi;
    }

    /**
     * Computes HMAC-SHA1 over the UTF-8 bytes of baseString, keyed with the UTF-8 bytes of
     * accessKeySecret, and returns the 20-byte result as a 28-character Base64 string. Key or
     * algorithm failures are rethrown as SignatureException with the original message appended.
     */
    public static String hmacSha1Base64(String baseString, String accessKeySecret) throws SignatureException {
        byte[] rawHmac;
        try {
            byte[] keyBytes = accessKeySecret.getBytes(StandardCharsets.UTF_8);
            SecretKeySpec signingKey = new SecretKeySpec(keyBytes, "HmacSHA1");
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(signingKey);
            rawHmac = mac.doFinal(baseString.getBytes(StandardCharsets.UTF_8));
        } catch (InvalidKeyException e) {
            throw new SignatureException("InvalidKeyException:" + e.getMessage());
        } catch (NoSuchAlgorithmException e) {
            throw new SignatureException("NoSuchAlgorithmException:" + e.getMessage());
        }
        return new String(Base64.getEncoder().encode(rawHmac));
    }

    public static String md5Hex(String str) throws NoSuchAlgorithmException {
        char[] hexDigits = {'0', '1', '2', '3', '4', '5',
                '6', '7', '8', '9', 'a', 'b',
                'c', 'd', 'e', 'f'};
        // getBytes here uses the platform default charset, unlike the explicit UTF-8 used in
        // hmacSha1Base64.
        byte[] strTemp = str.getBytes();
        MessageDigest mdTemp = MessageDigest.getInstance("MD5");
        mdTemp.update(strTemp);
        byte[] md = mdTemp.digest();
        int j = md.length;
        char[] buf = new char[j * 2];
        int k = 0;
        for (byte byte0 : md) {
            // The & 0xf removes sign extension: byte 0xAF becomes int -81, and >>> 4 gives
            // 0x0FFFFFFA, which masks to 10 for 'a'. The low nibble gives 'f', so the 16 digest
            // bytes yield 32 lowercase hex characters.
            buf[k++] = hexDigits[byte0 >>> 4 & 0xf];
            buf[k++] = hexDigits[byte0 & 0xf];
        }
        return new String(buf);
    }
}

package app.logging;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import x5.ApiConverterFactory;

/**
 * Writes each request and its response to logger. level: 1 (or less) nothing, 2 request and status lines,
 * 3 also the headers, 4 also the bodies (the response body as peeked, up to 64 KB).
 */
public final class LoggingInterceptor implements Interceptor {
    public final ApiConverterFactory logger;
    public int level;

    public LoggingInterceptor(ApiConverterFactory logger) {
        this.logger = logger;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level <= 1) {
            return chain.proceed(request);
        }
        logger.log("--> " + request.method() + " " + request.url());
        if (level >= 3) {
            logger.log(request.headers().toString().trim());
        }
        if (level >= 4 && request.body() != null) {
            okio.Buffer buffer = new okio.Buffer();
            request.body().writeTo(buffer);
            logger.log(buffer.readUtf8());
        }
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            logger.log("<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        logger.log("<-- " + response.code() + " " + response.message() + " " + response.request().url() + " (" + tookMs + "ms)");
        if (level >= 3) {
            logger.log(response.headers().toString().trim());
        }
        if (level >= 4) {
            ResponseBody peeked = response.peekBody(64 * 1024);
            logger.log(peeked.string());
        }
        return response;
    }
}

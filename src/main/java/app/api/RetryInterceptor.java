package app.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Retries a failed request (I/O error or server error 5xx) up to maxRetries times, waiting
 * initialDelayMs before the first retry and doubling the wait up to maxDelayMs.
 */
public final class RetryInterceptor implements Interceptor {
    public final long initialDelayMs;
    public final long maxDelayMs;
    public final int maxRetries;

    public RetryInterceptor(long initialDelayMs, long maxDelayMs, int maxRetries) {
        this.initialDelayMs = initialDelayMs;
        this.maxDelayMs = maxDelayMs;
        this.maxRetries = maxRetries;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long delay = initialDelayMs;
        for (int attempt = 0; ; attempt++) {
            try {
                Response response = chain.proceed(request);
                if (response.code() < 500 || attempt >= maxRetries) {
                    return response;
                }
                response.close();
            } catch (IOException e) {
                if (attempt >= maxRetries) {
                    throw e;
                }
            }
            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IOException("retry interrupted", e);
            }
            delay = Math.min(delay * 2, maxDelayMs);
        }
    }
}

/*
 * Interceptor that repeats a request after an IOException, using capped exponential backoff.
 * intercept calls proceed up to maxRetries + 1 times and returns the first success. After each
 * failure except the last it sleeps; then it throws the last IOException through rethrow. Other
 * exceptions pass straight through without a retry.
 */
package app.remote;

import androidx.appcompat.widget.u_2;

import http.HttpResponse;
import fe.Interceptor;
import ke.Chain;

import java.io.IOException;
import java.util.Random;

public final class RetryPolicy implements Interceptor {
    public final long baseDelayMillis;
    public final long maxDelayMillis;
    public final int maxRetries;
    public final Random random;

    public RetryPolicy(long baseDelay, long maxDelay, int maxRetries) {
        this.maxRetries = maxRetries;
        this.baseDelayMillis = baseDelay;
        this.maxDelayMillis = maxDelay;
        this.random = new Random();
    }

    @Override
    public HttpResponse intercept(Chain chain) {
        IOException lastException = null;
        u_2 request = chain.request;

        // With 3 retries, a 500 base and an 8000 cap, the sleeps are 500, 1000 and 2000 ms plus up
        // to 299 ms each. The cap would first apply at attempt 4, where 8000 plus jitter is cut to
        // 8000.
        for (int attempt = 0; attempt <= maxRetries; attempt++) {
            try {
                return proceed(chain, request);
            } catch (IOException e) {
                lastException = e;

                if (attempt < maxRetries) {
                    // 指数退避 + 随机抖动 (0-300ms)
                    long delay = Math.min(
                            baseDelayMillis * (1L << attempt) + random.nextInt(300),
                            maxDelayMillis
                    );

                    try {
                        // An interrupt restores the thread's interrupt flag and ends the retries
                        // at once, wrapping the cause in an IOException.
                        Thread.sleep(delay);
                    } catch (InterruptedException ie) {
                        Thread.currentThread().interrupt();
                        throw rethrow(new IOException("Retry interrupted", ie));
                    }
                }
            }
        }

        throw rethrow(lastException != null ? lastException : new IOException("Unknown network error"));
    }

    // Declares the IOException the chain can throw, so that it can be caught above.
    private static HttpResponse proceed(Chain chain, u_2 request) throws IOException {
        return chain.proceed(request);
    }

    // Throws a checked exception from a method that does not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

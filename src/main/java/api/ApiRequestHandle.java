package api;

import java.util.concurrent.CompletableFuture;

/** The future result of one API request; cancelling the future cancels the request. */
public final class ApiRequestHandle extends CompletableFuture {
    public final ApiRequest request;

    public ApiRequestHandle(ApiRequest request) {
        this.request = request;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        if (mayInterruptIfRunning) {
            this.request.cancel();
        }
        return super.cancel(mayInterruptIfRunning);
    }
}

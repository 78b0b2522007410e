package http;

import androidx.appcompat.widget.u_2;

import java.io.IOException;

import fe.HttpClient;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** One HTTP request run through a client: at once (execute) or in the background (enqueue). */
public final class HttpCall {
    public final HttpClient client;
    public final u_2 request;
    public final boolean forWebSocket;
    public final Call call;

    public HttpCall(HttpClient client, u_2 request, boolean forWebSocket) {
        this.client = client;
        this.request = request;
        this.forWebSocket = forWebSocket;
        this.call = client.newCall(request.request);
    }

    public final HttpResponse execute() throws IOException {
        return new HttpResponse(this.call.execute());
    }

    /** The callback runs on the client's dispatcher thread. */
    public final void enqueue(Object callback) {
        this.call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback instanceof HttpListener) {
                    ((HttpListener) callback).onFailure(HttpCall.this, e);
                } else {
                    ((HttpCallback) callback).onFailure(HttpCall.this, e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                HttpResponse wrapped = new HttpResponse(response);
                if (callback instanceof HttpListener) {
                    ((HttpListener) callback).onResponse(HttpCall.this, wrapped);
                } else {
                    ((HttpCallback) callback).onResponse(HttpCall.this, wrapped);
                }
            }
        });
    }
}

package app.viewmodel2;

import androidx.appcompat.widget.u_2;

import com.selviro.ai.FeatureAi;
import com.selviro.ai.database.entity.SimulInterpInfoEntity;
import com.selviro.lib.util.SecretUtil;

import java.util.ArrayList;
import java.util.List;

import app.config.AuthManagerHolder;
import app.config.ResultCallback;
import fe.HttpClient;
import http.HttpBody;
import http.HttpCall;
import http.HttpCallback;

/**
 * Server and view-model helper. As a singleton (getInstance) it posts signed forms to the app
 * server. As a task its kind says what it does: 0 prepares the speech SDK for an image chat's
 * voice input (run on the view model's worker), 1 receives a loaded simultaneous interpretation
 * record for its view model.
 */
public final class ApiHelper implements Runnable, ResultCallback {
    public static final String BASE_URL = "http://app.example/index.php/";
    /** Key of the request signature, shared with the server. */
    private static final String SIGN_KEY = "YOUR_SECRET_KEY";
    private static ApiHelper instance;

    public final Object viewModel;
    public final int kind;
    private final HttpClient client;

    public ApiHelper(Object viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
        this.client = null;
    }

    private ApiHelper() {
        this.viewModel = null;
        this.kind = -1;
        this.client = new HttpClient();
    }

    public static synchronized ApiHelper getInstance() {
        if (instance == null) {
            instance = new ApiHelper();
        }
        return instance;
    }

    /**
     * POSTs body to path with a time field and a sign field: the HMAC-SHA1, under the shared key,
     * of every value in order followed by the time.
     */
    public final void postSigned(String path, HttpBody body, HttpCallback callback) {
        List<String> names = new ArrayList<>(body.names);
        List<String> values = new ArrayList<>(body.values);
        String time = String.valueOf(System.currentTimeMillis() / 1000L);
        StringBuilder data = new StringBuilder();
        for (String v : values) {
            data.append(v);
        }
        data.append(time);
        names.add("time");
        values.add(time);
        names.add("sign");
        values.add(SecretUtil.genHmacSha1(data.toString(), SIGN_KEY));
        okhttp3.Request request = new okhttp3.Request.Builder().url(BASE_URL + path)
                .post(new HttpBody(names, values).toFormBody()).build();
        new HttpCall(client, new u_2(request), false).enqueue(callback);
    }

    @Override
    public final void run() {
        // kind 0: voice input needs the speech SDK started with the device licence
        FeatureAi.getInstance().initSDK(AuthManagerHolder.INSTANCE.license);
    }

    @Override
    public final void onResult(Object data) {
        // kind 1: the record loaded by id
        SimulInterpInfoViewModel.loadSimulInterpInfo((SimulInterpInfoViewModel) viewModel, (SimulInterpInfoEntity) data);
    }
}

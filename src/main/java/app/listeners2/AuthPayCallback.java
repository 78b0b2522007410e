/*
 * Serves as one callback object for many listener interfaces, with the constructor's state number
 * and untyped target deciding how each method reads its target. Depending on the caller, the
 * target is an order poll timer, a simultaneous interpretation view model, a dispatcher wrapping
 * the user info listener, a voice assistant dialog, an HTTP error callback, a Type or a thread
 * pool. Each caller relies on the invoked method matching the target it supplied, since a
 * mismatched cast fails at run time. onSuccess branches on state, while the other methods cast the
 * target without checking state.
 */
package app.listeners2;

import android.content.Intent;
import android.os.Handler;

import api.ApiExecutor;
import api.ApiRequest;
import api.ApiRequestHandle;
import app.viewmodel.MultiResultCallback;
import app.ai.StatusCallback;
import com.blankj.utilcode.util.c_2;
import com.blankj.utilcode.util.f_2;
import com.google.android.material.textfield.e_2;
import com.selviro.ai.data.ChatListItem;
import com.selviro.ai.data.response.OrderInfo;
import com.selviro.ai.ui.LoginActivity;
import app.audio.AudioRecordListener;
import app.audio.DefaultInstanceHolder;
import app.audio.FeatureLogger;
import concurrent.TaskExecutors;
import connection.TaskPool;
import dialog.DialogActionListener;
import dialog.VoiceAssistantDialogFragment;
import helpers.HttpCallback;
import http.HttpCall;
import http.HttpListener;
import http.HttpResponse;
import app.config.AudioPlayerManager;
import app.config.TtsManager;
import util.StringUtil2;
import uikit.UiHelper;
import app.viewmodel2.OrderPollTimer;
import app.viewmodel2.PayResultListener;
import app.viewmodel2.SimulInterpViewModel;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

public final class AuthPayCallback implements DialogActionListener, androidx.appcompat.widget.v2_2, AudioRecordListener, PayResultListener, StatusCallback, HttpListener, ApiExecutor, androidx.appcompat.widget.SearchView.OnQueryTextListener {
    /**
     * Selects the onSuccess branch: 4 handles an order status result, and every other value
     * handles the elapsed interpretation time.
     */
    public int state;
    public final Object target;

    public AuthPayCallback(int state, Object target) {
        this.state = state;
        this.target = target;
    }

    /**
     * Builds a TaskPool on TaskExecutors.executor with the given size and duration, then stores it
     * as the target with state 7.
     */
    public AuthPayCallback(int count, long duration, TimeUnit timeUnit) {
        this(new TaskPool(TaskExecutors.executor, count, duration, timeUnit));
        e_2.k(timeUnit, "timeUnit");
    }

    public AuthPayCallback(TaskPool threadPool) {
        this(7, threadPool);
    }

    /**
     * Defaults to a pool of 5 with a 5 minute duration.
     */
    public AuthPayCallback() {
        this(5, 5L, TimeUnit.MINUTES);
    }

    /** State 2: the country code dialog's search field; each change filters the list. */
    @Override
    public final boolean onQueryTextChange(String newText) {
        dialog.CountryCodeDialog.filterCountryCodes((dialog.CountryCodeDialog) this.target, newText);
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView; filtering happens on each text
        // change instead.
        return false;
    }

    @Override
    public final void onSuccess(Object result) {
        switch(this.state) {
            case 4:
                OrderInfo info = (OrderInfo)result;
                // A null order result is only logged, with the same message onFail uses, and
                // nothing else changes.
                if (info == null) {
                    FeatureLogger.logError("AuthPayViewModel", "checkOrderPayState error");
                    return;
                }

                // Only status "1" counts as paid: the view model is flagged, the listener gets the
                // order and the order timer is cancelled. Any other status leaves everything
                // unchanged.
                if ("1".equals(info.getStatus())) {
                    ((OrderPollTimer)this.target).viewModel.paid = true;
                    ((OrderPollTimer)this.target).listener.onSuccess(info);
                    ((OrderPollTimer)this.target).viewModel.orderTimer.cancel();
                    return;
                }
                break;
            default:
                Long elapsed = (Long)result;
                SimulInterpViewModel viewModel = (SimulInterpViewModel)this.target;
                androidx.lifecycle.c0_2 interpLive = viewModel.getInterpLive();
                long recordTime = viewModel.recordTime;
                // The posted interpretation time is the new elapsed value plus the time already
                // recorded; for example, 1500 + 3000 gives 4500.
                interpLive.setOrPostValue(elapsed + recordTime);
        }

    }

    @Override
    public final void onDismiss2() {
        // Dismissing the dialog and pressing its positive button both open the login screen. Both
        // pass the activity's autoJumpAi flag as is_auto_jump_ai, then finish the current activity
        // so back does not return to it.
        Intent intent = new Intent(((UserInfoListener)((CallbackDispatcher)this.target).target).activity, LoginActivity.class);
        intent.putExtra("is_auto_jump_ai", ((UserInfoListener)((CallbackDispatcher)this.target).target).activity.autoJumpAi);
        ((UserInfoListener)((CallbackDispatcher)this.target).target).activity.startActivity(intent);
        ((UserInfoListener)((CallbackDispatcher)this.target).target).activity.finish();
    }

    public final void postChatItem(ChatListItem item) {
        // While TTS is playing, postTask(null) is sent to it and the task runs 100 ms later;
        // otherwise the task is posted at once to the shared handler.
        com.tencent.bugly.proguard.c0_2 task = new com.tencent.bugly.proguard.c0_2(this, 7, item);
        TtsManager player = AudioPlayerManager.TransService;
        if (player.playing) {
            player.postTask(null);
            DefaultInstanceHolder.instance.postDelayed(task, 100L);
        } else {
            ((Handler)DefaultInstanceHolder.instance.handler).post(task);
        }

    }

    @Override
    public final Type getType() {
        return (Type)this.target;
    }

    @Override
    public final void onPositive() {
        Intent intent = new Intent(((UserInfoListener)((CallbackDispatcher)this.target).target).activity, LoginActivity.class);
        intent.putExtra("is_auto_jump_ai", ((UserInfoListener)((CallbackDispatcher)this.target).target).activity.autoJumpAi);
        ((UserInfoListener)((CallbackDispatcher)this.target).target).activity.startActivity(intent);
        ((UserInfoListener)((CallbackDispatcher)this.target).target).activity.finish();
    }

    @Override
    public final void onLevel(double level) {
    }

    @Override
    public final Object execute(ApiRequest request) {
        // The handle is returned right away while the request runs, and the MultiResultCallback
        // tagged 4 receives the same handle.
        ApiRequestHandle handle = new ApiRequestHandle(request);
        request.enqueue(new MultiResultCallback(this, 4, handle));
        return handle;
    }

    @Override
    public final void onStart3() {
    }

    @Override
    public final void onData(int len, byte[] recvData) {
        // An audio chunk is forwarded only when it is non-empty, a recognizer exists, the dialog
        // is listening, no chat is in progress and TTS is not playing.
        if (recvData.length != 0) {
            boolean isTranslating = !((VoiceAssistantDialogFragment)this.target).chatInProgress;
            boolean isPlaying = !AudioPlayerManager.TransService.playing;
            if (((VoiceAssistantDialogFragment)this.target).rtasr != null && ((VoiceAssistantDialogFragment)this.target).isListening && isTranslating && isPlaying) {
                ((VoiceAssistantDialogFragment)this.target).rtasr.write(recvData);
            }

        }
    }

    @Override
    public final void onFail() {
        FeatureLogger.logError("AuthPayViewModel", "checkOrderPayState error");
    }

    @Override
    public final void onFailure(HttpCall call, IOException e) {
        // Network failures are logged and reported to the optional callback with code -1, the same
        // code used for unreadable bodies.
        e.printStackTrace();
        Object[] args = new Object[]{"Request failed " + e.getMessage()};
        f_2.d.getClass();
        UiHelper.setTag("");
        f_2.d(6, "", args);
        HttpCallback callback = (HttpCallback)this.target;
        if (callback != null) {
            e.getMessage();
            callback.onError(-1);
        }

    }

    @Override
    public final void onResponse(HttpCall call, HttpResponse response) {
        // An unsuccessful status reports its own HTTP code to the callback, and the log reads like
        // "Request failed 404_Not Found".
        if (!response.isSuccessful()) {
            Object[] args = new Object[1];
            int code = response.code;
            args[0] = "Request failed " + code + '_' + response.message;
            f_2.d.getClass();
            UiHelper.setTag("");
            f_2.d(6, "", args);
            HttpCallback callback = (HttpCallback)this.target;
            if (callback != null) {
                callback.onError(code);
            }
        } else {
            try {
                StringUtil2.parse(c_2.a(response.body.string()));
                Object[] args = new Object[]{"Request", null};
                f_2.d.getClass();
                UiHelper.setTag("");
                f_2.d(3, "", args);
                // HttpCallback hears failures only: a parsed body ends here.
            } catch (Exception ex) {
                // A body that can't be read or parsed is an error. The callback is optional; with a
                // null target, errors are only logged.
                HttpCallback callback = (HttpCallback)this.target;
                if (callback != null) {
                    ex.getMessage();
                    callback.onError(-1);
                }

            }
        }

    }

    @Override
    public final void onStop() {
    }

    /** A status value (the interpretation time) is handled as a success value. */
    @Override // app.ai.StatusCallback
    public final void onStatus(Object status) {
        onSuccess(status);
    }
}

/*
 * Packs many unrelated callback interfaces into one final class: each instance carries an int tag
 * and a target object, and the methods that serve several features switch on the tag and cast the
 * target to the type that feature expects. The constructor and the target must therefore agree,
 * because a wrong pairing only shows up as a ClassCastException when the callback fires. Some
 * entry points forward to shared handlers: onFinish goes to onReady, onPositive to onConfirm, and
 * onDismiss2 to onProceed. For tag 19 and the default tag, onStart3 and onStop form a pair on the
 * same target. Other methods ignore the tag and work only on the target: a Reed-Solomon decoder
 * over a GenericGF, a Gson EnumSet constructor, window-inset padding and a one-way binder call
 * that completes a task.
 */
package telemetry;

import android.app.Fragment;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Parcel;
import android.support.v4.media.h_2;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;

import com.garnelix.audio.R;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.internal.l_2;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import com.iflytek.sparkchain.core.LLM;
import com.iflytek.sparkchain.core.asr.ASR;
import com.iflytek.sparkchain.core.rtasr.RTASR;
import com.luck.picture.lib.entity.LocalMedia;
import com.selviro.ai.data.StateInfo;
import com.selviro.ai.service.AudioRecordService;
import com.selviro.ai.ui.AIChatActivity;
import com.selviro.ai.ui.AIChatCallActivity;
import com.selviro.ai.ui.AIHomeActivity;
import com.selviro.ai.ui.AIImageUnderstandingActivity;
import com.selviro.ai.ui.CallTranslationActivity;
import com.selviro.ai.ui.MachineTranslationActivity;

import http.HttpCall;
import http.HttpCallback;
import http.HttpResponse;

import androidx.core.view.WindowInsetsCompat;
import viewcompat.ViewCompatHelper;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.WeakHashMap;

import ads.ActivityStarter;
import ads.AdsInitializer;
import ads.ReadyCallback;

import api.RemoteCall;

import client.BaseClient;

import databinding.AiHomeBinding;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.AuthCallback;
import app.config.AuthListener;
import app.config.DefaultConfigHolder;
import app.config.SettingsHolder;
import app.config.WeChatLoginManager;

import app.ai.SpeechRecognizer;
import app.ai.StatusCallback;
import app.ai.ErrorCallback;
import app.ai.FreeTalkModel;
import app.ai.RtAsrModelImpl;
import app.ai.TaskCallbacks;
import app.ai.ChatCallModelImpl;
import app.ai.DrawImageCallback;
import app.ai.ResultCallback;

import app.listeners2.ImageUnderstandingCallback;
import app.listeners2.ImageUnderstandingHandler;
import app.listeners2.ActionCallback;
import app.listeners2.AIChatSendTask;
import app.listeners2.AuthPayResultCallback;
import app.listeners2.AIHomeMenuListener;
import app.listeners2.ActivityActionTask;
import app.listeners2.PlaybackEvents;
import app.listeners2.ImageUnderstandingCallback2;

import dialog.DialogActionListener;
import dialog.PermissionDialogFragment;

import app.viewmodel2.ImageChatViewModel;
import app.viewmodel2.ApiHelper;

import app.core2.MultiTypeHandler;
import app.core2.ObjectHolder;

import app.callback.MediaCallback;
import app.callback.CallbackDispatcher;
import app.callback.MediaScanner;

import app.viewmodel.ViewEventHandler;

import app.prefs.ConfigHolder;

import app.audio.AudioRecordListener;
import app.audio.AudioRecorder;
import app.audio.FeatureLogger;

import app.work.ToastHelper;

import callback.ValueCallback;

import text.charset.EventBus;

import app.lang.RunState;

import app.util.ActivityContextHelper;

import picker.ActionListener;
import selector.PreviewFragment;
import picker.SystemPickerFragment;

import widget.ActionView;

import constants.Defaults;

import fonts.FontCallback;

import events.EventCallback;

import actions.ActionHandler;

import padding.RelativePadding;

import telemetryapi.ParcelCompat;
import telemetryapi.TelemetryClient;
import telemetry.TelemetryServiceProxy;

import tasks.TaskSource;
import tasks.TaskState;

import services.MuteListener;
import galois.DecodeException;
import reedsolomon.GenericGF;

/**
 * Shared callback whose behaviour is selected by {@code tag}; {@code target} is the object it acts on.
 */
public final class TaggedCallback implements RemoteCall, l_2, FontCallback, ObjectConstructor, ReadyCallback,
        ActivityStarter, ValueCallback, ActivityResultCallback, EventCallback, AuthCallback, HttpCallback,
        ActionHandler, AudioRecordListener, DialogActionListener, PlaybackEvents, ActionCallback, MuteListener {

    /**
     * Chooses the branch in every switch-based method. The values read here are 14, 16, 18, 19,
     * 21, 22 to 25 and 27, and anything unmatched falls to each switch's default branch.
     */
    public int tag;
    /**
     * The object each callback acts on; its runtime type must match what the branch for the
     * current tag casts it to.
     */
    public Object target;

    public TaggedCallback(int i, Object obj) {
        this.tag = i;
        this.target = obj;
    }

    /**
     * Tag 3 with the group's overlay as the target, so the ViewGroup itself is not held.
     */
    public TaggedCallback(ViewGroup viewGroup) {
        this.tag = 3;
        this.target = viewGroup.getOverlay();
    }

    /**
     * Tag 7 with Defaults.EMPTY as the target, so target is not null for this constructor.
     */
    public TaggedCallback() {
        this.tag = 7;
        this.target = Defaults.EMPTY;
    }

    /**
     * 透传Fragment,用于startActivityForResult
     *
     * @param fragment
     */
    public TaggedCallback(Fragment fragment) {
        this(9, fragment);
    }

    public TaggedCallback(ContextWrapper contextWrapper) {
        this.tag = 13;
        this.target = contextWrapper;
    }

    /**
     * Sets the swipe alpha distances and swipe direction of the behavior.
     *
     * @param swipeDismissBehavior
     */
    public TaggedCallback(SwipeDismissBehavior swipeDismissBehavior) {
        // This constructor configures the behavior once and never assigns target, so target stays
        // null for tag 4.
        this.tag = 4;
        // Fails fast with a NullPointerException on a null behavior before any setter runs.
        swipeDismissBehavior.getClass();
        // Alpha fading starts at 0.1 of the swipe distance and ends at 0.6, so the view is fully
        // faded well before the drag finishes.
        swipeDismissBehavior.setStartAlphaSwipeDistance(0.1F);
        swipeDismissBehavior.setEndAlphaSwipeDistance(0.6F);
        swipeDismissBehavior.setSwipeDirection(0);
    }

    /**
     * Ignores cancellation for every tag.
     */
    @Override
    public final void onCancel() {
    }

    /**
     * Shares the tag dispatch of onReady, so finishing and readiness do the same thing.
     */
    @Override
    public final void onFinish() {
        onReady();
    }

    /** As a dialog's listener: the positive button confirms, closing the dialog proceeds. */
    @Override
    public final void onPositive() {
        onConfirm();
    }

    /**
     * Dismissing the dialog takes the same path as onProceed.
     */
    @Override
    public final void onDismiss2() {
        onProceed();
    }

    @Override
    public final void onProceed() {
        // Tag 21 opens the call screen from the chat activity, and tag 27 does nothing. Any other
        // tag treats target as an AuthPayResultCallback and finishes its activity.
        int i = this.tag;
        Object obj = this.target;
        switch (i) {
            case 21:
                AIChatSendTask sendTask = (AIChatSendTask) obj;
                sendTask.activity.startActivity(new Intent(sendTask.activity, AIChatCallActivity.class));
                return;
            case 27:
                return;
            default:
                ((AuthPayResultCallback) obj).activity.finish();
                return;
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Target must be a SystemPickerFragment. A null or empty result list means nothing was
        // picked, so the picker backs out instead of dispatching.
        int i = 0;
        List list = (List) obj;
        Object obj2 = this.target;
        if (list == null || list.size() == 0) {
            ((SystemPickerFragment) obj2).onBackFinish();
            return;
        }
        // Each returned Uri becomes a LocalMedia appended to config.selectedResult in list order.
        // For example, three Uris give three entries, followed by one dispatch.
        while (i < list.size()) {
            Uri uri = (Uri) list.get(i);
            MediaCallback fragment = (SystemPickerFragment) obj2;
            String uri2 = uri.toString();
            int requestCode = SystemPickerFragment.REQUEST_CODE;
            LocalMedia media = fragment.buildLocalMedia(uri2);
            media.b = com.google.android.material.textfield.e_2.isAtLeastQ() ? media.b : media.c;
            fragment.config.selectedResult.add(media);
            i++;
        }
        MediaCallback fragment2 = (SystemPickerFragment) obj2;
        int requestCode = SystemPickerFragment.REQUEST_CODE;
        // Runs once, after all items are added, so the receiver sees the complete selection.
        fragment2.dispatchResult();
    }

    @Override
    public final void onReady() {
        // Tags 22, 24 and 25 only launch a screen from the menu listener's activity. Tag 23
        // handles the voice assistant, and the default branch sets up the image-understanding
        // activity.
        int i = this.tag;
        Object obj = this.target;
        switch (i) {
            case 22:
                ActivityContextHelper.launch(((AIHomeMenuListener) obj).activity, AIChatActivity.class);
                return;
            case 23:
                TaskCallbacks callbacks = (TaskCallbacks) obj;
                AIHomeActivity home = (AIHomeActivity) ((ActivityActionTask) callbacks.target).activity;
                int i2 = AIHomeActivity.INITIAL_MODE;
                home.getClass();
                // With animation enabled and no earphone connected, the user only gets a tip.
                // Otherwise the voice tip view is hidden (4 is View.INVISIBLE) and the assistant
                // is toggled off. Recognition starts in both cases.
                if (SettingsHolder.instance.enableAnimation && !DefaultConfigHolder.value.isEarphoneConnected()) {
                    ToastHelper.showToast(home, home.getString(R.string.use_earphone_tip));
                } else {
                    ((AiHomeBinding) home.binding).voiceTipView.setVisibility(4);
                    home.toggleVoiceAssistant(false);
                }
                ((AIHomeActivity) ((ActivityActionTask) callbacks.target).activity).startVoiceRecognition();
                return;
            case 24:
                ActivityContextHelper.launch(((AIHomeMenuListener) obj).activity, CallTranslationActivity.class);
                return;
            case 25:
                ActivityContextHelper.launch(((AIHomeMenuListener) obj).activity, MachineTranslationActivity.class);
                return;
            default:
                AIImageUnderstandingActivity activity = ((ImageUnderstandingHandler) obj).activity;
                byte[] bArr = AIImageUnderstandingActivity.sharedImageBytes;
                activity.getClass();
                // Ads are initialised before the view model is obtained and observed.
                AdsInitializer.instance.initialize();
                activity.session = (ImageChatViewModel) new ObjectHolder(activity).obtainViewModel(ImageChatViewModel.class);
                ImageChatViewModel x = activity.session;
                // Each LiveData field is created lazily before it is observed, so a fresh view
                // model does not cause a NullPointerException on observe.
                if (x.listLive == null) {
                    x.listLive = new androidx.lifecycle.c0_2();
                }
                x.listLive.observe(activity, new ImageUnderstandingCallback(activity));
                ImageChatViewModel x2 = activity.session;
                if (x2.statusLive == null) {
                    x2.statusLive = new androidx.lifecycle.c0_2();
                }
                x2.statusLive.observe(activity, new ImageUnderstandingCallback2(activity, 1));
                ImageChatViewModel x3 = activity.session;
                if (x3.itemLive == null) {
                    x3.itemLive = new androidx.lifecycle.c0_2();
                }
                x3.itemLive.observe(activity, new ImageUnderstandingCallback2(activity, 2));
                ImageChatViewModel x4 = activity.session;
                // The ApiHelper job is queued only when asrLive is first created, so a second
                // onReady on the same view model does not queue it again.
                if (x4.asrLive == null) {
                    x4.asrLive = new androidx.lifecycle.c0_2();
                    x4.controller.execute(new ApiHelper(x4, 0));
                }
                x4.asrLive.observe(activity, new ImageUnderstandingCallback2(activity, 3));
                activity.session.getClass();
                // The fixed prompt is sent only for command launches that carry non-empty shared
                // image bytes. A null or empty array skips the send.
                if (activity.getIntent().getBooleanExtra("isByCmd", false)) {
                    byte[] bArr2 = AIImageUnderstandingActivity.sharedImageBytes;
                    if (bArr2 != null && bArr2.length > 0) {
                        activity.session.sendChat(bArr2, true, true, "\u56fe\u7247\u7684\u5185\u5bb9\u662f\u4ec0\u4e48\uff1f");
                    }
                }
                return;
        }
    }

    @Override
    public final void onConfirm() {
        // Tag 21 explains the notification permission and then requests it. Tag 27 starts speech
        // recognition, and any other tag finishes the AuthPayResultCallback's activity.
        int i = this.tag;
        Object obj = this.target;
        switch (i) {
            case 21:
                AIChatSendTask sendTask = (AIChatSendTask) obj;
                AIChatActivity chatActivity = sendTask.activity;
                String string = chatActivity.getString(R.string.ai_open_notification_tip);
                PermissionDialogFragment dialog = chatActivity.messageList;
                // The dialog is filled and shown only if it is not already added, so it is not
                // shown twice. The permission request at the next step runs either way.
                if (!dialog.isAdded()) {
                    dialog.title = chatActivity.getString(R.string.permission_hint);
                    dialog.content = string;
                    dialog.show(chatActivity.p(), chatActivity.dialogTag);
                }
                new com.google.gson.internal.d_2(sendTask.activity).r("android.permission.POST_NOTIFICATIONS").e(new ViewEventHandler(18, this));
                return;
            case 27:
                AIImageUnderstandingActivity activity = (AIImageUnderstandingActivity) obj;
                // Wraps this callback so the recognition result can be routed back with tag 17.
                CallbackDispatcher dispatcher = new CallbackDispatcher(17, this);
                byte[] bArr = AIImageUnderstandingActivity.sharedImageBytes;
                activity.startSpeechRecognition(dispatcher);
                return;
            default:
                ((AuthPayResultCallback) obj).activity.finish();
                return;
        }
    }

    @Override
    public final void onLevel(double d) {
        // Tags 16 and 18 drop audio levels. Tag 19 forwards them to FreeTalkModel.startListener,
        // and the default forwards them to RtAsrModelImpl.stateListener. In both cases a null
        // listener drops the level.
        int i = this.tag;
        Object obj = this.target;
        switch (i) {
            case 16:
            case 18:
                return;
            case 19:
                StatusCallback startListener = ((FreeTalkModel) obj).startListener;
                if (startListener != null) {
                    startListener.onStatus(d);
                    return;
                }
                return;
            default:
                StatusCallback stateListener = ((RtAsrModelImpl) obj).stateListener;
                if (stateListener != null) {
                    stateListener.onStatus(d);
                    return;
                }
                return;
        }
    }

    @Override
    public final void accept(BaseClient client, Object obj) {
        // Sends the TelemetryData held in target to the bound telemetry service, then completes
        // the TaskSource's task with a null result.
        try {
            BaseClient telemetryClient = (TelemetryClient) client;
            TaskSource taskSource = (TaskSource) obj;
            TelemetryServiceProxy service = (TelemetryServiceProxy) telemetryClient.getService();
            TelemetryData telemetryData = (TelemetryData) this.target;
            Parcel obtain = Parcel.obtain();
            obtain.writeInterfaceToken(service.descriptor);
            int state = ParcelCompat.STATE;
            // Writes a presence flag before the data: 0 for null and nothing more, or 1 followed
            // by the parcelled data. The receiver reads the flag first to know whether a data
            // object follows.
            if (telemetryData == null) {
                obtain.writeInt(0);
            } else {
                obtain.writeInt(1);
                telemetryData.writeToParcel(obtain, 0);
            }
            try {
                // Transaction code 1 with flag 1, which is IBinder.FLAG_ONEWAY, so no reply parcel
                // is needed and null is passed.
                service.remote.transact(1, obtain, null, 1);
            } finally {
                // Recycled in finally so the parcel returns to the pool even if transact throws.
                obtain.recycle();
            }
            TaskState task = taskSource.task;
            // State changes happen under the task lock, and listeners are flushed only after the
            // lock is released.
            synchronized (task.lock) {
                task.checkNotComplete();
                task.complete = true;
                task.result = null;
            }
            task.listeners.flush(task);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onServiceStateChanged(boolean z, boolean z2) {
        FeatureLogger.logDebug("AIChatCallModelImpl", "onServiceStateChanged: isRecording=" + z + ", isMuted=" + z2);
        ResultCallback f = ((ChatCallModelImpl) ((h_2) this.target).b).saveCache;
        if (f != null) {
            f.onResult(z2);
        }
        if (!z) {
            ChatCallModelImpl model = (ChatCallModelImpl) ((h_2) this.target).b;
            StateInfo info = new StateInfo(RunState.STOPPED);
            ResultCallback e = model.responseListener;
            if (e != null) {
                e.onResult(info);
            }
            ChatCallModelImpl callModel = (ChatCallModelImpl) ((h_2) this.target).b;
            callModel.getClass();
            FeatureLogger.logDebug("AIChatCallModelImpl", "stopAICall");
            // Teardown order: stop recognition, mark not listening so onAudioData drops later
            // audio, stop the LLM, clear the recorder's recording flag only if the service is
            // bound and recording, and finally clear callRunning.
            RTASR rtasr = callModel.rtasr;
            if (rtasr != null) {
                rtasr.stop();
            }
            callModel.listening = false;
            LLM llm = callModel.llm;
            if (llm != null) {
                llm.stop();
            }
            if (callModel.serviceBound) {
                AudioRecordService service = callModel.audioService;
                if (service != null) {
                    AudioRecorder recorder = service.recordSession;
                    if (recorder != null && recorder.recording) {
                        service.recordSession.recording = false;
                    }
                }
            }
            callModel.callRunning = false;
        }
    }

    @Override
    public final void onStart3() {
        int i = this.tag;
        Object obj = this.target;
        // For tag 19, onStart3 passes true and onStop passes false. For the default case, the PCM
        // stream opened here is closed in onStop.
        switch (i) {
            case 18:
                return;
            case 19:
                FreeTalkModel freeTalkModel = (FreeTalkModel) obj;
                freeTalkModel.notifyEnd(true);
                return;
            default:
                RtAsrModelImpl rtAsrModel = (RtAsrModelImpl) obj;
                rtAsrModel.openPcmOutputStream();
                return;
        }
    }

    @Override
    public final void onAudioData(byte[] bArr) {
        // Audio reaches RTASR only while listening and while no request is in flight. In any other
        // state the buffer is dropped.
        if (((ChatCallModelImpl) ((h_2) this.target).b).listening) {
            Object model = ((h_2) this.target).b;
            if (((ChatCallModelImpl) model).rtasr != null && !((ChatCallModelImpl) model).requesting) {
                ((ChatCallModelImpl) model).rtasr.write(bArr);
            }
        }
    }

    @Override
    public final void onData(int i, byte[] bArr) {
        // An empty buffer is ignored for every tag.
        switch (this.tag) {
            case 18:
                if (bArr.length != 0) {
                    ((ASR) ((SpeechRecognizer) this.target).session).write(bArr);
                    return;
                }
                return;
            case 19:
                if (bArr.length != 0) {
                    ((FreeTalkModel) this.target).getClass();
                    ((FreeTalkModel) this.target).asr.write(bArr);
                    return;
                }
                return;
            default:
                // The default branch writes each buffer to both the recognizer and the PCM file,
                // but only while ready is false.
                if (bArr.length != 0 && !((RtAsrModelImpl) this.target).ready) {
                    ((RtAsrModelImpl) this.target).rtAsr.write(bArr);
                    ((RtAsrModelImpl) this.target).writePcmData(i, bArr);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onTrigger() {
        // Does nothing when no listener is set.
        ActionListener listener = ((ActionView) this.target).listener;
        if (listener != null) {
            listener.onAction();
        }
    }

    @Override
    public final void onSuccess2() {
        // Tag 14 only logs. The default treats target as an EventBus whose owner is the image
        // activity and whose value is the pending ActionCallback. It hides the loading dialog and
        // then starts recognition with that callback.
        int i = this.tag;
        Object obj = this.target;
        switch (i) {
            case 14:
                FeatureLogger.logDebug("AuthManager", "bindMacToLicense Auth Pass");
                return;
            default:
                EventBus holder = (EventBus) obj;
                AIImageUnderstandingActivity activity = (AIImageUnderstandingActivity) holder.owner;
                byte[] bArr = AIImageUnderstandingActivity.sharedImageBytes;
                activity.hideLoadingDialog();
                ((AIImageUnderstandingActivity) holder.owner).startSpeechRecognition((ActionCallback) holder.value);
                return;
        }
    }

    @Override
    public final void onResult(Object obj) {
        // A non-empty path means the save succeeded: the file is scanned and a success toast shows
        // the path on a new line. A null or empty path shows an error toast chosen in this order:
        // audio, then video, otherwise image.
        String str = (String) obj;
        EventBus holder = (EventBus) this.target;
        ((PreviewFragment) holder.owner).dismissLoading();
        boolean isEmpty = TextUtils.isEmpty(str);
        Object obj2 = holder.owner;
        if (!isEmpty) {
            new MediaScanner(((PreviewFragment) obj2).getContext(), str);
            com.google.android.material.textfield.e_2.showToast(((PreviewFragment) obj2).requireContext(), ((PreviewFragment) obj2).getString(R.string.ps_save_success) + "\n" + str);
            return;
        }
        com.google.android.material.textfield.e_2.showToast(((PreviewFragment) obj2).requireContext(), ToastHelper.isAudio(((LocalMedia) holder.value).o) ? ((PreviewFragment) obj2).getString(R.string.ps_save_audio_error) : ToastHelper.isVideo(((LocalMedia) holder.value).o) ? ((PreviewFragment) obj2).getString(R.string.ps_save_video_error) : ((PreviewFragment) obj2).getString(R.string.ps_save_image_error));
    }

    @Override
    public final void onFail(int i, String str) {
        // Mirror of onSuccess2. The default branch shows the auth result dialog with the code and
        // message, then cancels the pending action so its caller is not left waiting.
        int i2 = this.tag;
        Object obj = this.target;
        switch (i2) {
            case 14:
                FeatureLogger.logDebug("AuthManager", "bindMacToLicense Auth Fail");
                return;
            default:
                EventBus holder = (EventBus) obj;
                AIImageUnderstandingActivity activity = (AIImageUnderstandingActivity) holder.owner;
                byte[] bArr = AIImageUnderstandingActivity.sharedImageBytes;
                activity.hideLoadingDialog();
                AIImageUnderstandingActivity.showAuthResultDialog((AIImageUnderstandingActivity) holder.owner, i, str);
                ((ActionCallback) holder.value).onCancel();
                return;
        }
    }

    @Override
    public final void onFailure(HttpCall httpCall, IOException iOException) {
        ((WeChatLoginManager) this.target).notifyFailure(iOException.getMessage());
    }

    @Override
    public final void onResponse(HttpCall httpCall, HttpResponse httpResponse) {
        // A successful response is parsed as JSON. If openid, nickname or headimgurl is missing,
        // getString throws, and the catch reports a failure instead. A non-success status reports
        // a fixed message.
        boolean successful = httpResponse.isSuccessful();
        Object obj = this.target;
        if (successful) {
            String body = httpResponse.body.string();
            try {
                JSONObject jSONObject = new JSONObject(body);
                String string = jSONObject.getString("openid");
                String string2 = jSONObject.getString("nickname");
                String string3 = jSONObject.getString("headimgurl");
                WeChatLoginManager loginManager = (WeChatLoginManager) obj;
                MultiTypeHandler userInfo = new MultiTypeHandler(string, string2, string3, 13, 0);
                // Every registered listener receives the same user info object.
                for (AuthListener listener : (HashSet<AuthListener>) loginManager.listeners) {
                    listener.onSuccess(userInfo);
                }
            } catch (JSONException e) {
                FeatureLogger.logError("ThirdLoginManager", "WECHAT LOGIN ERROR " + e.getMessage());
                ((WeChatLoginManager) obj).notifyFailure(e.getMessage());
            }
        } else {
            ((WeChatLoginManager) obj).notifyFailure("\u83b7\u53d6\u7528\u6237\u4fe1\u606f\u5f02\u5e38");
        }
    }

    @Override
    public final void onStop() {
        // Counterpart to onStart3 on the same target: tag 18 does nothing, tag 19 ends the session
        // with false, and the default closes the PCM stream.
        int i = this.tag;
        Object obj = this.target;
        switch (i) {
            case 18:
                return;
            case 19:
                FreeTalkModel freeTalkModel = (FreeTalkModel) obj;
                freeTalkModel.notifyEnd(false);
                return;
            default:
                RtAsrModelImpl rtAsrModel = (RtAsrModelImpl) obj;
                rtAsrModel.closePcmOutputStream();
                return;
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        com.google.android.material.internal.b_2 textHelper = (com.google.android.material.internal.b_2) this.target;
        if (textHelper.j(typeface)) {
            textHelper.h(false);
        }
    }

    @Override
    public final WindowInsetsCompat r(View view, WindowInsetsCompat insets, RelativePadding padding) {
        // Adds the insets to the passed padding object, which accumulates across calls, and
        // returns the insets unconsumed.
        padding.bottom += insets.getSystemWindowInsetBottom();
        WeakHashMap weakHashMap = ViewCompatHelper.VIEW_MAP;
        // 1 is View.LAYOUT_DIRECTION_RTL. For left 0 and right 48, LTR adds 48 to end, while RTL
        // adds 48 to start.
        boolean z = view.getLayoutDirection() == 1;
        int left = insets.getSystemWindowInsetLeft();
        int right = insets.getSystemWindowInsetRight();
        padding.start += z ? right : left;
        padding.end += z ? left : right;
        view.setPaddingRelative(padding.start, padding.top, padding.end, padding.bottom);
        return insets;
    }

    /**
     * Reed-Solomon correction of {@code iArr} in place; returns the number of corrected symbols.
     */
    public final int decode(int[] iArr, int i) throws DecodeException {
        GenericGF field;
        // The polynomial holder pairs the field (primary) with a coefficient array (secondary).
        // The leading coefficient sits at index 0, as the monomial built below shows.
        ConfigHolder received = new ConfigHolder(field = (GenericGF) this.target, iArr);
        int[] iArr2 = new int[i];
        boolean noError = true;
        // Syndrome j is the received polynomial evaluated at alpha^(generatorBase + j). If all i
        // syndromes are zero, iArr is left untouched and 0 is returned.
        for (int i2 = 0; i2 < i; i2++) {
            int index = field.generatorBase + i2;
            int evaluateAt = received.evaluateAt(field.expTable[index]);
            iArr2[i - 1 - i2] = evaluateAt;
            if (evaluateAt != 0) {
                noError = false;
            }
        }
        if (noError) {
            return 0;
        }
        ConfigHolder syndrome = new ConfigHolder(field, iArr2);
        field.getClass();
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        // Builds x^i. The Euclidean algorithm on x^i and the syndrome polynomial yields the error
        // locator and the error evaluator.
        int[] monomialCoefficients = new int[i + 1];
        monomialCoefficients[0] = 1;
        ConfigHolder rLastLast = new ConfigHolder(field, monomialCoefficients);
        ConfigHolder rLast = syndrome;
        if (rLastLast.getDegree() < rLast.getDegree()) {
            ConfigHolder swap = rLastLast;
            rLastLast = rLast;
            rLast = swap;
        }
        ConfigHolder tLastLast = field.zero;
        ConfigHolder tLast = field.one;
        ConfigHolder next;
        // Stops once the remainder degree is below i/2. For example, with i = 4 the loop ends when
        // deg(rLast) < 2, so at most 2 errors are correctable.
        for (; rLast.getDegree() * 2 >= i; rLast = next) {
            if (rLast.isZero()) {
                throw new DecodeException("r_{i-1} was zero");
            }
            // Inverse of the divisor's leading coefficient, reused for every quotient term.
            int dltInverse = field.inverse(rLast.getCoefficient(rLast.getDegree()));
            ConfigHolder quotient;
            ConfigHolder zero = quotient = field.zero;
            ConfigHolder product;
            // Long division: each step cancels the leading term of rLastLast by subtracting scale
            // * x^degreeDiff * rLast.
            for (; rLastLast.getDegree() >= rLast.getDegree() && !rLastLast.isZero(); rLastLast = rLastLast.addOrSubtract(product)) {
                int degreeDiff = rLastLast.getDegree() - rLast.getDegree();
                int scale = field.multiply(rLastLast.getCoefficient(rLastLast.getDegree()), dltInverse);
                if (degreeDiff < 0) {
                    throw new IllegalArgumentException();
                }
                ConfigHolder term;
                if (scale == 0) {
                    term = zero;
                } else {
                    int[] termCoefficients = new int[degreeDiff + 1];
                    termCoefficients[0] = scale;
                    term = new ConfigHolder(field, termCoefficients);
                }
                quotient = quotient.addOrSubtract(term);
                if (degreeDiff < 0) {
                    throw new IllegalArgumentException();
                }
                if (scale == 0) {
                    product = ((GenericGF) rLast.primary).zero;
                } else {
                    int length = ((int[]) rLast.secondary).length;
                    int[] productCoefficients = new int[degreeDiff + length];
                    // Multiplies rLast by a monomial: its coefficients are scaled, and degreeDiff
                    // zeros are appended at the low end.
                    for (int j = 0; j < length; j++) {
                        productCoefficients[j] = ((GenericGF) rLast.primary).multiply(((int[]) rLast.secondary)[j], scale);
                    }
                    product = new ConfigHolder((GenericGF) rLast.primary, productCoefficients);
                }
            }
            if (!((GenericGF) quotient.primary).equals((GenericGF) tLast.primary)) {
                throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
            }
            ConfigHolder quotientTimesTLast;
            // Schoolbook product of quotient and tLast. Addition in this characteristic-2 field is
            // XOR, so partial products are XOR-accumulated.
            if (!quotient.isZero() && !tLast.isZero()) {
                int[] quotientCoefficients = (int[]) quotient.secondary;
                int length = quotientCoefficients.length;
                int[] tLastCoefficients = (int[]) tLast.secondary;
                int length1 = tLastCoefficients.length;
                int[] productCoefficients = new int[length + length1 - 1];
                for (int j = 0; j < length; j++) {
                    int coefficient = quotientCoefficients[j];
                    for (int k = 0; k < length1; k++) {
                        productCoefficients[j + k] ^= ((GenericGF) quotient.primary).multiply(coefficient, tLastCoefficients[k]);
                    }
                }
                quotientTimesTLast = new ConfigHolder((GenericGF) quotient.primary, productCoefficients);
            } else {
                quotientTimesTLast = ((GenericGF) quotient.primary).zero;
            }
            // t = q*tLast + tLastLast. Subtraction equals addition here, so the Bezout coefficient
            // update needs no sign.
            ConfigHolder t = quotientTimesTLast.addOrSubtract(tLastLast);
            // Division must leave a remainder of lower degree than the divisor, or the algorithm
            // cannot progress.
            if (rLastLast.getDegree() >= rLast.getDegree()) {
                throw new IllegalStateException("Division algorithm failed to reduce polynomial? r: " + rLastLast
                        + ", rLast: " + rLast);
            }
            tLastLast = tLast;
            tLast = t;
            next = rLastLast;
            rLastLast = rLast;
        }
        // Normalising by sigma(0) makes the locator's constant term 1. A zero constant cannot be
        // normalised, so decoding fails.
        int sigmaTildeAtZero = tLast.getCoefficient(0);
        if (sigmaTildeAtZero == 0) {
            throw new DecodeException("sigmaTilde(0) was zero");
        }
        ConfigHolder[] results = new ConfigHolder[2];
        int inverse = field.inverse(sigmaTildeAtZero);
        results[0] = tLast.multiply(inverse);
        results[1] = rLast.multiply(inverse);
        ConfigHolder sigma = results[0];
        ConfigHolder omega = results[1];
        // The locator's degree is the claimed number of errors.
        int numErrors = sigma.getDegree();
        int[] errorLocations;
        // A degree-1 locator gives its location directly from the coefficient of x, with no root
        // search.
        if (numErrors == 1) {
            errorLocations = new int[]{sigma.getCoefficient(1)};
        } else {
            errorLocations = new int[numErrors];
            int found = 0;
            // Tries every nonzero field element. A root j marks location inverse(j), and the
            // search stops as soon as enough roots are found.
            for (int j = 1; j < field.size && found < numErrors; j++) {
                if (sigma.evaluateAt(j) == 0) {
                    errorLocations[found] = field.inverse(j);
                    found++;
                }
            }
            // Fewer roots than the degree means the word is uncorrectable.
            if (found != numErrors) {
                throw new DecodeException("Error locator degree does not match number of roots");
            }
        }
        int errorLocationsCount = errorLocations.length;
        int[] iArr3 = new int[errorLocationsCount];
        for (int i3 = 0; i3 < errorLocationsCount; i3++) {
            int xiInverse = field.inverse(errorLocations[i3]);
            int denominator = 1;
            for (int i5 = 0; i5 < errorLocationsCount; i5++) {
                if (i3 != i5) {
                    int term = field.multiply(errorLocations[i5], xiInverse);
                    // Computes 1 + term by toggling the low bit, which is XOR with 1. For example,
                    // 6 becomes 7 and 5 becomes 4.
                    denominator = field.multiply(denominator, (term & 1) == 0 ? term | 1 : term & -2);
                }
            }
            // Forney's formula: magnitude = omega(Xi^-1) / product of (1 + Xj*Xi^-1).
            int magnitude = iArr3[i3] = field.multiply(omega.evaluateAt(xiInverse), field.inverse(denominator));
            // A nonzero generatorBase needs one more factor of Xi^-1.
            if (field.generatorBase != 0) {
                iArr3[i3] = field.multiply(magnitude, xiInverse);
            }
        }
        int i7 = 0;
        while (i7 < errorLocations.length) {
            int lastIndex = iArr.length - 1;
            int location = errorLocations[i7];
            // Zero has no logarithm, so it cannot be a valid location.
            if (location == 0) {
                field.getClass();
                throw new IllegalArgumentException();
            }
            // Location alpha^k maps to index lastIndex - k. For example, a length of 10 and k = 3
            // gives position 6. A negative index lies outside the word.
            int position = lastIndex - field.logTable[location];
            if (position < 0) {
                throw new DecodeException("Bad error location");
            }
            // Adding the magnitude cancels the error in place.
            iArr[position] = iArr[position] ^ iArr3[i7];
            i7++;
        }
        return errorLocations.length;
    }

    @Override
    public final void startActivityForResult(Intent intent, int i) {
        ((Fragment) this.target).startActivityForResult(intent, i);
    }

    public final void onDrawFailure() {
        FeatureLogger.logError("AIDrawModelImplGpt", "ChatDraw onFailure result ");
        ((DrawImageCallback) this.target).owner.busy = false;
    }

    public final void onDrawFinish(File file) {
        // A null file returns early and leaves owner.busy unchanged.
        if (file == null) {
            return;
        }
        FeatureLogger.logInfo("AIDrawModelImplGpt", "ChatDraw onFinish result " + file.getAbsolutePath());
        ((DrawImageCallback) this.target).owner.upsertItem(0, ((DrawImageCallback) this.target).sid, ((DrawImageCallback) this.target).prompt, file.getAbsolutePath());
        ((DrawImageCallback) this.target).owner.busy = false;
    }

    public final void onDrawProgress(int i) {
        // Progress is only logged. No state changes.
        FeatureLogger.logInfo("AIDrawModelImplGpt", "ChatDraw onProgress result " + i);
    }

    @Override
    public final Object construct() {
        // For Gson, target must be a parameterized EnumSet type. For example, EnumSet<Color> gives
        // EnumSet.noneOf(Color.class), while a raw type or a non-Class argument throws
        // JsonIOException.
        Object obj = this.target;
        if (!((Type) obj instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumSet type: " + ((Type) obj).toString());
        }
        Type type = ((ParameterizedType) (Type) obj).getActualTypeArguments()[0];
        if (!(type instanceof Class)) {
            throw new JsonIOException("Invalid EnumSet type: " + ((Type) obj).toString());
        }
        return EnumSet.noneOf((Class) type);
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates unchanged. The
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}

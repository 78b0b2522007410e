/*
 * Routes callbacks from many listener interfaces through one object, using the integer type code
 * given at construction to choose which behaviour runs and what class target is cast to. Several
 * methods switch on type: 15 and 28 for auth results, 4 and 5 for the two chat models, 7 for
 * free-talk audio, and 12 to 16 for home-screen entries. Other methods ignore type and always cast
 * target to one fixed class. The casts are unchecked, so each code must be paired with the target
 * its methods expect, or the first callback throws ClassCastException. The object keeps no state
 * beyond its two final fields; every effect lands on the target, its dialogs, or static singletons
 * such as SettingsHolder and AdsInitializer.
 */
package app.callback;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.c0_2;

import com.bumptech.glide.manager.r_2;
import com.garnelix.audio.R;
import com.google.android.material.textfield.e_2;
import com.iflytek.sparkchain.core.LLMCallbacks;
import com.iflytek.sparkchain.core.LLMError;
import com.iflytek.sparkchain.core.LLMEvent;
import com.iflytek.sparkchain.core.LLMResult;
import com.umeng.analytics.MobclickAgent;
import com.selviro.ai.data.AIChatListItem;
import com.selviro.ai.data.response.CommonResponse;
import com.garnelix.audio.data.ResponseCode;
import com.selviro.ai.data.response.UserInfo;
import com.selviro.ai.ui.AIChatCallActivity;
import com.selviro.ai.ui.AIDrawActivity;
import com.selviro.ai.ui.AIHomeActivity;
import com.selviro.ai.ui.AuthDeviceListActivity;
import com.selviro.ai.ui.AuthPayActivity;
import com.selviro.ai.ui.BindPhoneActivity;
import com.selviro.ai.ui.ConvTranslationActivity;
import com.selviro.ai.ui.EditPhoneActivity;
import com.selviro.ai.ui.FreeTalkActivity;
import com.selviro.ai.ui.ImageBrowseActivity;
import com.selviro.ai.ui.LoginActivity;
import com.selviro.ai.ui.RecordActivity;
import com.selviro.ai.ui.RecordListActivity;
import com.selviro.ai.ui.SettingsActivity;
import com.selviro.ai.ui.UserInfoActivity;
import com.selviro.ai.ui.VoiceTranslationActivity;
import com.selviro.ai.ui.WebActivity;
import com.selviro.ai.ui.base.BaseActivity;

import http.HttpCall;
import http.HttpCallback;
import http.HttpResponse;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import app.app.CommonUtils;

import databinding.BindPhoneBinding;
import databinding.LoginBinding;
import databinding.SettingsBinding;

import app.config.AppSettings;
import app.config.AudioPlayerManager;
import app.config.AuthCallback;
import app.config.AuthManagerHolder;
import app.config.SettingsHolder;
import app.config.WeChatLoginManager;

import app.ai.ActionDispatcher;
import app.ai.AiChatModel;
import app.ai.AsrVolumeListener;
import app.ai.StatusCallback;
import app.ai.ChatCallModelImpl;
import app.ai.ChatEventListener;
import app.ai.ChatSessionListener;
import app.ai.FreeTalkModel;
import app.ai.ImageUnderstandingModel;
import app.ai.ResultListener;
import app.ai.RtAsrModelImpl;
import app.ai.TalkVolumeListener;
import app.ai.TaskRunnable;

import app.listeners2.ActionCallback;
import app.listeners2.ActivityActionTask;
import app.listeners2.AIHomeCallback;
import app.listeners2.PasswordVerifyCallback;
import app.listeners2.PlaybackEvents;
import app.listeners2.RetrievePasswordCallback;
import app.listeners2.SettingsCallback;

import dialog.CommonEditDialog;
import dialog.ConfirmDialogFragment;
import dialog.DialogActionListener;
import dialog.LoadingDialog;
import dialog.TextCallback;

import app.audio.AudioRecordListener;
import app.audio.FeatureLogger;

import app.viewmodel2.ChatViewModel;
import app.viewmodel2.ImageChatViewModel;
import app.viewmodel2.UserCallback;

import ads.AdsInitializer;
import app.util.ActivityContextHelper;
import app.work.ToastHelper;
import app.security.NonceUtil;
import app.task.CallbackHolder;
import app.photo.ZoomController;

/**
 * Each interface method either switches on type or assumes one fixed target class. The codes a
 * method lists differ from method to method, so a code that one switch does not list falls into
 * that switch's default branch.
 */
public final class CallbackDispatcher implements HttpCallback, LLMCallbacks, AudioRecordListener, DialogActionListener, PlaybackEvents, AuthCallback, ActionCallback, TextCallback, UserCallback, ChatEventListener {

    /**
     * Picks the branch in switching methods; for example, type 3 reaching onLLMResult lands in the
     * default branch and is handled as the image understanding model.
     */
    public final int type;
    /**
     * Host the callbacks act on. Its runtime class must match whatever the branch chosen by type
     * casts it to, since no instanceof check is made anywhere.
     */
    public final Object target;

    public CallbackDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onStart() {
        // Shows the record list's progress dialog with the transcription tip as its message,
        // before the dialog is displayed.
        RecordListActivity activity = (RecordListActivity) target;
        String tip = activity.getString(R.string.audio_file_trans_tip);
        LoadingDialog loadingDialog = activity.progressDialog;
        loadingDialog.message = tip;
        // The message field is always set, but the TaskRunnable refresh is queued on the UI thread
        // only when the dialog already has a binding and is attached; otherwise just the field
        // changes.
        if (loadingDialog.binding != null && loadingDialog.isAdded()) {
            loadingDialog.requireActivity().runOnUiThread(new TaskRunnable(8, loadingDialog));
        }
        // Made non-cancelable so the progress dialog stays up until onFinish or onText dismisses
        // it.
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show(activity.p(), activity.tag);
    }

    @Override
    public void onSuccess(Object result) {
        // Handles the phone-change result. Error code 0 shows the success tip with an
        // ActionDispatcher of code 17 wrapping this dispatcher as its follow-up action.
        CommonResponse response = (CommonResponse) result;
        int errorCode = response.getErrorCode();
        EditPhoneActivity activity = (EditPhoneActivity) target;
        if (errorCode == 0) {
            String message = activity.getString(R.string.ai_modification_successful);
            activity.showTipDialog(message, new ActionDispatcher(17, this));
        } else {
            // Any non-zero code is mapped to a localized string by ResponseCode and shown without
            // a follow-up action.
            String codeString = ResponseCode.getCodeString(activity, response.getErrorCode());
            activity.showTipDialog(codeString, null);
        }
    }

    @Override
    public void onFail(int errorCode, String errorMsg) {
        // Code 15 reports to the home screen and 28 to settings; every other code is treated as
        // the user info screen.
        switch (type) {
            case 15: {
                CallbackHolder holder = (CallbackHolder) target;
                AIHomeActivity activity15 = (AIHomeActivity) holder.host;
                activity15.hideLoadingDialog();
                // After the loading dialog is hidden and the error shown, the wrapped
                // PlaybackEvents callback is cancelled, so its pending action does not continue.
                AIHomeActivity.showAuthResult((AIHomeActivity) holder.host, errorCode, errorMsg);
                ((PlaybackEvents) holder.callback).onCancel();
                break;
            }
            case 28: {
                // Here the target is another dispatcher whose own target is a SettingsCallback;
                // the tip is dismissed before the error is shown on that activity.
                app.listeners2.CallbackDispatcher dispatcher28 = (app.listeners2.CallbackDispatcher) target;
                SettingsActivity settingsActivity = ((SettingsCallback) dispatcher28.target).activity;
                settingsActivity.dismissTip();
                SettingsActivity.showAuthError(((SettingsCallback) dispatcher28.target).activity,
                        errorCode, errorMsg);
                break;
            }
            default: {
                // Default: any failure from the user info screen opens AuthPayActivity. It passes
                // the device name from settings, plus mac, bid and pid from the AuthManagerHolder
                // singleton, as extras.
                ActivityActionTask task = (ActivityActionTask) target;
                Intent intent = new Intent((UserInfoActivity) task.activity,
                        AuthPayActivity.class);
                AppSettings settings = SettingsHolder.instance;
                intent.putExtra("device_name", settings.deviceName);
                intent.putExtra("device_mac", AuthManagerHolder.INSTANCE.mac);
                intent.putExtra("device_bid", AuthManagerHolder.INSTANCE.bid);
                intent.putExtra("device_pid", AuthManagerHolder.INSTANCE.pid);
                ((UserInfoActivity) task.activity).startActivity(intent);
                break;
            }
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onFinish() {
        // Codes 12, 13, 14 and 16 launch home-screen features, and 8 and 17 do nothing. Any other
        // code is treated as the record list finishing its import.
        switch (type) {
            case 12:
                ActivityContextHelper.launch(
                        ((AIHomeCallback) target).activity,
                        VoiceTranslationActivity.class
                );
                break;
            case 13:
                // When settings mark the app as overseas, the drawing screen is not opened and no
                // message is shown.
                if (!SettingsHolder.instance.overseas) {
                    ActivityContextHelper.launch(
                            ((AIHomeCallback) target).activity,
                            AIDrawActivity.class
                    );
                }
                break;
            case 14: {
                // Returning here has the same effect as breaking, since nothing follows the
                // switch.
                if (SettingsHolder.instance.overseas) return;
                AIHomeActivity aiHomeActivity = ((AIHomeCallback) target).activity;
                Intent deepSeekIntent = new Intent(aiHomeActivity, WebActivity.class);
                // The page needs both a logged-in state and a non-null UserInfo, both read from
                // AdsInitializer.userPrefs; failing either shows the login toast.
                r_2 userPrefs = AdsInitializer.userPrefs;
                UserInfo userInfo = userPrefs.p();
                boolean isLogin = userPrefs.v();
                if (!isLogin || userInfo == null) {
                    FeatureLogger.logInfo(aiHomeActivity.tag, "jumpDeepSeekPage userInfo is null");
                    ToastHelper.show(aiHomeActivity, aiHomeActivity.getString(R.string.ai_please_log_in));
                    break;
                }

                String userId = userInfo.getUserName();
                String email = userInfo.getEmail();
                String openid = userInfo.getOpenId();
                String uuid = userInfo.getUuid();
                // Identity fallback: when e_2.L rejects the user name, the first of email, openid
                // and uuid that e_2.L accepts becomes userId, otherwise the empty string. For
                // example, a rejected user name with an accepted email gives the email.
                if (e_2.L(userId)) {
                    if (!e_2.L(email)) {
                        userId = email;
                    } else if (!e_2.L(openid)) {
                        userId = openid;
                    } else if (!e_2.L(uuid)) {
                        userId = uuid;
                    } else {
                        userId = "";
                    }
                }
                // Covers the case where every candidate was rejected, so the page is not opened
                // without an id.
                if (e_2.L(userId)) {
                    FeatureLogger.logInfo(aiHomeActivity.tag, "jumpDeepSeekPage userId is null");
                    ToastHelper.show(aiHomeActivity, aiHomeActivity.getString(R.string.ai_please_log_in));
                    break;
                }
                // The timestamp is whole seconds since the epoch; for example, 12345678 ms becomes
                // "12345". The same value is both signed and placed in the URL.
                String nonce = NonceUtil.create();
                String currentTime = String.valueOf(System.currentTimeMillis() / 1000);
                String secretKey = "YOUR_DEEPSEEK_SECRET";

                // Sign the timestamp with the shared secret
                String sign = e_2.v(secretKey + currentTime, secretKey);
                // The template's format specifiers receive userId, timestamp, sign and nonce in
                // that order, so reordering these arguments changes the URL.
                String url = String.format(SettingsHolder.instance.webUrlTemplate,
                        userId,
                        currentTime, sign,
                        nonce);
                FeatureLogger.logDebug(aiHomeActivity.tag, "jumpDeepSeekPage URL = " + url);
                deepSeekIntent.putExtra("title", aiHomeActivity.getString(R.string.deepseek_title));
                deepSeekIntent.putExtra("url", url);
                aiHomeActivity.startActivity(deepSeekIntent);
                // Two analytics events, each with count 1, are sent only when tracker.b is set,
                // with tracker.d cast to the Context.
                r_2 tracker = AdsInitializer.tracker;
                if (tracker.b) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("count", 1);
                    MobclickAgent.onEventObject((Context) tracker.d, "deepseek_enter", map);
                }
                if (tracker.b) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("count", 1);
                    MobclickAgent.onEventObject((Context) tracker.d, "deepseek_use", map);
                }
                break;
            }
            case 16:
                ActivityContextHelper.launch(
                        ((AIHomeCallback) target).activity,
                        ConvTranslationActivity.class
                );
                break;
            case 8: // EQ preset dialog (y_2 host): the SelectionHandler keeps the choice
            case 17:
                break;
            // Default: the import has finished, so the progress dialog is dismissed and the naming
            // dialog is prepared.
            default: {
                RecordListActivity activity = (RecordListActivity) target;
                activity.progressDialog.dismissInternal(false, false);
                CommonEditDialog editDialog = activity.confirmDialog;
                // The isAdded check keeps an already-added fragment from being shown again, which
                // DialogFragment would reject. The dialog is configured non-cancelable with a
                // code-12 listener bound to the activity.
                if (!editDialog.isAdded()) {
                    editDialog.title = activity.getString(R.string.record_name);
                    editDialog.hint = activity.getString(R.string.please_input_record_name);
                    editDialog.listener = new app.listeners2.CallbackDispatcher(12, activity);
                    editDialog.setCancelable(false);
                    editDialog.show(activity.p(), activity.tag);
                }
                break;
            }
        }
    }

    @Override
    public void onDismiss2() {
        // Dismissing finishes the host only for 20 (password verify) and for the default (retrieve
        // password). Codes 10, 19, 22, 23 and 25 leave the screen open.
        switch (type) {
            case 10:
            case 19:
                break;
            case 20:
                ((PasswordVerifyCallback) target).activity.finish();
                break;
            case 22:
            case 23:
            case 25:
                break;
            default:
                ((RetrievePasswordCallback) target).activity.finish();
        }
    }

    @Override
    public void onPositive() {
        // The positive button closes the host for every listed code except 22. Code 25 first
        // reports the recording duration.
        switch (type) {
            case 19:
                ((ConvTranslationActivity) target).finish();
                break;
            case 10:
                ((AIChatCallActivity) target).finish();
                break;
            case 25: {
                r_2 tracker = AdsInitializer.tracker;
                long currentTimeMillis = System.currentTimeMillis();
                RecordActivity recordActivity = (RecordActivity) target;
                // Gives elapsed whole seconds since recordStartTime; for example, a start 125400
                // ms earlier gives 125, because integer division truncates.
                long duration = (currentTimeMillis - recordActivity.recordStartTime) / 1000;
                if (tracker.b) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("duration", duration);
                    MobclickAgent.onEventObject((Context) tracker.d, "recording_summary_duration", map);
                }
                recordActivity.finish();
                break;
            }
            case 20:
                ((PasswordVerifyCallback) target).activity.finish();
                break;
            case 22:
                break;
            case 23:
                ((FreeTalkActivity) target).finish();
                break;
            default:
                ((RetrievePasswordCallback) target).activity.finish();
        }
    }

    @Override
    public void onLevel(double volume) {
        // Passes the recorder volume to the model that owns it: FreeTalkModel for 7,
        // RtAsrModelImpl for any other code. A null listener drops the value.
        switch (type) {
            case 7: {
                StatusCallback listener = ((FreeTalkModel) target).startListener;
                if (listener != null) {
                    listener.onStatus(volume);
                }
                break;
            }
            default: {
                StatusCallback listener = ((RtAsrModelImpl) target).stateListener;
                if (listener != null) {
                    listener.onStatus(volume);
                }
            }
        }
    }

    @Override
    public void onStop() {
        // For 7, FreeTalkModel.notifyEnd gets false here, while onStart3 passes true, so the flag
        // tells start from stop. Other codes close RtAsrModelImpl's PCM output stream.
        switch (type) {
            case 7:
                ((FreeTalkModel) target).notifyEnd(false);
                break;
            default:
                ((RtAsrModelImpl) target).closePcmOutputStream();
        }
    }

    @Override
    public void onStart3() {
        // RtAsrModelImpl opens its PCM output stream here and onStop closes it, so this must
        // precede the onData calls that write PCM.
        switch (type) {
            case 7:
                ((FreeTalkModel) target).notifyEnd(true);
                break;
            default:
                ((RtAsrModelImpl) target).openPcmOutputStream();
        }
    }

    @Override
    public void onData(int size, byte[] buffer) {
        // Empty buffers are skipped. For 7 the chunk goes straight to the model's asr.
        switch (type) {
            case 7:
                if (buffer.length != 0) {
                    ((FreeTalkModel) target).asr.write(buffer);
                }
                break;
            default:
                // Otherwise the chunk is written to rtAsr and also to the PCM file, but only while
                // ready is false. size is passed only to writePcmData; rtAsr.write gets the whole
                // array.
                if (buffer.length != 0 && !((RtAsrModelImpl) target).ready) {
                    ((RtAsrModelImpl) target).rtAsr.write(buffer);
                    ((RtAsrModelImpl) target).writePcmData(size, buffer);
                }
        }
    }

    public void onItemClick(AIChatListItem item) {
        // Only items of type 1 open. A path rejected by e_2.L does nothing; otherwise it becomes a
        // file Uri passed as the "uri" extra.
        if (item.getType() == 1) {
            String filePath = item.getFilePath();
            if (e_2.L(filePath)) {
                return;
            }
            Uri uri = Uri.fromFile(new File(filePath));
            AIDrawActivity activity = (AIDrawActivity) target;
            Intent intent = new Intent(activity, ImageBrowseActivity.class);
            intent.putExtra("uri", uri);
            activity.startActivity(intent);
        }
    }

    public void onScale(float scaleFactor, float focusX, float focusY, float dx, float dy) {
        // Scales about the focus point and then translates by dx, dy. Because both use
        // post-concatenation, the shift is not scaled.
        ZoomController controller = (ZoomController) target;
        // Zooming in stops at the maximum scale; zooming out is always allowed
        if (controller.getScale() < controller.maxScale || scaleFactor < 1.0F) {
            controller.matrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
            controller.matrix.postTranslate(dx, dy);
            controller.applyMatrix();
        }
    }

    @Override
    public void onText(String error) {
        // On import failure the progress dialog is dismissed and the error text is appended to the
        // import_failed string.
        RecordListActivity activity = (RecordListActivity) target;
        activity.progressDialog.dismissInternal(false, false);
        String message = activity.getString(R.string.import_failed) + error;
        ConfirmDialogFragment confirmDialog = activity.loadingDialog;
        // Shown with only a positive button; the isAdded check stops a second show while one is
        // already added.
        if (!confirmDialog.isAdded()) {
            confirmDialog.title = activity.getString(R.string.ai_tip);
            confirmDialog.message = message;
            confirmDialog.showNegative = false;
            confirmDialog.show(activity.p(), activity.tag);
        }
    }

    @Override
    public void onTextReceived(String text) {
        // The chosen country code gets a leading plus, for example "44" becomes "+44". Code 18
        // writes to the bind-phone screen and every other code to the login screen.
        switch (type) {
            case 18: {
                BaseActivity activity = (BindPhoneActivity) target;
                ((BindPhoneBinding) activity.binding).countryCodeText.setText("+" + text);
                break;
            }
            default: {
                BaseActivity activity = (LoginActivity) target;
                ((LoginBinding) activity.binding).countryCodeText.setText("+" + text);
            }
        }
    }

    @Override
    public void onSuccess2() {
        // Success counterpart of onFail with the same codes. 15 hides loading and runs the home
        // screen's auth task with the held callback. 28 hides the settings status view, dismisses
        // the tip and shows the activation result. Default opens AuthDeviceListActivity.
        switch (type) {
            case 15: {
                CallbackHolder holder = (CallbackHolder) target;
                ((AIHomeActivity) holder.host).hideLoadingDialog();
                ((AIHomeActivity) holder.host).runAuthTask((PlaybackEvents) holder.callback);
                break;
            }
            case 28: {
                app.listeners2.CallbackDispatcher dispatcher28 = (app.listeners2.CallbackDispatcher) target;
                BaseActivity activityBase28 = ((SettingsCallback) dispatcher28.target).activity;
                ((SettingsBinding) (activityBase28.binding)).statusView.setVisibility(View.GONE);
                ((SettingsCallback) dispatcher28.target).activity.dismissTip();
                SettingsActivity.showActivationResult(((SettingsCallback) dispatcher28.target).activity);
                break;
            }
            default:
                ActivityContextHelper.launch((UserInfoActivity) ((ActivityActionTask) target).activity,
                        AuthDeviceListActivity.class);
        }
    }

    @Override
    public void onFail() {
        // Phone-change failure without details shows a generic failure tip with no follow-up
        // action.
        EditPhoneActivity activity = (EditPhoneActivity) target;
        String message = activity.getString(R.string.ai_modification_failed);
        activity.showTipDialog(message, null);
    }

    @Override
    public void onLLMEvent(LLMEvent llmEvent, Object o) {
        // Only codes 4 and 5 log the event; any other code reads the id, message and sid and
        // discards them.
        switch (type) {
            case 4:
                FeatureLogger.logDebug("AIChatCallModelImpl", "onLLMEvent\n");
                Log.w("AIChatCallModelImpl", "onLLMEvent: " + llmEvent.getEventID() + " " + llmEvent.getEventMsg());
                break;
            case 5:
                FeatureLogger.logDebug("AIChatModelImplIf", "onLLMEvent\n");
                Log.w("AIChatModelImplIf", "onLLMEvent: " + llmEvent.getEventID() + " " + llmEvent.getEventMsg());
                break;
            default:
                llmEvent.getEventID();
                llmEvent.getEventMsg();
                llmEvent.getSid();
        }
    }

    @Override
    public void onLLMError(LLMError llmError, Object o) {
        // Codes 4 and 5 log the error and then clear their model's requesting or busy flag. Code 5
        // also adds an error reply tied to the user context o.
        switch (type) {
            case 4: {
                FeatureLogger.logDebug("AIChatCallModelImpl", "onLLMError\n");
                FeatureLogger.logDebug("AIChatCallModelImpl", "onLLMError sid:" + llmError.getSid());
                FeatureLogger.logInfo("AIChatCallModelImpl", "errCode:" + llmError.getErrCode() + "errDesc:" + llmError.getErrMsg());
                ChatCallModelImpl callModelImpl = (ChatCallModelImpl) target;
                callModelImpl.requesting = false;
                break;
            }
            case 5: {
                FeatureLogger.logDebug("AIChatModelImplIf", "onLLMError\n");
                FeatureLogger.logDebug("AIChatModelImplIf", "onLLMError sid:" + llmError.getSid());
                FeatureLogger.logInfo("AIChatModelImplIf", "errCode:" + llmError.getErrCode() + "errDesc:" + llmError.getErrMsg());
                AiChatModel callModel = (AiChatModel) target;
                callModel.addMessage(1, (String) o,
                        ToastHelper.context.getString(R.string.generate_error_content));
                callModel.busy = false;
                break;
            }
            default: {
                int err = llmError.getErrCode();
                String errDesc = llmError.getErrMsg();
                String sid = llmError.getSid();
                ChatSessionListener listener;
                FeatureLogger.logDebug("e0", "错误: err:" + err + " errDesc:" + errDesc + " sid:" + sid + " usrContext:" + o);
                // 显示错误信息
                listener = ((ImageUnderstandingModel) target).listener;
                // Without a listener the error is only logged.
                if (listener != null) {
                    // Error 10003 adds an extra text and reply status 3 instead of 1. For example,
                    // err 500 gives status 1 and only the formatted code.
                    String err_str = err == 10003 ? "已达最大对话轮数" : "";
                    ((ImageChatViewModel) listener).updateReply(err == 10003 ? 3 : 1, (String) o, String.format("内容生成失败:%s %s", err, err_str));
                    ((ImageChatViewModel) listener).busy = false;
                }
            }
        }
    }

    @Override
    public void onLLMResult(LLMResult llmResult, Object o) {
        switch (type) {
            // Chat-call branch: chunks are spoken in pieces and the full reply is added to history
            // once the final chunk arrives.
            case 4: {
                llmResult.getSid();
                String content = llmResult.getContent();
                int status = llmResult.getStatus();
                FeatureLogger.logDebug("AIChatCallModelImpl", "onLLMResult: " + status + " " + content);
                ChatCallModelImpl callModelImpl = (ChatCallModelImpl) target;
                if (!e_2.L(content)) {
                    // resultBuffer holds the not-yet-spoken text and is cleared after each speak.
                    // askBuffer collects the whole reply for the history item.
                    callModelImpl.resultBuffer.append(content);
                    callModelImpl.askBuffer.append(content);
                    // Speak the buffered text once the reply is complete or a sentence ends
                    boolean playNow = status == 2;
                    // An early flush needs more than 8 buffered characters and a chunk ending in
                    // sentence punctuation. For example, 12 buffered characters with a chunk
                    // ending in '.' are spoken now, while 6 characters wait even with a '!'
                    // ending.
                    if (!playNow && callModelImpl.resultBuffer.length() > 8) {
                        char c = content.charAt(content.length() - 1);
                        playNow = "，。！？.!?".indexOf(c) != -1;
                    }
                    // When replyEnabled is false nothing is spoken and resultBuffer keeps growing,
                    // though the full reply still reaches history.
                    if (playNow && callModelImpl.replyEnabled) {
                        AudioPlayerManager.instance.speak(
                                "AIChatCallModelImpl",
                                callModelImpl.resultBuffer.toString(),
                                callModelImpl.language
                        );
                        callModelImpl.resultBuffer.setLength(0);
                    }
                }
                // Status 2 marks the last chunk: the collected reply goes to addItem and
                // requesting is cleared, even when this last chunk had no content.
                if (status == 2) {
                    ChatCallModelImpl.addItem(callModelImpl, 1, callModelImpl.askBuffer.toString());
                    callModelImpl.requesting = false;
                }
                break;
            }
            case 5: {
                String log = "onLLMResult sid:" + llmResult.getSid();
                FeatureLogger.logDebug("AIChatModelImplIf", log);
                String content = llmResult.getContent();
                FeatureLogger.logInfo("AIChatModelImplIf", "onLLMResult:" + content);
                int status = llmResult.getStatus();
                String usrContext = (String) o;
                // Each non-null chunk is added with the user context; the status-2 handling below
                // runs even when content is null.
                if (content != null) {
                    ((AiChatModel) target).addMessage(1, usrContext, content);
                }
                if (status == 2) {
                    int completionTokens = llmResult.getCompletionTokens();
                    int promptTokens = llmResult.getPromptTokens();
                    int totalTokens = llmResult.getTotalTokens();
                    FeatureLogger.logInfo("AIChatModelImplIf", "completionTokens:" + completionTokens
                            + "promptTokens:" + promptTokens + "totalTokens:" + totalTokens);
                    AiChatModel callModel = (AiChatModel) target;
                    callModel.busy = false;

                    // onReplyDone is called only for a non-empty user context and a non-null
                    // listener, after busy has been cleared.
                    if (!TextUtils.isEmpty(usrContext)) {
                        ResultListener listener = callModel.stateListener;
                        if (listener != null) {
                            ((ChatViewModel) listener).onReplyDone(usrContext);
                        }
                    }
                }
                break;
            }
            default: {
                // Image understanding branch: non-null chunks update the reply with status 0.
                // Token counts and role are read and not used.
                String content = llmResult.getContent();
                int status = llmResult.getStatus();
                llmResult.getRole();
                String sid = llmResult.getSid();
                llmResult.getCompletionTokens();
                llmResult.getPromptTokens();
                llmResult.getTotalTokens();
                ChatSessionListener listener;
                FeatureLogger.logDebug("e0", "onLLMResult status:" + status + " sid:" + sid + " content:" + content + " usrContext:" + o);
                listener = ((ImageUnderstandingModel) target).listener;
                if (listener != null) {
                    String usrContext = (String) o;
                    if (content != null) {
                        ((ImageChatViewModel) listener).updateReply(0, usrContext, content);
                    }
                    // At the final status, busy is reset first.
                    if (status == 2) {
                        ((ImageChatViewModel) listener).busy = false;

                        if (!TextUtils.isEmpty(usrContext)) {
                            // Then the non-empty user context is delivered through setOrPostValue,
                            // if statusLive exists.
                            c0_2 statusLive = ((ImageChatViewModel) listener).statusLive;
                            if (statusLive != null) {
                                statusLive.setOrPostValue(usrContext);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(HttpCall call, IOException e) {
        ((WeChatLoginManager) target).notifyFailure(e.getMessage());
    }

    @Override
    public void onResponse(HttpCall call, HttpResponse response) {
        // A successful response must carry access_token and openid, which are passed to
        // fetchUserInfo. A missing key or malformed JSON throws JSONException and is reported
        // through notifyFailure; a non-success status reports a fixed message.
        if (response.isSuccessful()) {
            String responseBody = response.body.string();
            try {
                org.json.JSONObject jsonResponse = new org.json.JSONObject(responseBody);
                String accessToken = jsonResponse.getString("access_token");
                String openid = jsonResponse.getString("openid");
                WeChatLoginManager manager = (WeChatLoginManager) target;
                WeChatLoginManager.fetchUserInfo(manager, accessToken, openid);
            } catch (org.json.JSONException e) {
                ((WeChatLoginManager) target).notifyFailure(e.getMessage());
            }
        } else {
            ((WeChatLoginManager) target).notifyFailure("获取微信token请求失败");
        }
    }
}

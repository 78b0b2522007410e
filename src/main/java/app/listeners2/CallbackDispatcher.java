/*
 * One callback object serves many screens. The kind field chooses the behaviour, and target holds
 * the screen, view model, dialog or wrapped callback that the chosen branch casts it to. Dialog,
 * edit-text, auth, account, language-model, speech-result and mapping interfaces all arrive here.
 * Many methods branch on kind and end in an else that handles every remaining kind, so a kind
 * paired with the wrong target type fails with a ClassCastException at the cast. Several branches
 * build further callbacks with this instance as their target, so follow-up replies can come back
 * through the same dispatcher.
 */
package app.listeners2;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import action.ActionHolder;
import analytics.AnalyticsHolder;
import api.ApiRequest;
import app.ai.ObjectCallback;
import app.ai.RtAsrModelImpl;
import app.ai.StatusCallback;
import app.ai.TaskCallbacks;
import app.app.CommonUtils;
import app.audio.DefaultInstanceHolder;
import app.audio.FeatureLogger;
import app.callback.CallbackRouter;
import app.chat.adapter.ItemCallback;
import app.config.AudioPlayerManager;
import app.config.AuthCallback;
import app.config.AuthManager;
import app.config.AuthManagerHolder;
import app.config.RecordRepository;
import config.RecordRepositoryHolder;
import app.config.ResultCallback;
import app.config.TitleUpdateCallback;
import app.config.TtsManager;
import app.prefs.ConfigHolder;
import app.viewmodel.ViewEventHandler;
import app.viewmodel2.AIChatViewModel;
import app.viewmodel2.CallTransSummaryViewModel;
import app.viewmodel2.RecordSummaryViewModel;
import app.viewmodel2.RecordViewModel;
import app.viewmodel2.SimulInterpViewModel;
import app.viewmodel2.UserCallback;
import app.viewmodel2.VoiceTransViewModel;
import app.work.ToastHelper;
import com.bumptech.glide.manager.AnalyticsTracker;
import com.garnelix.audio.R;
import com.google.android.material.textfield.TextHelper;
import com.google.gson.internal.PermissionRequester;
import com.iflytek.sparkchain.core.LLMCallbacks;
import com.iflytek.sparkchain.core.LLMError;
import com.iflytek.sparkchain.core.LLMEvent;
import com.iflytek.sparkchain.core.LLMResult;
import com.jieli.bluetooth.tool.handler.a_2;
import com.tencent.bugly.proguard.SendItemRunnable;
import com.umeng.analytics.MobclickAgent;
import com.selviro.ai.data.ASRData;
import com.selviro.ai.data.ChatListItem;
import com.selviro.ai.data.RTASRData;
import com.selviro.ai.data.RecordPartListItem;
import com.selviro.ai.ui.BindPhoneActivity;
import com.selviro.ai.ui.CallTransSummaryActivity;
import com.selviro.ai.ui.EditEmailActivity;
import com.selviro.ai.ui.EditPasswordActivity;
import com.selviro.ai.ui.EditPhoneActivity;
import com.selviro.ai.ui.ImageBrowseActivity;
import com.selviro.ai.ui.MachineTranslationActivity;
import com.selviro.ai.ui.RecordActivity;
import com.selviro.ai.ui.RecordListActivity;
import com.selviro.ai.ui.RecordSummaryActivity;
import com.selviro.ai.ui.RetrievePasswordActivity;
import com.selviro.ai.ui.SettingsActivity;
import com.selviro.ai.ui.SimulInterpActivity;
import com.selviro.ai.ui.UserInfoActivity;
import com.selviro.ai.ui.VoiceTranslationActivity;
import databinding.AiEditPhoneBinding;
import databinding.CallTransSummaryBinding;
import databinding.EditPasswordBinding;
import databinding.MachineTranslationBinding;
import databinding.RecordBinding;
import databinding.RecordSummaryBinding;
import app.databinding.RetrievePasswordBinding;
import databinding.SettingsBinding;
import dialog.VoiceAssistantDialogFragment;
import dialog.DialogActionListener;
import dialog.EditDialogListener;
import dialog.PermissionDialogFragment;
import dialog.TextCallback;
import dialog.TipDialogFragment;
import mapper.ResultMapper;
import util.StringUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Optional;
import java.util.concurrent.Executor;

public final class CallbackDispatcher implements DialogActionListener, EditDialogListener, ItemCallback, TextCallback, AuthCallback, UserCallback, LLMCallbacks, ObjectCallback, StatusCallback, ResultCallback, ResultMapper {
    
    /**
     * Not every method checks kind. onFail, onSuccess2, apply, onSuccess, onFail() and the
     * language-model callbacks cast target directly, so they work only for the caller that
     * registered them with a matching target.
     */
    public final int kind;
    /**
     * Final and set once in a constructor. Each branch casts it to the type that its kind expects.
     */
    public final Object target;
    
    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 24 matches no explicit branch here. Methods that end in a catch-all else run that else,
     * and onDismiss2 does nothing.
     */
    public CallbackDispatcher() {
        kind = 24;
        target = new LinkedHashSet<>();
    }

    @Override
    public final void onFail(int code, String msg) {
        AuthManager authManager = AuthManagerHolder.INSTANCE;
        int authType = authManager.authType;
        // Branches on the global AuthManager's authType. Type 0 shows the auth tip dialog, type 1
        // starts device activation through a CallbackRouter built with code 28 and this
        // dispatcher, and any other type shows the code and message as an auth error. Types 0 and
        // other both dismiss the current tip first.
        if (authType == 0) {
            SettingsCallback listener = (SettingsCallback) target;
            listener.activity.dismissTip();
            SettingsActivity activity = listener.activity;
            TipDialogFragment tipDialog = activity.authTipDialog;
            // The dialog fragment instance is reused, so it is configured and shown only when it
            // is not already on screen. A repeated failure does not try to show it a second time.
            if (!tipDialog.isShowing()) {
                tipDialog.type = 0;
                // setCancelable(false) stops back-press and outside-touch dismissal, so the single
                // confirm button, wired to a new SettingsCallback, is the path offered.
                tipDialog.setCancelable(false);
                tipDialog.singleButton = true;
                tipDialog.title = activity.getString(R.string.ai_tip);
                tipDialog.content = activity.getString(R.string.auth_tip);
                tipDialog.confirmText = activity.getString(R.string.ai_scanning);
                tipDialog.listener = new SettingsCallback(activity);
                tipDialog.show(activity.fragmentManager(), activity.tag);
                AnalyticsHolder.tracker.trackAuthTip();
            }
        } else if (authType == 1) {
            authManager.activateDevice(new CallbackRouter(28, this));
        } else {
            SettingsCallback listener = (SettingsCallback) target;
            listener.activity.dismissTip();
            SettingsActivity.showAuthError(listener.activity, code, msg);
        }
    }

    /**
     * Closing an edit dialog without confirming is handled as a dismissal.
     */
    @Override
    public final void onDismiss() {
        onDismiss2();
    }

    @Override
    public final void onDismiss2() {
        // Kind 0 closes the activity of an AuthPayResultCallback. Kinds 1 and 5 close the activity
        // held inside a TaskCallbacks. Any other kind ignores the dismissal.
        if (kind == 0) {
            ((AuthPayResultCallback) target).activity.finish();
        } else if (kind == 1) {
            ((BindPhoneActivity) ((TaskCallbacks) target).target).finish();
        } else if (kind == 5) {
            ((EditEmailActivity) ((TaskCallbacks) target).target).finish();
        }
    }

    @Override
    public final Object apply(Object result) {
        // The input must be an ApiRequest and target must be a ResultMapper. The inner mapper's
        // result is wrapped with Optional.ofNullable, so a null mapping becomes Optional.empty
        // instead of null.
        ApiRequest request = (ApiRequest) result;
        return Optional.ofNullable(((ResultMapper) target).apply(request));
    }

    @Override
    public final void onSuccess2() {
        // Runs after activation succeeds. It hides the settings auth layout (8 is View.GONE),
        // dismisses the tip, then shows the activation result.
        SettingsActivity activity = ((SettingsCallback) target).activity;
        ((SettingsBinding) activity.binding).authLayout.setVisibility(8);
        ((SettingsCallback) target).activity.dismissTip();
        SettingsActivity.showActivationResult(((SettingsCallback) target).activity);
    }

    @Override
    public final void onPositive() {
        // Kinds 0, 1 and 5 end the same way as in onDismiss2, so confirming or dismissing those
        // dialogs has the same effect.
        if (kind == 0) {
            ((AuthPayResultCallback) target).activity.finish();
        } else if (kind == 1) {
            ((BindPhoneActivity) ((TaskCallbacks) target).target).finish();
        } else if (kind == 5) {
            ((EditEmailActivity) ((TaskCallbacks) target).target).finish();
        } else if (kind == 9) {
            // Kind 9 shows the storage-permission explanation unless it is already visible, then
            // requests WRITE_EXTERNAL_STORAGE. The outcome is delivered to a ViewEventHandler
            // built with code 25 and this dispatcher.
            ImageBrowseActivity imageBrowseActivity = (ImageBrowseActivity) target;
            String storagePermissionHint = imageBrowseActivity.getString(R.string.storage_permission_write_prompt);
            PermissionDialogFragment permissionDialogFragment = imageBrowseActivity.shareDialog;
            if (!permissionDialogFragment.isShowing()) {
                permissionDialogFragment.title = imageBrowseActivity.getString(R.string.permission_hint);
                permissionDialogFragment.content = storagePermissionHint;
                permissionDialogFragment.show(imageBrowseActivity.fragmentManager(), imageBrowseActivity.tag);
            }
            new PermissionRequester(imageBrowseActivity).request("android.permission.WRITE_EXTERNAL_STORAGE")
                    .subscribe(new ViewEventHandler(25, this));
        } else if (kind == 10) {
            // Kind 10 empties both the input and output fields of the machine-translation screen.
            MachineTranslationActivity machineTranslationActivity = (MachineTranslationActivity) target;
            ((MachineTranslationBinding) machineTranslationActivity.binding).inputText.setText("");
            ((MachineTranslationBinding) machineTranslationActivity.binding).outputText.setText("");
        } else if (kind == 14) {
            ((RegisterCallback) target).activity.finish();
        } else if (kind == 17) {
            ((SimulInterpActivity) target).finish();
        } else {
            // Every remaining kind treats target as the voice-translation screen. It overwrites
            // the saved voice_trans_cache with an empty string, clears the in-memory items, posts
            // a new empty list to the LiveData and shows a success toast.
            VoiceTranslationActivity voiceTranslationActivity = (VoiceTranslationActivity) target;
            VoiceTransViewModel viewModel = voiceTranslationActivity.viewModel;
            ConfigHolder.getInstance().putString2("voice_trans_cache", "");
            viewModel.items.clear();
            viewModel.listLiveData.setValue(new ArrayList<>());
            ToastHelper.showToast(voiceTranslationActivity, voiceTranslationActivity.getString(R.string.delete_success));
        }
    }

    @Override
    public final void onInputConfirmed(String text) {
        // Kind 3 renames a call-transcription summary and ignores empty text. The stored call
        // record is looked up by the id held in viewModel.delayMillis, with a TitleUpdateCallback
        // carrying the new text. The summary text on screen is set at once, without waiting for
        // that lookup.
        if (kind == 3) {
            if (!TextHelper.isEmpty(text)) {
                CallTransSummaryActivity callTransSummaryActivity = (CallTransSummaryActivity) target;
                CallTransSummaryViewModel viewModel = callTransSummaryActivity.viewModel;
                if (!TextHelper.isEmpty(text)) {
                    RecordRepository repository = RecordRepositoryHolder.INSTANCE;
                    long recordId = viewModel.delayMillis;
                    repository.getCallTransById(recordId, new TitleUpdateCallback(repository, text, 10));
                }
                ((CallTransSummaryBinding) callTransSummaryActivity.binding).summaryText.setText(text);
            }
        } else if (kind == 11) {
            // Kind 11 finishes a recording. An empty name is replaced by the current time
            // formatted by CommonUtils.formatDateTime. An ActionHolder holding the view model, the
            // name and a code-26 handler is then queued on the engine's executor, with task code
            // 10 for engine variant 0 and 11 for any other variant.
            RecordActivity recordActivity = (RecordActivity) target;
            RecordViewModel recordViewModel = recordActivity.viewModel;
            ViewEventHandler handler = new ViewEventHandler(26, this);
            if (TextHelper.isEmpty(text)) {
                text = CommonUtils.formatDateTime(System.currentTimeMillis());
            }
            RtAsrModelImpl engine = recordViewModel.engine;
            ActionHolder action = new ActionHolder(recordViewModel, text, handler, 13);
            int mode = engine.variant;
            Executor executor = engine.executor;
            switch (mode) {
                case 0:
                    executor.execute(new a_2(engine, 10, action));
                    break;
                default:
                    executor.execute(new a_2(engine, 11, action));
                    break;
            }
            AnalyticsTracker tracker = AnalyticsHolder.tracker;
            // Gives the length in whole seconds, with the fraction dropped. Example: a start
            // 90,500 ms before now gives 90.
            long duration = (System.currentTimeMillis() - recordActivity.recordStartTime) / 1000L;
            // The duration is computed every time, but the analytics event is sent only while the
            // tracker is enabled.
            if (tracker.enabled) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("duration", duration);
                MobclickAgent.onEventObject((Context) tracker.context, "recording_summary_duration", map);
            }
            // Recognition is stopped after the save task is queued. The controls then return to
            // the idle state: the pause layout is hidden, the resume layout is shown, and the
            // action icon and label go back to start.
            recordActivity.viewModel.engine.stopRecognition();
            ((RecordBinding) recordActivity.binding).hintText.setText(R.string.click_start_record);
            ((RecordBinding) recordActivity.binding).pauseLayout.setVisibility(8);
            ((RecordBinding) recordActivity.binding).resumeLayout.setVisibility(0);
            ((RecordBinding) recordActivity.binding).actionIcon.setImageResource(R.drawable.ai_ic_resume);
            ((RecordBinding) recordActivity.binding).actionLabel.setText(R.string.ai_start);
        } else if (kind == 12) {
            ((RecordListActivity) target).viewModel.saveRecord(text, new ViewEventHandler(27, this));
        } else if (!TextHelper.isEmpty(text)) {
            // Kind 12, above, passes the text to saveRecord even when it is empty. Every other
            // kind renames a record summary only for non-empty text: it fetches the record by
            // viewModel.recordId with a TitleUpdateCallback using code 0, and shows the title at
            // once.
            RecordSummaryActivity recordSummaryActivity = (RecordSummaryActivity) target;
            RecordSummaryViewModel viewModel = recordSummaryActivity.viewModel;
            if (!TextHelper.isEmpty(text)) {
                RecordRepository repository = RecordRepositoryHolder.INSTANCE;
                long recordId = viewModel.recordId;
                repository.getRecordById(recordId, new TitleUpdateCallback(repository, text, 0));
            }
            ((RecordSummaryBinding) recordSummaryActivity.binding).titleText.setText(text);
        }
    }

    @Override
    public final void onTextReceived(String code) {
        // The received code gets a leading plus sign, so "44" becomes "+44". Kind 6 fills the
        // edit-password screen, kind 7 the edit-phone screen, and any other kind the
        // retrieve-password screen.
        if (kind == 6) {
            EditPasswordActivity activity = (EditPasswordActivity) target;
            ((EditPasswordBinding) activity.binding).countryCodeText.setText("+" + code);
        } else if (kind == 7) {
            EditPhoneActivity activity = (EditPhoneActivity) target;
            ((AiEditPhoneBinding) activity.binding).countryCodeText.setText("+" + code);
        } else {
            RetrievePasswordActivity activity = (RetrievePasswordActivity) target;
            ((RetrievePasswordBinding) activity.binding).countryCodeText.setText("+" + code);
        }
    }

    @Override
    public final void onLLMError(LLMError error, Object usrContext) {
        // Any model error ends the chat turn by clearing chatInProgress. Text already in
        // answerBuffer is left in place.
        FeatureLogger.logDebug("VoiceAssistantDialogFragment", "onLLMError\n");
        FeatureLogger.logDebug("VoiceAssistantDialogFragment", "onLLMError sid:" + error.getSid());
        FeatureLogger.logError("VoiceAssistantDialogFragment", "errCode:" + error.getErrCode() + "errDesc:" + error.getErrMsg());
        ((VoiceAssistantDialogFragment) target).chatInProgress = false;
    }

    @Override
    public final void onLLMEvent(LLMEvent event, Object usrContext) {
        // Events are only logged and change no state.
        FeatureLogger.logDebug("VoiceAssistantDialogFragment", "onLLMEvent\n");
        Log.w("VoiceAssistantDialogFragment", "onLLMEvent: " + event.getEventID() + " " + event.getEventMsg());
    }

    @Override
    public final void onLLMResult(LLMResult result, Object usrContext) {
        // Results whose user context differs from the dialog's current requestId are dropped, so
        // output from an earlier request never mixes into the current answer. usrContext must be a
        // non-null Integer, because unboxing null throws.
        if (((VoiceAssistantDialogFragment) target).requestId == (Integer) usrContext) {
            FeatureLogger.logDebug("VoiceAssistantDialogFragment", "onLLMResult sid:" + result.getSid());
            String content = result.getContent();
            FeatureLogger.logError("VoiceAssistantDialogFragment", "onLLMResult:" + content);
            int status = result.getStatus();
            // An empty piece is not buffered and does not restart the dialog's idle timer. A
            // non-empty piece does restart it.
            if (!TextHelper.isEmpty(content)) {
                
                ((VoiceAssistantDialogFragment) target).answerBuffer.append(content);
                // Speech is flushed in chunks. The buffer goes to TTS when the final result
                // arrives (status 2), or when it holds more than 15 characters and this piece ends
                // in sentence punctuation. Example: "Hello there" and " my friend." make 22
                // characters ending in '.', so both are spoken together and the buffer is emptied.
                if (status == 2 || ((VoiceAssistantDialogFragment) target).answerBuffer.length() > 15 && "，。！？.!?".indexOf(content.charAt(content.length() - 1)) != -1) {
                    AudioPlayerManager.TransService.speak("VoiceAssistantDialogFragment", ((VoiceAssistantDialogFragment) target).answerBuffer.toString(), ((VoiceAssistantDialogFragment) target).lang);
                    ((VoiceAssistantDialogFragment) target).answerBuffer.setLength(0);
                }
                ((VoiceAssistantDialogFragment) target).resetIdleTimer();
            }
            // On the final result, token counts are logged, any leftover text is spoken, and
            // chatInProgress is cleared to end the turn.
            if (status == 2) {
                int completionTokens = result.getCompletionTokens();
                int promptTokens = result.getPromptTokens();
                int totalTokens = result.getTotalTokens();
                FeatureLogger.logError("VoiceAssistantDialogFragment",
                        StringUtil2.join("completionTokens:", completionTokens, "promptTokens:", promptTokens, "totalTokens:")
                        .append(totalTokens).toString());
                // If the final piece already flushed the buffer above, its length is 0 here and
                // nothing is spoken twice.
                if (((VoiceAssistantDialogFragment) target).answerBuffer.length() > 0) {
                    AudioPlayerManager.TransService.speak("VoiceAssistantDialogFragment", ((VoiceAssistantDialogFragment) target).answerBuffer.toString(), ((VoiceAssistantDialogFragment) target).lang);
                    ((VoiceAssistantDialogFragment) target).answerBuffer.setLength(0);
                }
                ((VoiceAssistantDialogFragment) target).chatInProgress = false;
            }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // Account deletion succeeded. The tip dialog shows the success message with an
        // AccountCallback built from code 0 and this dispatcher to handle its confirm action.
        UserInfoActivity userInfoActivity = ((UserInfoListener) target).activity;
        String message = userInfoActivity.getString(R.string.ai_delete_account_success);
        AccountCallback callback = new AccountCallback(0, this);
        userInfoActivity.showTipDialog(message, callback);
    }

    @Override
    public final void onFail() {
        UserInfoActivity userInfoActivity = ((UserInfoListener) target).activity;
        // The failure message is shown with no callback attached.
        userInfoActivity.showTipDialog(userInfoActivity.getString(R.string.ai_delete_account_fail), null);
    }

    public final void sendItem(ChatListItem item) {
        // Kind 4 uses task code 5 and any other kind uses code 6.
        SendItemRunnable runnable = kind == 4 ? new SendItemRunnable(this, 5, item) : new SendItemRunnable(this, 6, item);
        TtsManager instance = AudioPlayerManager.TransService;
        boolean isPlaying = instance.playing;
        // When TTS is playing, postTask(null) is sent to the TTS manager and the item is sent
        // after a 100 ms delay. Otherwise the item is posted at once to the shared handler.
        if (isPlaying) {
            instance.postTask(null);
            DefaultInstanceHolder.instance.postDelayed(runnable, 100L);
        } else {
            ((Handler) DefaultInstanceHolder.instance.handler).post(runnable);
        }
    }

    @Override
    public final void onResult(Object obj) {
        // Kind 21 forwards an ASR result straight to the chat view model's LiveData.
        if (kind == 21) {
            ASRData data = (ASRData) obj;
            ((AIChatViewModel) target).asrResultLiveData.setValue(data);
        } else if (kind == 22) {
            RTASRData rTASRData = (RTASRData) obj;
            RecordViewModel recordViewModel = (RecordViewModel) target;
            // Only results with data state 2 are kept. Each one is added to rtasrDataList, but a
            // list item is added only when the normalised text is not empty.
            if (rTASRData.getDataState() == 2) {
                recordViewModel.rtasrDataList.add(rTASRData);
                String formattedText = TextHelper.normalize(rTASRData.getData());
                if (!TextHelper.isEmpty(formattedText)) {
                    ArrayList list = recordViewModel.chatItems;
                    String sid = rTASRData.getSid();
                    RtAsrModelImpl engine = recordViewModel.engine;
                    long elapsedMillis;
                    // The new item's time offset is the engine's elapsedMillis at the moment the
                    // result arrives.
                    switch (engine.variant) {
                        case 0:
                            elapsedMillis = engine.elapsedMillis;
                            break;
                        default:
                            elapsedMillis = engine.elapsedMillis;
                            break;
                    }
                    list.add(new RecordPartListItem(sid, formattedText, elapsedMillis));
                    // A copy of chatItems is posted, so the LiveData never holds the list that
                    // later results keep appending to.
                    recordViewModel.getResultLiveData().setValue(new ArrayList<>(list));
                }
            }
        } else {
            // Every remaining kind receives the saved session id, which must be a Long, and then
            // clears the simultaneous-interpretation session.
            FeatureLogger.logDebug("SimulInterpViewModel", "数据已保存 id = " + (Long) obj);
            SimulInterpViewModel viewModel = (SimulInterpViewModel) target;
            // Persisted and in-memory state are reset together. nextId restarts at 1, and the
            // record time is 0 in memory and saved as "0".
            ConfigHolder.getInstance().putString2("simul_interp_cache", "");
            viewModel.items.clear();
            viewModel.nextId = 1;
            viewModel.getListLive().setValue(new ArrayList<>());
            viewModel.recordTime = 0L;
            ConfigHolder.getInstance().putString2("si_record_time", String.valueOf(0L));
            viewModel.getInterpLive().setValue(0L);
        }
    }

    /** A status value from a speech engine is handled as a result. */
    @Override // app.ai.StatusCallback
    public final void onStatus(Object status) {
        onResult(status);
    }
}

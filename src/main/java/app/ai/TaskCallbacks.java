/*
 * Routes callbacks from speech, image-generation, dialog, auth and user-update sources to one
 * object chosen by an integer kind, so one class serves many screens and models. Each kind-aware
 * method switches on kind, casts target to the type that branch expects, and acts on it. The LLM,
 * timeout and text methods ignore kind and always use a single target type. For kind 2, onStart3
 * opens a cache PCM file, onData writes to it while pcmStream is set and feeds encoded frames to
 * AST, and onStop closes it. The dialog and auth callbacks hide loading dialogs, show tips or
 * finish activities.
 */
package app.ai;

import android.content.Context;
import android.util.Log;

import com.garnelix.audio.R;
import com.iflytek.sparkchain.core.LLMCallbacks;
import com.iflytek.sparkchain.core.LLMError;
import com.iflytek.sparkchain.core.LLMEvent;
import com.iflytek.sparkchain.core.LLMResult;
import com.iflytek.sparkchain.core.asr.ASR;
import com.selviro.ai.data.response.CommonResponse;
import com.garnelix.audio.data.ResponseCode;
import com.selviro.ai.service.AudioRecordService;
import com.selviro.ai.ui.AIChatActivity;
import com.selviro.ai.ui.AIDrawActivity;
import com.selviro.ai.ui.AIHomeActivity;
import com.selviro.ai.ui.AIImageUnderstandingActivity;
import com.selviro.ai.ui.BindPhoneActivity;
import com.selviro.ai.ui.ConvTranslationActivity;
import com.selviro.ai.ui.EditEmailActivity;
import com.selviro.ai.ui.EditPhoneActivity;
import com.selviro.ai.ui.FeedbackActivity;
import com.selviro.ai.ui.FreeTalkActivity;
import com.selviro.ai.ui.QRCodeScanActivity;
import com.selviro.ai.ui.RecordListActivity;
import com.selviro.ai.ui.RegisterActivity;
import com.selviro.ai.ui.SettingsActivity;
import com.selviro.ai.ui.SimulInterpActivity;
import com.selviro.ai.ui.SimulInterpShowActivity;
import com.selviro.ai.ui.UserInfoActivity;
import com.selviro.ai.ui.VoiceTranslationActivity;
import com.selviro.ai.ui.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import app.audio.AudioRecordListener;
import app.audio.FeatureLogger;
import app.config.AudioPlayerManager;
import app.config.AuthCallback;
import app.config.AuthManagerHolder;
import app.config.EntityLoadTask;
import app.config.RecordRepository;
import app.config.SettingsHolder;
import app.config.TaskRunner;
import app.constants.Constants;
import bindings.RegisterBinding;
import databinding.SettingsBinding;
import app.listeners2.AIDrawTask;
import app.listeners2.AIHomeListener;
import app.listeners2.ActivityActionTask;
import app.listeners2.CallbackDispatcher;
import app.listeners2.ConnectionCallback;
import app.listeners2.PlaybackEvents;
import app.listeners2.SettingsCallback;
import app.listeners2.UserInfoResultCallback;
import app.util.ActivityContextHelper;
import app.prefs.ConfigHolder;
import util.StringUtil2;
import app.viewmodel.ViewEventHandler;
import app.viewmodel2.ApiHelper;
import app.viewmodel2.ConvTransViewModel;
import app.viewmodel2.FreeTalkViewModel;
import app.viewmodel2.SimulInterpInfoViewModel;
import app.viewmodel2.UserCallback;
import app.work.ToastHelper;
import dialog.ConfirmDialogFragment;
import dialog.DialogActionListener;
import dialog.EditDialogListener;
import dialog.PermissionDialogFragment;
import dialog.VoiceAssistantDialogFragment;
import dialog.TextCallback;
import telemetry.TaggedCallback;

/**
 * Callback shared by several screens and models; {@link #kind} selects the type of
 * {@link #target} and what each callback does with it.
 */
public final class TaskCallbacks
        implements LLMCallbacks, AudioRecordListener, DialogActionListener,
        AuthCallback,
        PlaybackEvents, ConnectionCallback, UserCallback, EditDialogListener, TextCallback {

    /**
     * Selects the branch in every kind-aware callback. A value without its own case falls to that
     * method's default branch, which still casts target to one fixed type, so a kind and target
     * that do not match fail with a ClassCastException at the cast.
     */
    public final int kind;
    /**
     * The object acted on. Its runtime type must be the one the chosen kind's branch casts to, for
     * example RtasrAstModel for kind 2 or AudioRecordService for kind 3.
     */
    public final Object target;

    /**
     * Both fields are final, so an instance keeps one kind and one target for its whole life.
     */
    public TaskCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * i is the count of valid bytes, and only kind 2 uses it; the other branches pass the whole
     * array. Kinds 1 and 2 and the default branch drop empty arrays, while kind 3 forwards them
     * unchanged.
     */
    @Override
    public final void onData(int i, byte[] bArr) {
        switch (kind) {
            case 1: {
                // Kind 1 writes each non-empty chunk straight into the recognizer's session, which
                // must be an ASR.
                SpeechRecognizer speechRecognizer = (SpeechRecognizer) target;
                if (bArr.length != 0) {
                    ((ASR) speechRecognizer.session).write(bArr);
                    break;
                }
                break;
            }
            case 2: {
                RtasrAstModel model = (RtasrAstModel) target;
                if (bArr.length == 0) break;
                // While the model is paused, the chunk is discarded before it reaches either the
                // PCM file or the AST engine.
                boolean z = !model.paused;
                if (z) {
                    OutputStream pcmStream = model.pcmStream;
                    // pcmStream stays null when onStart3 could not open it; then only the AST feed
                    // runs. A write error is only logged, so the AST feed below still continues.
                    if (pcmStream != null) {
                        try {
                            pcmStream.write(bArr, 0, i);
                        } catch (IOException e) {
                            FeatureLogger.logError("RTASRModelImplAST", "writePcmData error " + e.getMessage());
                        }
                    }
                    // split the first i bytes into 1280-byte frames, encode each and feed it to AST
                    int chunk;
                    for (int offset = 0; offset < i; offset += chunk) {
                        // Example: i = 3000 gives frames of 1280, 1280 and 440 bytes at offsets 0,
                        // 1280 and 2560; the last frame is shorter rather than padded.
                        chunk = Math.min(1280, i - offset);
                        byte[] bArr2 = new byte[chunk];
                        System.arraycopy(bArr, offset, bArr2, 0, chunk);
                        byte[] encoded = model.encoder.encode(bArr2);
                        // A null encoder result skips that frame; otherwise AST receives a clone,
                        // a separate array from the one the encoder returned.
                        if (null != encoded) {
                            model.ast.write((byte[]) encoded.clone());
                        }
                    }
                    break;
                } else {
                    return;
                }
            }
            case 3: {
                AudioRecordService svc = (AudioRecordService) target;
                // Kind 3 passes the chunk to the mute listener only when one is set; otherwise the
                // data is ignored.
                if (svc.muteListener != null) {
                    svc.muteListener.onData(bArr);
                    break;
                }
                break;
            }
            default:
                if (bArr.length != 0) {
                    boolean z = !((VoiceAssistantDialogFragment) target).chatInProgress;
                    boolean z2 = !AudioPlayerManager.TransService.playing;
                    VoiceAssistantDialogFragment visit = (VoiceAssistantDialogFragment) target;
                    // The chunk goes to the assistant's recognizer only if one exists, it is listening,
                    // no chat is in progress and the shared TransService is not busy. Otherwise the chunk is
                    // lost.
                    if (visit.rtasr != null && visit.isListening && z && z2) {
                        ((VoiceAssistantDialogFragment) target).rtasr.write(bArr);
                        break;
                    }
                }
                break;
        }
    }

    /**
     * Kinds 6 and 13 hide their screen's loading dialog before showing the code and message; every
     * other kind is handled as the settings screen.
     */
    @Override
    public final void onFail(int code, String msg) {
        switch (kind) {
            case 6: {
                ConfigHolder runner = (ConfigHolder) target;
                int i = AIHomeActivity.INITIAL_MODE;
                ((AIHomeActivity) runner.secondary).hideLoadingDialog();
                AIHomeActivity.showAuthResult((AIHomeActivity) runner.secondary, code, msg);
                break;
            }
            case 13: {
                com.google.gson.internal.d_2 r = (com.google.gson.internal.d_2) target;
                byte[] bs = AIImageUnderstandingActivity.sharedImageBytes;
                ((AIImageUnderstandingActivity) r.c).hideLoadingDialog();
                AIImageUnderstandingActivity.showAuthResultDialog((AIImageUnderstandingActivity) r.c, code, msg);
                break;
            }
            default:
                // Code 109 is not shown to the user. Instead, activation by QR code is started for
                // the account string held by the target, with a SettingsCallback on the same
                // activity. Any other code dismisses the tip and shows the error.
                if (code == 109) {
                    com.google.gson.internal.d_2 r = (com.google.gson.internal.d_2) target;
                    SettingsActivity settingsActivity = (SettingsActivity) r.c;
                    String account = (String) r.b;
                    int i = SettingsActivity.MODE_DEFAULT_INT;
                    AuthManagerHolder.INSTANCE.activateByQrCode(account, new SettingsCallback(settingsActivity));
                    break;
                } else {
                    com.google.gson.internal.d_2 r = (com.google.gson.internal.d_2) target;
                    int i = SettingsActivity.MODE_DEFAULT_INT;
                    ((SettingsActivity) r.c).dismissTip();
                    SettingsActivity.showAuthError((SettingsActivity) r.c, code, msg);
                    break;
                }
        }
    }

    /**
     * Kinds 14 and 16 show the failure tip on their own activity; all others treat target as a
     * UserInfoResultCallback. The default branch comes first in the switch, but Java still uses it
     * only for kinds with no case.
     */
    @Override
    public final void onFail() {
        switch (kind) {
            default: {
                UserInfoResultCallback r = (UserInfoResultCallback) target;
                String string = r.activity.getString(R.string.ai_modification_failed);
                int i = UserInfoActivity.DEFAULT_MODE;
                r.activity.showTipDialog(string, null);
                break;
            }
            case 14: {
                BindPhoneActivity bindPhoneActivity = (BindPhoneActivity) target;
                String string = bindPhoneActivity.getString(R.string.ai_modification_failed);
                int i = BindPhoneActivity.NONE;
                bindPhoneActivity.showTipDialog(string, null);
                break;
            }
            case 16: {
                EditEmailActivity editEmailActivity = (EditEmailActivity) target;
                String string = editEmailActivity.getString(R.string.ai_modification_failed);
                int i = EditEmailActivity.DEFAULT_CODE;
                editEmailActivity.showTipDialog(string, null);
                break;
            }
        }
    }

    /**
     * Kind 2 opens temp_record_audio.pcm in the cache directory. A new FileOutputStream truncates
     * the file, so each recording replaces the previous one. If opening fails, the error is logged
     * and pcmStream is not assigned.
     */
    @Override
    public final void onStart3() {
        switch (kind) {
            case 2: {
                RtasrAstModel model = (RtasrAstModel) target;
                File file = new File(ToastHelper.appContext.getCacheDir(), "temp_record_audio.pcm");
                try {
                    model.pcmStream = new FileOutputStream(file);
                    FeatureLogger.logDebug("RTASRModelImplAST", "initPcmOutputStream");
                } catch (IOException e) {
                    FeatureLogger.logError("RTASRModelImplAST", "initPcmOutputStream error " + e.getMessage());
                }
                break;
            }
            case 3: {
                // Kind 3 reports the start as onMuteChanged(true, ...) with the current muted
                // flag; onStop sends the matching false.
                AudioRecordService svc = (AudioRecordService) target;
                if (svc.muteListener != null) {
                    svc.muteListener.onMuteChanged(true, svc.muted);
                    break;
                }
                break;
            }
        }
    }

    /**
     * Mirrors onStart3: kind 2 closes the PCM file and kind 3 reports the stop. Other kinds do
     * nothing.
     */
    @Override
    public final void onStop() {
        switch (kind) {
            case 2: {
                ((RtasrAstModel) target).closePcmStream();
                break;
            }
            case 3: {
                AudioRecordService svc = (AudioRecordService) target;
                if (svc.muteListener != null) {
                    svc.muteListener.onMuteChanged(false, svc.muted);
                    break;
                }
                break;
            }
        }
    }

    /**
     * Ignores kind: the target is always a DrawModelImpl, and obj must be the String context given
     * with the request. The error code and a localized message are appended, and chatting is
     * cleared, the same flag a final result clears in onLLMResult.
     */
    @Override
    public final void onLLMError(LLMError llmError, Object obj) {
        FeatureLogger.logDebug("AIDrawModelImplIf", "onLLMError\n");
        FeatureLogger.logDebug("AIDrawModelImplIf", "onLLMError sid:" + llmError.getSid());
        FeatureLogger.logError("AIDrawModelImplIf",
                "errCode:" + llmError.getErrCode() + "errDesc:" + llmError.getErrMsg());
        DrawModelImpl model = (DrawModelImpl) target;
        model.appendMessage(1, (String) obj,
                "code = " + llmError.getErrCode() + "\n" + ToastHelper.appContext.getString(R.string.generate_error_content));
        model.chatting = false;
    }

    /**
     * Ignores kind, like onLLMError. The image bytes are written under images/ai/ in the app files
     * directory, named by the session id, so a later result with the same sid overwrites the file.
     * The absolute path, or an empty string on failure, is then upserted for the String context
     * obj.
     */
    @Override
    public final void onLLMResult(LLMResult llmResult, Object obj) {
        String sid = llmResult.getSid();
        FeatureLogger.logDebug("AIDrawModelImplIf", "onLLMResult sid:" + sid);
        FeatureLogger.logDebug("AIDrawModelImplIf", "onLLMResult Status:" + llmResult.getStatus());
        byte[] image = llmResult.getImage();
        int status = llmResult.getStatus();
        Context context = ToastHelper.appContext;
        FeatureLogger.logDebug("FileUtil", "Ready to save bytes to file");
        String dirPath = context.getFilesDir() + "/images/ai/";
        FeatureLogger.logDebug("FileUtil", "Save Path=" + dirPath);
        File dir = new File(dirPath);
        boolean exists = dir.exists();
        String savedPath;
        // Trace: a missing directory leads to mkdirs, and a failure there gives an empty path. An
        // existing directory makes the other arm false, so saving goes ahead.
        if (!dir.exists() ? !dir.mkdirs() : !exists) {
            FeatureLogger.logDebug("FileUtil", "TargetPath isn't exist");
            savedPath = "";
        } else {
            File imageFile = new File(dirPath, sid);
            try {
                // try-with-resources closes the stream even when the write throws; an IOException
                // leaves savedPath empty.
                try (FileOutputStream stream = new FileOutputStream(imageFile)) {
                    stream.write(image);
                    stream.flush();
                    FeatureLogger.logDebug("FileUtil", "The file is save to your phone!");
                    savedPath = imageFile.getAbsolutePath();
                }
            } catch (IOException e) {
                e.printStackTrace();
                savedPath = "";
            }
        }
        DrawModelImpl model = (DrawModelImpl) target;
        model.upsertMessage(1, (String) obj, "", savedPath);
        // Only status 2 logs token usage and clears chatting; other statuses only update the
        // message.
        if (status == 2) {
            int completionTokens = llmResult.getCompletionTokens();
            int promptTokens = llmResult.getPromptTokens();
            int totalTokens = llmResult.getTotalTokens();
            FeatureLogger.logError("AIDrawModelImplIf",
                    StringUtil2.appendLabeled("completionTokens:", completionTokens, "promptTokens:", promptTokens, "totalTokens:")
                            .append(totalTokens).toString());
            model.chatting = false;
        }
    }

    /**
     * Events are only logged; no kind, target or message state changes.
     */
    @Override
    public final void onLLMEvent(LLMEvent llmEvent, Object obj) {
        FeatureLogger.logDebug("AIDrawModelImplIf", "onLLMEvent\n");
        Log.w("AIDrawModelImplIf", "onLLMEvent: " + llmEvent.getEventID() + " " + llmEvent.getEventMsg());
    }

    /**
     * Kinds 13 and 6 hide the loading dialog and show an auth-success dialog, but only if that
     * dialog is not already up, so repeated successes do not stack it. Other kinds are handled as
     * the settings screen.
     */
    @Override
    public final void onSuccess2() {
        int i;
        switch (kind) {
            case 13: {
                com.google.gson.internal.d_2 r = (com.google.gson.internal.d_2) target;
                byte[] bs = AIImageUnderstandingActivity.sharedImageBytes;
                ((AIImageUnderstandingActivity) r.c).hideLoadingDialog();
                AIImageUnderstandingActivity aIImageUnderstandingActivity = (AIImageUnderstandingActivity) r.c;
                ConfirmDialogFragment confirmDialogFragment = aIImageUnderstandingActivity.authDialog;
                if (!confirmDialogFragment.isShowing()) {
                    // The shared dialog is reconfigured on each show: no icon, cancelable, no
                    // negative button, and a listener tied to this screen.
                    confirmDialogFragment.iconResId = 0;
                    confirmDialogFragment.setCancelable(true);
                    confirmDialogFragment.showNegative = false;
                    confirmDialogFragment.title = aIImageUnderstandingActivity.getString(R.string.ai_tip);
                    confirmDialogFragment.message = aIImageUnderstandingActivity.getString(R.string.auth_success);
                    confirmDialogFragment.listener = new TaggedCallback(27, aIImageUnderstandingActivity);
                    confirmDialogFragment.show(aIImageUnderstandingActivity.getSupportFragmentManager(), aIImageUnderstandingActivity.dialogTag);
                    break;
                }
                break;
            }
            case 6: {
                ConfigHolder runner2 = (ConfigHolder) target;
                int i3 = AIHomeActivity.INITIAL_MODE;
                ((AIHomeActivity) runner2.secondary).hideLoadingDialog();
                AIHomeActivity aIHomeActivity = (AIHomeActivity) runner2.secondary;
                ConfirmDialogFragment confirmDialogFragment3 = aIHomeActivity.authDialog;
                if (!confirmDialogFragment3.isShowing()) {
                    confirmDialogFragment3.iconResId = 0;
                    confirmDialogFragment3.setCancelable(true);
                    confirmDialogFragment3.showNegative = false;
                    confirmDialogFragment3.title = aIHomeActivity.getString(R.string.ai_tip);
                    confirmDialogFragment3.message = aIHomeActivity.getString(R.string.auth_success);
                    // Same setup as kind 13; only the listener differs, an AIHomeListener with
                    // code 4 instead of a TaggedCallback.
                    confirmDialogFragment3.listener = new AIHomeListener(aIHomeActivity, 4);
                    confirmDialogFragment3.show(aIHomeActivity.getSupportFragmentManager(), aIHomeActivity.dialogTag);
                    break;
                }
                break;
            }
            default: {
                // With showSwitchLicense off, the badge visibility is left untouched.
                if (SettingsHolder.instance.showSwitchLicense) {
                    // i is 1 only when the auth type equals LOGIN_MODE. It then picks 0 or 8,
                    // View.VISIBLE or View.GONE, for the badge.
                    if (AuthManagerHolder.INSTANCE.authType == Constants.LOGIN_MODE) {
                        i = 1;
                    } else {
                        i = 0;
                    }
                    BaseActivity settingsActivity = (SettingsActivity)
                            ((com.google.gson.internal.d_2) target).c;
                    int i3 = SettingsActivity.MODE_DEFAULT_INT;
                    ((SettingsBinding) settingsActivity.binding).badgeView.setVisibility(i != 0 ? 0 : 8);
                }
                // TaskRunnable with kind 5 starts on a new thread on every call, whether or not
                // the badge was updated.
                new Thread(new TaskRunnable(5, this)).start();
            }
        }
    }

    @Override
    public final void onLevel(double d) {
        switch (kind) {
            case 2: {
                ((RtasrAstModel) target).getClass();
                break;
            }
            // Kind 3 forwards the level to the mute listener when one is set; other kinds drop it.
            case 3: {
                AudioRecordService svc = (AudioRecordService) target;
                if (svc.muteListener != null) {
                    svc.muteListener.onLevel(d);
                    break;
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Reacts to a dialog's positive button. The default branch finishes a
     * VoiceTranslationActivity.
     */
    @Override
    public final void onPositive() {
        switch (kind) {
            case 4: {
                AIChatActivity aIChatActivity = (AIChatActivity) target;
                // Kind 4 tears down voice input in this order: it clears the recognizer data,
                // resets the ASR UI, stops the session, then stops playback with a null argument.
                aIChatActivity.viewModel.asrModel.clear();
                aIChatActivity.stopASRUI();
                aIChatActivity.viewModel.stopSession();
                aIChatActivity.viewModel.stopPlayback(null);
                break;
            }
            case 5: {
                AIDrawTask drawTask = (AIDrawTask) target;
                AIDrawActivity aIDrawActivity = drawTask.activity;
                // Kind 5 shows the storage hint first, then requests WRITE_EXTERNAL_STORAGE. The
                // result goes to a ViewEventHandler with code 20 that wraps this callback.
                AIDrawActivity.showPermissionHint(aIDrawActivity, aIDrawActivity.getString(R.string.storage_permission_write_prompt));
                new com.google.gson.internal.d_2(drawTask.activity).r(
                  "android.permission.WRITE_EXTERNAL_STORAGE")
                        .request(new ViewEventHandler(20, this));
                break;
            }
            case 15: {
                ConvTranslationActivity convTranslationActivity = (ConvTranslationActivity) target;
                ConvTransViewModel convTransViewModel = convTranslationActivity.viewModel;
                convTransViewModel.getClass();
                // Kinds 15 and 19 clear a conversation. The persisted cache key is overwritten
                // with an empty string, the in-memory list is emptied, observers get a new empty
                // list, and a success toast follows.
                ConfigHolder.getInstance().putString2("conv_trans_cache", "");
                convTransViewModel.items.clear();
                convTransViewModel.listLiveData.setOrPostValue(new ArrayList<>());
                ToastHelper.showToast(convTranslationActivity,
                        convTranslationActivity.getString(R.string.delete_success));
                break;
            }
            case 17: {
                ((EditPhoneActivity) ((app.callback.CallbackDispatcher) target).target).finish();
                break;
            }
            case 18: {
                ((FeedbackActivity) target).finish();
                break;
            }
            case 19: {
                FreeTalkActivity freeTalkActivity = (FreeTalkActivity) target;
                FreeTalkViewModel freeTalkViewModel = freeTalkActivity.talkViewModel;
                freeTalkViewModel.getClass();
                // Same clearing steps as kind 15, on the free_talk_cache key and the talk list.
                ConfigHolder.getInstance().putString2("free_talk_cache", "");
                freeTalkViewModel.items.clear();
                freeTalkViewModel.playlistLive.setOrPostValue(new ArrayList<>());
                ToastHelper.showToast(freeTalkActivity, freeTalkActivity.getString(R.string.delete_success));
                break;
            }
            case 25: {
                SimulInterpShowActivity simulInterpShowActivity2 = (SimulInterpShowActivity) target;
                SimulInterpInfoViewModel simulInterpInfoViewModel = simulInterpShowActivity2.viewModel;
                long j6 = simulInterpShowActivity2.showId;
                simulInterpInfoViewModel.getClass();
                ExecutorService executorService = RecordRepository.executor;
                RecordRepository recordRepository = TaskRunner.repository;
                ApiHelper apiHelper = new ApiHelper(simulInterpInfoViewModel, 1);
                recordRepository.getClass();
                // Kind 25 queues an EntityLoadTask with code 3 on the shared repository executor
                // for showId, with an ApiHelper for the view model. It then finishes at once
                // without waiting for the task.
                RecordRepository.executor.execute(new EntityLoadTask(recordRepository, j6, apiHelper, 3));
                simulInterpShowActivity2.finish();
                break;
            }
            case 26: {
                UserInfoResultCallback userInfoResultCallback3 = (UserInfoResultCallback) target;
                UserInfoActivity userInfoActivity4 = userInfoResultCallback3.activity;
                String string = userInfoActivity4.getString(R.string.camera_permission_prompt2);
                PermissionDialogFragment buttonsDialogFragment = userInfoActivity4.permissionDialog;
                // The permission explanation is shown only if it is not already showing, but the
                // camera request below runs every time.
                if (!buttonsDialogFragment.isShowing()) {
                    buttonsDialogFragment.title = userInfoActivity4.getString(R.string.permission_hint);
                    buttonsDialogFragment.content = string;
                    buttonsDialogFragment.show(userInfoActivity4.getSupportFragmentManager(), userInfoActivity4.dialogTag);
                }
                new com.google.gson.internal.d_2(userInfoResultCallback3.activity).r(
                        "android.permission.CAMERA").request(new ViewEventHandler(29, this));
                break;
            }
            default:
                ((VoiceTranslationActivity) target).finish();
                break;
        }
    }

    /**
     * Error code 0 counts as success and shows a success tip whose listener is a
     * CallbackDispatcher: code 1 for binding a phone, 5 for editing an email. Any other code is
     * turned into text by ResponseCode and shown with no listener. Kind 14 uses BindPhoneActivity,
     * and every other kind uses EditEmailActivity.
     */
    public final void onModificationResult(CommonResponse commonResponse) {
        switch (kind) {
            case 14: {
                if (commonResponse.getErrorCode() == 0) {
                    BindPhoneActivity bindPhoneActivity2 = (BindPhoneActivity) target;
                    String string = bindPhoneActivity2.getString(R.string.ai_modification_successful);
                    CallbackDispatcher dispatcher = new CallbackDispatcher(1, this);
                    int i9 = BindPhoneActivity.NONE;
                    bindPhoneActivity2.showTipDialog(string, dispatcher);
                    break;
                } else {
                    BindPhoneActivity bindPhoneActivity3 = (BindPhoneActivity) target;
                    String codeString = ResponseCode.getCodeString(bindPhoneActivity3, commonResponse.getErrorCode());
                    int i10 = BindPhoneActivity.NONE;
                    bindPhoneActivity3.showTipDialog(codeString, null);
                    break;
                }
            }
            default: {
                if (commonResponse.getErrorCode() == 0) {
                    EditEmailActivity editEmailActivity2 = (EditEmailActivity) target;
                    String string = editEmailActivity2.getString(R.string.ai_modification_successful);
                    CallbackDispatcher dispatcher = new CallbackDispatcher(5, this);
                    int i12 = EditEmailActivity.DEFAULT_CODE;
                    editEmailActivity2.showTipDialog(string, dispatcher);
                    break;
                } else {
                    EditEmailActivity editEmailActivity3 = (EditEmailActivity) target;
                    String codeString = ResponseCode.getCodeString(editEmailActivity3, commonResponse.getErrorCode());
                    int i13 = EditEmailActivity.DEFAULT_CODE;
                    editEmailActivity3.showTipDialog(codeString, null);
                    break;
                }
            }
        }
    }

    /**
     * Kinds 14 and 16 expect a CommonResponse and go through onModificationResult. Any other kind
     * shows a success tip on the UserInfoActivity and then reloads the user info.
     */
    @Override
    public final void onSuccess(Object result) {
        switch (kind) {
            case 14:
                onModificationResult((CommonResponse) result);
                return;
            case 16:
                onModificationResult((CommonResponse) result);
                return;
            default: {
                UserInfoResultCallback callback = (UserInfoResultCallback) target;
                UserInfoActivity userInfoActivity = callback.activity;
                String string = userInfoActivity.getString(R.string.ai_modification_successful);
                int i = UserInfoActivity.DEFAULT_MODE;
                userInfoActivity.showTipDialog(string, null);
                callback.activity.refreshUserInfo();
            }
        }
    }

    @Override
    public final void onDismiss2() {
        switch (kind) {
            // Kind 17 finishes the EditPhoneActivity on dismissal, just as onPositive does; kinds
            // without a case do nothing.
            case 17: {
                ((EditPhoneActivity) ((app.callback.CallbackDispatcher) target).target).finish();
                break;
            }
            // Dismissing this dialog resumes scanning, as a rejected scan also does.
            case 21: {
                ((QRCodeScanActivity) target).C.analyzeEnabled = true;
                break;
            }
        }
    }

    @Override
    public final void onTimeout() {
        // Ignores kind: the target must be an ActivityActionTask whose activity is an
        // AIHomeActivity.
        ActivityActionTask activityActionTask = (ActivityActionTask) target;
        AIHomeActivity aIHomeActivity = (AIHomeActivity) activityActionTask.activity;
        int i = AIHomeActivity.INITIAL_MODE;
        // The start is ignored while the connection check stops it; otherwise the action waits
        // for the auth check.
        if (aIHomeActivity.checkConnectionState()) {
            return;
        }
        ((AIHomeActivity) activityActionTask.activity).runAfterAuthCheck(new TaggedCallback(23, this));
    }

    @Override
    public final void onFinish() {
        // Kinds 7, 8 and 10 open SimulInterpActivity, FreeTalkActivity and RecordListActivity from
        // the home screen. Kind 11 does nothing, and every other kind turns the voice assistant
        // on.
        switch (kind) {
            case 7: {
                ActivityContextHelper.startActivity(((AIHomeListener) target).activity,
                        SimulInterpActivity.class);
                break;
            }
            case 8: {
                ActivityContextHelper.startActivity(((AIHomeListener) target).activity,
                        FreeTalkActivity.class);
                break;
            }
            case 10:
                ActivityContextHelper.startActivity(((AIHomeListener) target).activity,
                        RecordListActivity.class);
                break;
            case 11:
                break;
            default: {
                AIHomeActivity aiHomeActivity11 = ((AIHomeListener) target).activity;
                int i18 = AIHomeActivity.INITIAL_MODE;
                aiHomeActivity11.toggleVoiceAssistant(true);
            }
        }
    }

    /**
     * No action for any kind.
     */
    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onTextReceived(String assetShow) {
        // Ignores kind. The received text is shown in the country code field with a leading plus,
        // so 86 becomes +86.
        BaseActivity activity = ((RegisterActivity) target);
        int i = RegisterActivity.STATE_IDLE;
        ((RegisterBinding) activity.binding).countryCode.setText("+" + assetShow);
    }

    @Override
    public final void onInputConfirmed(String assetShow) {
        String license = assetShow;
        if (license != null) {
            // Full-width commas become ASCII ones, so 'a，b，c' turns into 'a,b,c'.
            license = license.replace("，", ",");
        }
        // The pattern needs at least three non-empty parts joined by commas: 'a,b,c' passes, while
        // 'a,b' and ',b,c' fail.
        if (!com.google.android.material.textfield.e_2.matchesRegex(license, "^.+,.+,.+$")) {
            // A rejected scan shows the format tip once and resumes scanning. An accepted one
            // stores the text, returns it and finishes.
            QRCodeScanActivity activity = (QRCodeScanActivity) target;
            String string = activity.getString(R.string.ai_license_format_error);
            ConfirmDialogFragment tipDialog = activity.loadingDialog;
            if (!tipDialog.isShowing()) {
                tipDialog.title = activity.getString(R.string.ai_tip);
                tipDialog.message = string;
                tipDialog.showNegative = false;
                tipDialog.show(activity.getSupportFragmentManager(), "QRCodeScanActivity");
            }
            ((QRCodeScanActivity) target).C.analyzeEnabled = true;
        } else {
            ((QRCodeScanActivity) target).scanResult = license;
            ((QRCodeScanActivity) target).returnResult();
            ((QRCodeScanActivity) target).finish();
        }
    }

}

/*
 * Runs a chat screen where the user adds an image and asks questions about it by typing or
 * speaking, and can have replies spoken aloud. initData checks the audio permission, and on
 * Android 12 and later the Bluetooth connect permission, then starts capture through a handler.
 * initViews and initListeners attach the conversation list and buttons to listener objects that
 * call back into this activity. Sending and image adding go through the session view model: while
 * it is null a send opens the authorisation dialog, and while it is busy a send is refused with a
 * toast. The auth, tip and confirm dialogs all share one ConfirmDialogFragment, so each shows only
 * when that fragment is not already added.
 */
package com.selviro.ai.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m0_2;

import app.tasks.DispatchTask;

import com.airbnb.lottie.LottieAnimationView;
import com.garnelix.audio.R;
import com.google.android.material.textfield.l_2;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeEditText;
import com.jieli.bluetooth.tool.handler.a_2;
import com.selviro.ai.data.AIChatImageUnderstandingListItem;
import com.selviro.ai.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.DebugLog;

import ads.AdsInitializer;
import androidx.viewbinding.ViewBindings;

import databinding.AiImageUnderstandingBinding;

import app.config.AudioPlayerManager;
import app.config.AppSettings;
import app.config.SettingsHolder;

import app.ai.ImageUnderstandingModel;
import app.ai.TaskRunnable;

import app.listeners2.ActionCallback;
import app.listeners2.AIImageUnderstandingClickListener;
import listeners.ImageUnderstandingActionListener;
import app.listeners2.ImageUnderstandingCallback;
import app.listeners2.ImageUnderstandingCallback2;
import app.listeners2.ImageUnderstandingHandler;
import app.listeners2.ImageUnderstandingInitTask;
import app.listeners2.PermissionRequest;
import app.listeners2.ScanResultContract;

import app.chat.adapter.ImageUnderstandingAdapter;

import dialog.ConfirmDialogFragment;
import dialog.DialogActionListener;
import dialog.LoadingDialog;
import dialog.PermissionDialogFragment;

import app.audio.FeatureLogger;

import app.viewmodel2.ImageChatViewModel;

import app.work.ToastHelper;

import viewbinding.ViewBinding;

public class AIImageUnderstandingActivity extends BaseActivity<AiImageUnderstandingBinding>
{
    /**
     * Static, so it outlives any single activity instance; onDestroy sets it back to null so the
     * array is not held after the screen goes away.
     */
    public static byte[] sharedImageBytes;
    public final ConfirmDialogFragment tipDialog = new ConfirmDialogFragment();
    /**
     * Built as a field initialiser, so it exists before onCreate runs.
     */
    public final ActivityResultLauncher permissionLauncher = o(new ImageUnderstandingCallback2(this,0),new ScanResultContract(1));
    /**
     * Shared by showAuthDialog, showTipDialog and showConfirmDialog; each sets title, message,
     * buttons and listener again before showing, because the previous caller's values stay on the
     * fragment.
     */
    public final ConfirmDialogFragment authDialog = new ConfirmDialogFragment();
    public final PermissionDialogFragment permissionDialog=new PermissionDialogFragment();
    /**
     * Shown before speech recognition setup starts; its show and hide calls catch
     * IllegalStateException so a state error only logs.
     */
    public final LoadingDialog loadingDialog = new LoadingDialog();
    public ImageChatViewModel session;
    public ImageUnderstandingAdapter chatAdapter;
    public long lastTimeMillis;
    public final Handler mainHandler=new Handler(Looper.getMainLooper());
    public final TaskRunnable ttsCallback =new TaskRunnable(3,this);
    /**
     * Posted to mainHandler; stopASRUI removes it so a pending run does not fire after the speech
     * UI is already closed.
     */
    public final DispatchTask hideAsrRunnable =new DispatchTask(14,this);

    /**
     * Shows the loading dialog on the calling thread, then runs ImageUnderstandingInitTask on a
     * new thread with the given callback, so setup work does not block the UI thread.
     */
    public final void startSpeechRecognition(ActionCallback asrCallback)
    {
        // re-apply the currently selected server type before starting
        AppSettings settings = SettingsHolder.instance;
        settings.setServerType(settings.serverType);
        showLoadingDialog();
        new Thread(new ImageUnderstandingInitTask(this,asrCallback,0)).start();
    }

     /**
      * Static helper that shows the non-cancelable authorisation prompt with both buttons and
      * handler mode 0; the ads initialiser is called each time the prompt is actually shown.
      */
     public static void showAuthDialog(AIImageUnderstandingActivity activity) {
        ConfirmDialogFragment authDialog = activity.authDialog;
        // Showing a fragment that is already added throws IllegalStateException, so a second call
        // while the prompt is up does nothing.
        if(!authDialog.isAdded()) {
            authDialog.iconResId = 0;
            authDialog.setCancelable(false);
            authDialog.showNegative = true;
            authDialog.title = activity.getString(R.string.ai_tip);
            authDialog.message = activity.getString(R.string.auth_tip);
            authDialog.positiveText = activity.getString(R.string.ai_scanning);
            authDialog.listener=new ImageUnderstandingHandler(activity,0);
            authDialog.show(activity.p(),activity.tag);
            AdsInitializer.instance.initialize();
        }
    }

    /**
     * Maps an activation result code to a message and appends the code in full-width brackets,
     * then the licence id on a new line. For example, state 105 with licence "L1" gives the
     * expired text, "（105）", a newline and "L1". Codes 103 and 107, and any code not listed, use
     * the generic auth_fail text.
     */
    public static void showAuthResultDialog(AIImageUnderstandingActivity activity, int state, String licenseId) {
        StringBuilder sb = new StringBuilder();
        String str;

        switch (state) {
            case 0:
                str = activity.getString(R.string.auth_success);
                break;
            case 101:
                str = activity.getString(R.string.ai_activation_failed_license_invalid);
                break;
            case 102:
                str = activity.getString(R.string.ai_activation_failed_license_used);
                break;
            case 103:
                str = activity.getString(R.string.auth_fail);
                break;
            case 104:
                str = activity.getString(R.string.ai_activation_failed_param_incomplete);
                break;
            case 105:
                str = activity.getString(R.string.ai_activation_failed_expired);
                break;
            case 106:
                str = activity.getString(R.string.ai_activation_failed_license_format_error);
                break;
            case 107:
                str = activity.getString(R.string.auth_fail);
                break;
            case 108:
                str = activity.getString(R.string.ai_unbind_failed_already_bound);
                break;
            case 109:
                str = activity.getString(R.string.ai_unbind_failed_not_activated);
                break;
            case 110:
                str = activity.getString(R.string.ai_activation_failed_license_used_duplicate);
                break;
            case 111:
                str = activity.getString(R.string.ai_unbind_failed_remote_server_error);
                break;
            case 112:
                str = activity.getString(R.string.ai_activation_failed_license_used_duplicate);
                break;
            case 113:
                str = activity.getString(R.string.ai_activation_failed_header_data_error);
                break;
            case 114:
                str = activity.getString(R.string.ai_activation_failed_request_data_error);
                break;
            case 500:
                str = activity.getString(R.string.ai_activation_failed_network_error);
                break;
            case 501:
                str = activity.getString(R.string.ai_activation_failed_network_error_duplicate);
                break;
            case 502:
                str = activity.getString(R.string.ai_activation_failed_network_error_triple);
                break;
            default:
                str = activity.getString(R.string.auth_fail);
                break;
        }

        sb.append(str);
        sb.append("\uff08");
        sb.append(state);
        sb.append("\uff09");
        sb.append("\n");
        sb.append(licenseId);

        // Goes through showTipDialog, so the result is dropped if authDialog is already showing.
        activity.showTipDialog(sb.toString());
    }

     /**
      * Same isAdded guard as the auth prompt: a second call while the dialog is attached is
      * ignored, and that call's content is lost.
      */
     public static void showPermissionDialog(AIImageUnderstandingActivity activity, String content) {
        PermissionDialogFragment permissionDialog = activity.permissionDialog;
        if(!permissionDialog.isAdded()) {
            permissionDialog.title = activity.getString(R.string.permission_hint);
            permissionDialog.content = content;
            permissionDialog.show(activity.p(), activity.tag);
        }
    }

    /**
     * Single-button, non-cancelable variant using handler mode 1; it returns silently when
     * authDialog is showing, so the message is never queued.
     */
    public final void showTipDialog(String content) {
        if(authDialog.isAdded())return;
        authDialog.iconResId=0;
        authDialog.setCancelable(false);
        authDialog.showNegative=false;
        authDialog.title = getString(R.string.ai_tip);
        authDialog.message = content;
        authDialog.listener=new ImageUnderstandingHandler(this,1);
        authDialog.show(p(),tag);
    }

    /**
     * show throws IllegalStateException when the fragment transaction cannot run, for example
     * after the activity state is saved; it is caught and logged instead of crashing.
     */
    public final void showLoadingDialog() {
        try {
            loadingDialog.show(p(), tag);
        } catch (IllegalStateException e) {
            FeatureLogger.logError(tag, "showLoadingDialog error");
        }
    }

    /**
     * Exceptions are caught here too, so hiding after the state is saved only logs an error.
     */
    public final void hideLoadingDialog() {
        try {
            loadingDialog.dismissInternal(false, false);
        } catch (IllegalStateException e) {
            FeatureLogger.logError(tag, "hideLoadingDialog error");
        }
    }

    /**
     * Unlike showTipDialog, this does not set cancelable, so the dialog keeps whatever value the
     * previous user of authDialog set.
     */
    public final void showConfirmDialog(String content, DialogActionListener listener) {
        if(authDialog.isAdded())return;
        authDialog.iconResId=0;
        authDialog.showNegative=true;
        authDialog.title = getString(R.string.ai_tip);
        authDialog.message = content;
        authDialog.listener=listener;
        authDialog.show(p(),tag);
    }

    /**
     * Collapses the extra-options panel and deselects its toggle icon.
     */
    public static void stopMoreOptUI(AIImageUnderstandingActivity activity) {
        FeatureLogger.logDebug(activity.tag,"stopMoreOptUI--->关闭更多操作UI");
        activity.binding.ivMoreOpt.setSelected(false);
        activity.binding.llMoreOpt.setVisibility(View.GONE);
    }

    /**
     * Guards run in order: no session opens authorisation, a busy session shows a toast, and a
     * last item flagged as hitting the max chat limit stops with only a log. After that, either
     * text alone or the newest user image plus text is sent. Only a successful send clears the
     * input and stops playback.
     */
    public final void sendText(String str) {
        // Without a session the licence check has not passed: the user is asked to authorise.
        if (session == null) {
            showAuthDialog(this);
            return;
        }
        if(session.busy) {
            FeatureLogger.logError(tag, "session not finished");
            ToastHelper.show(this,getString(R.string.ai_running_tip));
            return;
        }
        m0_2 adapter = chatAdapter;
        // Only the last item decides the limit and text-only checks. With an empty list, last is
        // null, so the code falls through to the image search, finds nothing and shows the
        // please-input-image toast.
        int itemCount = adapter.getItemCount();
        AIChatImageUnderstandingListItem last = itemCount <= 0 ? null
                : (AIChatImageUnderstandingListItem) adapter.a(itemCount - 1);
        boolean maxLimit=last!=null&&last.isMaxChatLimitError();
        if(maxLimit){
            FeatureLogger.logError(tag,"已达最大对话轮数------>");
            return;
        }
        boolean ok = false;
        boolean canSendText=last!=null&&last.canSendText();
        if(canSendText){
            // Text-only send: null image bytes with both flags false.
            ok= session.sendChat(null,false, false,str);
        }else {
            // latest image sent by the user in this conversation
            AIChatImageUnderstandingListItem item = null;
            // Scans from the newest item backwards for role 0, type 1 and a non-empty path. With
            // items [user image A, reply, user image B, reply] it picks B.
            for (int i = adapter.getItemCount() - 1; i >= 0; i--) {
                AIChatImageUnderstandingListItem candidate = (AIChatImageUnderstandingListItem) adapter.a(i);
                if (candidate.getRole() == 0 && candidate.getType() == 1
                        && !TextUtils.isEmpty(candidate.getFilePath())) {
                    item = candidate;
                    break;
                }
            }
            if (item == null) {
                ToastHelper.show(this,this.getString(R.string.please_input_image));
                return;
            }
            ImageChatViewModel viewModel = session;
            String filePath = item.getFilePath();
            if (viewModel.busy) {
                FeatureLogger.logError("j", "session not finished");
                Context context = viewModel.context;
                ToastHelper.show(context, context.getString(R.string.ai_running_tip));
            } else {
                // bytes stays null when the path is empty or readFileBytes returns null; then
                // nothing is sent, ok stays false and the typed text remains in the input.
                byte[] bytes;
                if (TextUtils.isEmpty(filePath)) {
                    bytes = null;
                } else {
                    bytes = ImageUnderstandingModel.readFileBytes(filePath);
                }
                if (bytes != null) {
                    ok = viewModel.sendChat(bytes, true, false, str);
                }
            }
        }
        // Stopping with a null argument halts any spoken reply before the new answer arrives.
        if(ok){
            binding.etInput.setText("");
            session.stopPlayback(null);
        }
    }

    /**
     * Steps run in this order: the speech-input UI closes, the session stops, then stopPlayback is
     * called with an object built from the session and the text.
     */
    public final void startPlayTTS(String text)
    {
        FeatureLogger.logDebug(tag,DebugLog.concat("startPlayTTS--->开始语音播报",text));
        stopASRUI();
        session.stopSession();
        session.stopPlayback(new a_2(session,22,text));
    }

    /**
     * Re-enables typing, deselects the listen icon, hides the listening panel and cancels any
     * pending hideAsrRunnable; onStop and startPlayTTS both call this.
     */
    public final void stopASRUI() {
        FeatureLogger.logDebug(tag,"stopASRUI--->关闭语音识别UI");
        binding.etInput.setEnabled(true);
        binding.ivListen.setSelected(false);
        binding.llListen.setVisibility(View.GONE);
        mainHandler.removeCallbacks(hideAsrRunnable);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1024 with result data is handled; a result without data is ignored.
        if (requestCode == 1024 && data != null) {
            String imagePath = l_2.s(this, data.getData());
            FeatureLogger.logDebug(tag, "imagePath = " + imagePath);
            ImageChatViewModel viewModel = session;
            // The picked image is not added while the session is busy; the toast uses the
            // session's context.
            if (viewModel.busy) {
                FeatureLogger.logError("j", "session not finished");
                Context context = viewModel.context;
                ToastHelper.show(context, context.getString(R.string.ai_running_tip));
            } else {
                byte[] bytes;
                if (TextUtils.isEmpty(imagePath)) {
                    bytes = null;
                } else {
                    bytes = ImageUnderstandingModel.readFileBytes(imagePath);
                }
                if (bytes != null) {
                    // 4194304 bytes is 4 × 1024 × 1024, so images larger than 4 MiB are rejected
                    // with a toast and not saved.
                    if (bytes.length > 4194304L) {
                        ToastHelper.show(viewModel.context, "图片超过最大限制4M");
                    } else {
                        // The id is the current time in milliseconds plus the path's hash code, as
                        // a decimal string; for example 1000 and a hash of -5 give "995".
                        String id = String.valueOf(System.currentTimeMillis() + 0L + imagePath.hashCode());
                        // The image is saved under the id first, and the result of that save is
                        // added to the session under the same id.
                        viewModel.addImage(id, viewModel.saveImage(id, bytes));
                    }
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FeatureLogger.logDebug(tag, "onCreate----->");
     }

     @Override public final void onDestroy() {
         super.onDestroy();
         sharedImageBytes = null;
         // Clears the static TransService listener so it no longer points at this destroyed
         // activity.
         AudioPlayerManager.TransService.setListener(null);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        FeatureLogger.logDebug(tag, "onNewIntent----->" + intent);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Leaving the screen always closes the speech-input UI and cancels its pending hide.
        stopASRUI();
    }

    /**
     * Looks up each required view in order; missingId always holds the id being checked, so the
     * first absent view is named in the exception. cl_title_bar, ll_bottom_bar, ll_bottom_opt and
     * tv_title are only checked for presence and are not passed to the binding.
     */
    @Override
    public final ViewBinding inflateViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_ai_image_understanding, null, false);
        int missingId = R.id.btn_album;
        ShapeLinearLayout btnAlbum = ViewBindings.findChildViewById(view, R.id.btn_album);
        if (btnAlbum != null) {
            missingId = R.id.btn_take_photo;
            ShapeLinearLayout btnTakePhoto = ViewBindings.findChildViewById(view, R.id.btn_take_photo);
            if (btnTakePhoto != null) {
                missingId = R.id.cl_title_bar;
                if (ViewBindings.findChildViewById(view, R.id.cl_title_bar) != null) {
                    missingId = R.id.et_input;
                    ShapeEditText etInput = ViewBindings.findChildViewById(view, R.id.et_input);
                    if (etInput != null) {
                        missingId = R.id.iv_back;
                        ImageView ivBack = ViewBindings.findChildViewById(view, R.id.iv_back);
                        if (ivBack != null) {
                            missingId = R.id.iv_clear;
                            ImageView ivClear = ViewBindings.findChildViewById(view, R.id.iv_clear);
                            if (ivClear != null) {
                                missingId = R.id.iv_listen;
                                ImageView ivListen = ViewBindings.findChildViewById(view, R.id.iv_listen);
                                if (ivListen != null) {
                                    missingId = R.id.iv_more_opt;
                                    ImageView ivMoreOpt = ViewBindings.findChildViewById(view, R.id.iv_more_opt);
                                    if (ivMoreOpt != null) {
                                        missingId = R.id.iv_send;
                                        ImageView ivSend = ViewBindings.findChildViewById(view, R.id.iv_send);
                                        if (ivSend != null) {
                                            missingId = R.id.lav_listen;
                                            LottieAnimationView lavListen = ViewBindings.findChildViewById(view,
                                                    R.id.lav_listen);
                                            if (lavListen != null) {
                                                missingId = R.id.ll_bottom_bar;
                                                if (ViewBindings.findChildViewById(view, R.id.ll_bottom_bar)
                                                        != null) {
                                                    missingId = R.id.ll_bottom_opt;
                                                    if (ViewBindings.findChildViewById(view,
                                                            R.id.ll_bottom_opt) != null) {
                                                        missingId = R.id.ll_listen;
                                                        LinearLayout llListen = ViewBindings.findChildViewById(view,
                                                                R.id.ll_listen);
                                                        if (llListen != null) {
                                                            missingId = R.id.ll_more_opt;
                                                            LinearLayout llMoreOpt = ViewBindings.findChildViewById(view,
                                                                    R.id.ll_more_opt);
                                                            if (llMoreOpt != null) {
                                                                missingId = R.id.rv_conv;
                                                                RecyclerView rvConv = ViewBindings.findChildViewById(view,
                                                                        R.id.rv_conv);
                                                                if (rvConv != null) {
                                                                    missingId = R.id.tv_time;
                                                                    TextView tvTime = ViewBindings.findChildViewById(view,
                                                                            R.id.tv_time);
                                                                    if (tvTime != null) {
                                                                        missingId = R.id.tv_title;
                                                                        if (ViewBindings.findChildViewById(view,
                                                                                R.id.tv_title) != null) {
                                                                            return new AiImageUnderstandingBinding((ConstraintLayout) view,
                                                                                    btnAlbum, btnTakePhoto, etInput, ivBack, ivClear,
                                                                                    ivListen, ivMoreOpt, ivSend, lavListen, llListen,
                                                                                    llMoreOpt, rvConv, tvTime);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if iv_send is absent, missingId is still R.id.iv_send here, and the message
        // ends with that resource's name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        // The same handler is used for an immediate start and, through PermissionRequest, for a
        // start after the permission prompt.
        final ImageUnderstandingHandler handler = new ImageUnderstandingHandler(this,2);
        List<String> needPermissions = new ArrayList<>();
        needPermissions.add(Manifest.permission.RECORD_AUDIO);
        // BLUETOOTH_CONNECT is a runtime permission from API 31, the first level above R, so older
        // versions only need RECORD_AUDIO.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            needPermissions.add(Manifest.permission.BLUETOOTH_CONNECT);
        }
        boolean allGranted = true;
        for (String permission : needPermissions) {
            // Because && short-circuits, checking stops after the first permission that is not
            // granted.
            allGranted = allGranted && ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (allGranted) {
            handler.startCapture();
        }else{
            // The list is wrapped as unmodifiable before it is handed to the permission request.
            showConfirmDialog(getString(R.string.voice_assistant_permission_prompt), new PermissionRequest(this,
                    Collections.unmodifiableList(needPermissions),handler,0));
        }
    }

    /**
     * Creates chatAdapter, which initListeners dereferences, so initViews must run before
     * initListeners.
     */
    @Override public final void initViews() {
        l_2.M(getWindow());
        l_2.L(getWindow(),true);
        chatAdapter=new ImageUnderstandingAdapter();
        binding.rvConv.setLayoutManager(new LinearLayoutManager(this));
        binding.rvConv.setAdapter(chatAdapter);
        binding.rvConv.setHasFixedSize(true);
        // With no item animator, list updates are applied without change animations.
        binding.rvConv.setItemAnimator(null);
    }

    @Override
    public final void initListeners() {
        // Each listener takes an int that selects the action for that view; the two listener
        // classes use separate sets of values.
        binding.ivBack.setOnClickListener(new AIImageUnderstandingClickListener(this,0));
        binding.ivClear.setOnClickListener(new AIImageUnderstandingClickListener(this,1));
        binding.ivSend.setOnClickListener(new ImageUnderstandingActionListener(this,2));
        binding.ivListen.setOnClickListener(new ImageUnderstandingActionListener(this,3));
        binding.lavListen.setOnClickListener(new ImageUnderstandingActionListener(this,4));
        binding.ivMoreOpt.setOnClickListener(new ImageUnderstandingActionListener(this,5));
        binding.btnAlbum.setOnClickListener(new ImageUnderstandingActionListener(this,0));
        binding.btnTakePhoto.setOnClickListener(new ImageUnderstandingActionListener(this,1));
        // Item events from the conversation list come back to this activity through this callback.
        chatAdapter.listener=new ImageUnderstandingCallback(this);
    }
}

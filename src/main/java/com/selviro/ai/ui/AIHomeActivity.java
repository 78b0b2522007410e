/*
 * Runs the AI home screen: it binds the layout, wires every button to a click handler, and gates
 * features behind device authorization, connection and permission checks. Work that needs
 * authorization goes through runAfterAuthCheck. That method either calls runAuthTask directly or
 * shows the loading dialog and asks AuthManagerHolder for device authorization first. runAuthTask
 * then runs its callback inline or on a single-thread executor, depending on useAiKit. initData
 * registers listeners with the call-translation DAO and the auth manager, and onDestroy removes
 * them and shuts the executor down. When useAiKit and the darkMode setting are both on, onResume
 * starts AIKit wake-word recognition and the recorder, and onStop ends them again.
 */
package com.selviro.ai.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.garnelix.audio.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.iflytek.aikit.core.AiHandle;
import com.iflytek.aikit.core.AiHelper;
import com.iflytek.aikit.core.AiRequest;
import com.jieli.bluetooth.tool.handler.a_2;
import com.umeng.analytics.MobclickAgent;
import com.selviro.ai.FeatureAi;
import com.selviro.ai.data.DeviceInfo;
import com.selviro.ai.data.VoiceAssistantTask;
import com.selviro.ai.data.response.UserInfo;
import com.selviro.ai.ui.base.BaseActivity;

import ads.AdsInitializer;
import androidx.viewbinding.ViewBindings;
import assistant.VoiceAssistantTaskType;
import auth.DeviceAuthCallback;
import databinding.AiHomeBinding;
import app.core.DebugLog;
import dialog.AssistantRunnable;
import dialog.ConfirmDialogFragment;
import dialog.DeviceSelectDialog;
import dialog.DialogActionListener;
import dialog.LoadingDialog;
import dialog.PermissionTipBottomDialog;
import dialog.VoiceAssistantDialogFragment;
import app.listeners2.AIHomeActivityRef;
import app.listeners2.AIHomeActivityWrapper;
import app.listeners2.AIHomeCallback;
import app.listeners2.AIHomeListener;
import app.listeners2.AIHomeMenuListener;
import app.listeners2.AIHomeRunnable;
import app.listeners2.ActivityActionTask;
import app.listeners2.AiWakeListener;
import app.listeners2.ConnectionCallback;
import app.listeners2.HomeClickListener;
import app.listeners2.LongClickListener;
import app.listeners2.PermissionRequest;
import app.listeners2.PlaybackEvents;
import app.listeners2.ScanResultContract;
import app.config.AuthManagerHolder;
import app.config.CallTransDaoProvider;
import app.config.AudioPlayerManager;
import app.config.DefaultConfigHolder;
import app.config.DeviceSelection;
import app.config.SettingsHolder;
import app.util.ActivityContextHelper;
import app.viewmodel.ViewEventHandler;
import app.app.CommonUtils;
import app.work.ToastHelper;
import app.audio.AudioFocusUtil;
import app.audio.AudioRecorder;
import app.audio.FeatureLogger;
import viewbinding.ViewBinding;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AIHomeActivity extends BaseActivity<AiHomeBinding> {
    /**
     * Shared by showAuthErrorDialog, showConnectDialog and showAuthDialog. Each of them returns
     * early while this instance is added, so only one of those three messages is on screen at a
     * time and later ones are dropped.
     */
    public final ConfirmDialogFragment authDialog = new ConfirmDialogFragment();

    public final ConfirmDialogFragment tipDialog = new ConfirmDialogFragment();
    public final DeviceSelectDialog aiDialog = new DeviceSelectDialog();
    public final ConfirmDialogFragment permissionRequestDialog = new ConfirmDialogFragment();
    public final PermissionTipBottomDialog permissionHintDialog = new PermissionTipBottomDialog();
    public final LoadingDialog loadingDialog = new LoadingDialog();
    /**
     * Assistant dialog used when the overseas setting is off; chatDialog plays the same role when
     * it is on.
     */
    public final VoiceAssistantDialogFragment voiceAssistantDialog = new VoiceAssistantDialogFragment();
    /**
     * A single thread, so callbacks queued by runAuthTask run one at a time in the order they were
     * submitted; onDestroy shuts it down.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Created lazily by toggleVoiceAssistant on the first overseas toggle, then reused for every
     * later toggle.
     */
    public VoiceAssistantDialogFragment chatDialog;
    /**
     * Built in a field initializer, which means it is created during construction, before onCreate
     * runs.
     */
    public final ActivityResultLauncher<Object> permissionLauncher = o(new ViewEventHandler(21, this), new ScanResultContract(0));
    public com.bumptech.glide.manager.r_2 volumeController;
    public final AIHomeActivityRef stateListener = new AIHomeActivityRef(this);
    public final AIHomeActivityWrapper statusListener = new AIHomeActivityWrapper(this);
    /**
     * Chooses between inline and executor execution in runAuthTask, and turns on the AIKit
     * wake-word path in startVoiceRecognition and its teardown in onStop.
     */
    public boolean useAiKit = false;  // true: 使用ai-kit技术
    /**
     * Set by AiHelper.start in startVoiceRecognition. It is null when start failed, and onStop
     * ends it and clears it.
     */
    public AiHandle aiHandle;
    /**
     * Index of the data set that the wake words are loaded into and selected from. It goes up by
     * one after each successful start, so the sessions use indexes 0, 1, 2 and so on.
     */
    public int sessionIndex = 0;
    /**
     * wakeWord is passed to loadData; wakeWordAlt is passed to preProcess right after a successful
     * load.
     */
    public String wakeWord;
    public String wakeWordAlt;
    /**
     * Its recording flag stops startVoiceRecognition from starting twice; onStop clears the flag
     * so the next onResume can start again.
     */
    public final AudioRecorder audioRecorder = new AudioRecorder();

    public static final int INITIAL_MODE = 0;
    public final AiWakeListener resultListener = new AiWakeListener(this);
    public final AIHomeCallback homeCallback = new AIHomeCallback(this, 3);


    /**
     * Inflates activity_home_ai without a parent and looks up each required child view. The first
     * lookup that returns null breaks out of the labelled block with id still set to that view's
     * ID, so the exception names the missing resource. cl_title_bar, sv_content, tv_ai_model_warn,
     * tv_click_tip and tv_tran are only checked for presence and are not passed to the binding.
     */
    @Override
    public final ViewBinding createViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_home_ai, null, false);
        int id;
        missingId:
        {
            id = R.id.bt_ct;
            ShapeLinearLayout btCt = ViewBindings.findChildViewById(view, id);
            if (btCt == null) {
                break missingId;
            }
            id = R.id.bt_free_talk;
            ShapeLinearLayout btFreeTalk = ViewBindings.findChildViewById(view, id);
            if (btFreeTalk == null) {
                break missingId;
            }
            id = R.id.bt_mt;
            ShapeLinearLayout btMt = ViewBindings.findChildViewById(view, id);
            if (btMt == null) {
                break missingId;
            }
            id = R.id.bt_si;
            ShapeLinearLayout btSi = ViewBindings.findChildViewById(view, id);
            if (btSi == null) {
                break missingId;
            }
            id = R.id.bt_vt;
            ShapeLinearLayout btVt = ViewBindings.findChildViewById(view, id);
            if (btVt == null) {
                break missingId;
            }
            id = R.id.cl_title_bar;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(view, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.iv_settings;
            ImageView ivSettings = ViewBindings.findChildViewById(view, id);
            if (ivSettings == null) {
                break missingId;
            }
            id = R.id.iv_user_avatar;
            ShapeableImageView ivUserAvatar = ViewBindings.findChildViewById(view, id);
            if (ivUserAvatar == null) {
                break missingId;
            }
            id = R.id.ll_ai_chat;
            ShapeLinearLayout llAiChat = ViewBindings.findChildViewById(view, id);
            if (llAiChat == null) {
                break missingId;
            }
            id = R.id.ll_ai_deepseek;
            ShapeLinearLayout llAiDeepseek = ViewBindings.findChildViewById(view, id);
            if (llAiDeepseek == null) {
                break missingId;
            }
            id = R.id.ll_ai_draw;
            ShapeLinearLayout llAiDraw = ViewBindings.findChildViewById(view, id);
            if (llAiDraw == null) {
                break missingId;
            }
            id = R.id.ll_call_translation;
            ShapeLinearLayout llCallTranslation = ViewBindings.findChildViewById(view, id);
            if (llCallTranslation == null) {
                break missingId;
            }
            id = R.id.ll_device;
            LinearLayout llDevice = ViewBindings.findChildViewById(view, id);
            if (llDevice == null) {
                break missingId;
            }
            id = R.id.ll_record_summary;
            ShapeLinearLayout llRecordSummary = ViewBindings.findChildViewById(view, id);
            if (llRecordSummary == null) {
                break missingId;
            }
            id = R.id.ll_voice_assistant_tip;
            LinearLayout llVoiceAssistantTip = ViewBindings.findChildViewById(view, id);
            if (llVoiceAssistantTip == null) {
                break missingId;
            }
            id = R.id.sv_content;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.tv_ai_model_warn;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.tv_click_tip;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.tv_device_name;
            TextView tvDeviceName = ViewBindings.findChildViewById(view, id);
            if (tvDeviceName == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(view, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_tran;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            // The root view is cast to ConstraintLayout, so the layout's root element must be of
            // that type.
            return new AiHomeBinding((ConstraintLayout) view, btCt, btFreeTalk, btMt, btSi, btVt,
                    ivBack, ivSettings, ivUserAvatar, llAiChat, llAiDeepseek, llAiDraw,
                    llCallTranslation, llDevice, llRecordSummary, llVoiceAssistantTip,
                    tvDeviceName, tvTitle);
        }
        // Reached only through a break, with id holding the first ID that was not found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        com.google.android.material.textfield.l_2.M(this.getWindow());
        com.google.android.material.textfield.l_2.L(this.getWindow(), true);

        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // executeTask dereferences this field for task codes 25 and 26, so those codes depend on
        // initView having run first.
        volumeController = new com.bumptech.glide.manager.r_2(this, 12);

        // These settings are read only here and not re-read in onResume, so a change takes effect
        // only when the activity is created again.
        binding.llRecordSummary.setVisibility(SettingsHolder.instance.keepScreenOn ? View.VISIBLE : View.GONE);
        binding.btFreeTalk.setVisibility(SettingsHolder.instance.enableHistory ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void initData() {
        com.bumptech.glide.manager.r_2 userPrefs = AdsInitializer.userPrefs;
        // The ai_translation_enter event is reported with a count of 1, and only when this flag on
        // the shared userPrefs is set.
        if (userPrefs.b) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("count", 1);
            MobclickAgent.onEventObject((Context) userPrefs.d, "ai_translation_enter", params);
        }

        // Missing extra means false, so without it no permission check or auto start happens here.
        boolean isAutoWakeUp = getIntent().getBooleanExtra("is_auto_wake_up", false);

        // If already authorized, the task runs right away. Otherwise, if the stored device ID
        // passes the check, runAfterAuthCheck requests authorization behind the loading dialog. If
        // neither holds, nothing runs.
        if (AuthManagerHolder.INSTANCE.isAuthorized()) {
            runAuthTask(new AIHomeListener(this, 5));
        } else if (com.google.android.material.textfield.l_2.D(AuthManagerHolder.INSTANCE.deviceId)) {
            runAfterAuthCheck(new AIHomeCallback(this, 6));
        }
        // Independent of the authorization branch above; the AIHomeListener callback runs only
        // once the voice permissions are granted.
        if (isAutoWakeUp) {
            checkVoicePermission(new AIHomeListener(this, 6));
        }
        // Registered in the DAO's primary set. onDestroy removes it again; without that, the set
        // would keep a reference to the destroyed activity.
        if (stateListener != null) {
            ((Set) CallTransDaoProvider.dao.primary).add(stateListener);
        }
        AuthManagerHolder.INSTANCE.listeners.add(statusListener);
        // The observation is tied to this activity's lifecycle. onDestroy pushes null into the
        // same LiveData, which selectDevice ignores.
        DeviceSelection.instance.selected.observe(this, this::selectDevice);
    }

    /** The earbud picked in the device picker (ll_device) becomes the current device. */
    public final void selectDevice(DeviceInfo picked) {
        // Null is skipped because onDestroy resets the shared selection to null.
        if (picked != null) CallTransDaoProvider.dao.notifyCurrentDeviceChange(picked);
    }


    /**
     * With useAiKit the callback runs at once on the caller's thread. Otherwise it is queued on
     * the single executor, so it may run after this method returns; once onDestroy has shut the
     * executor down, it is dropped.
     */
    public final void runAuthTask(PlaybackEvents callback) {
        // Passes the current serverType back through its setter, so whatever the setter does runs
        // again before the callback is run or queued.
        SettingsHolder.instance.setServerType(SettingsHolder.instance.serverType);
        if (useAiKit) {
            callback.onFinish();
        } else if (!executor.isShutdown()) {
            executor.execute(new a_2(this, 12, callback));
        }
    }

    /**
     * When not authorized, the loading dialog stays up while the request runs. onFinish is handed
     * to the DeviceAuthCallback, so whether it runs after authorization depends on that callback.
     */
    public final void runAfterAuthCheck(PlaybackEvents onFinish) {
        if (AuthManagerHolder.INSTANCE.isAuthorized()) {
            runAuthTask(onFinish);
        } else {
            showLoadingDialog();
            AuthManagerHolder.INSTANCE.requestDeviceAuth(new DeviceAuthCallback(this, onFinish, 11));
        }
    }

    /**
     * Every HomeClickListener gets a different second argument, and 0 through 13 are each used
     * exactly once. Changing a number changes the action bound to that view. The voice-assistant
     * tip row uses ActivityActionTask instead.
     */
    @Override
    public final void initListeners() {
        binding.ivBack.setOnClickListener(new HomeClickListener(this, 0));
        binding.tvTitle.setOnLongClickListener(new LongClickListener(this, 0));
        binding.ivUserAvatar.setOnClickListener(new HomeClickListener(this, 6));
        binding.llDevice.setOnClickListener(new HomeClickListener(this, 7));
        binding.btMt.setOnClickListener(new HomeClickListener(this, 8));
        binding.btCt.setOnClickListener(new HomeClickListener(this, 9));
        binding.btVt.setOnClickListener(new HomeClickListener(this, 10));
        binding.btSi.setOnClickListener(new HomeClickListener(this, 11));
        binding.llAiChat.setOnClickListener(new HomeClickListener(this, 12));
        binding.llAiDraw.setOnClickListener(new HomeClickListener(this, 13));
        binding.btFreeTalk.setOnClickListener(new HomeClickListener(this, 1));
        binding.llVoiceAssistantTip.setOnClickListener(new ActivityActionTask(this, 0));
        binding.ivSettings.setOnClickListener(new HomeClickListener(this, 2));
        binding.llAiDeepseek.setOnClickListener(new HomeClickListener(this, 3));
        binding.llRecordSummary.setOnClickListener(new HomeClickListener(this, 4));
        binding.llCallTranslation.setOnClickListener(new HomeClickListener(this, 5));
    }


    @Override
    public final void onStop() {
        super.onStop();
        // Stops the guide that startVoiceRecognition may have started when showGuide is set.
        DefaultConfigHolder.value.stopGuide();
        // Clearing the flag lets startVoiceRecognition start the recorder again on the next
        // onResume.
        audioRecorder.recording = false;
        // Ends the AIKit session and drops the handle, so the next start creates a fresh handle.
        if (useAiKit) {
            int ret = AiHelper.getInst().end(aiHandle);
            aiHandle = null;
            FeatureLogger.logInfo("audioRecordTest", "停止录音");
            FeatureLogger.logError(TAG, "end ret：" + ret);
        }
    }

    /**
     * Works as a toggle. If the assistant dialog gives s() true, it is stopped; otherwise it is
     * shown, with welcomePending set from b. Which dialog instance (both are assistant dialogs)
     * is used depends on the overseas setting.
     */
    public final void toggleVoiceAssistant(final boolean b) {
        // A true result means the action is blocked. In that case checkConnectionState has already
        // shown the connect dialog or the earphone toast.
        if (this.checkConnectionState()) {
            return;
        }

        if (SettingsHolder.instance.overseas) {
            if (this.chatDialog == null) {
                this.chatDialog = new VoiceAssistantDialogFragment();
            }
            if (this.chatDialog.isAdded()) {
                // Close path: it marks the chat as stopped, detaches the player callback, resets
                // the chat and schedules stopTask. Removing any pending stopTask first means two
                // toggles 200 ms apart leave a single stop, 500 ms after the second.
                VoiceAssistantDialogFragment dialog = this.chatDialog;
                if (dialog.isAdded()) {
                    dialog.chatInProgress = false;
                    AudioPlayerManager.instance.setCallback(null);
                    dialog.resetChat();
                    Handler handler = dialog.mainHandler;
                    AssistantRunnable stopTask = dialog.stopTask;
                    handler.removeCallbacks(stopTask);
                    handler.postDelayed(stopTask, 500L);
                }
            } else {
                // Open path: welcomePending carries b into the dialog before it is shown, and the
                // menu listener is replaced on every open.
                chatDialog.welcomePending = b;
                chatDialog.homeMenuListener = new AIHomeMenuListener(AIHomeActivity.this, 3);
                AudioFocusUtil.playSilence(ToastHelper.context);
                try {
                    // Exceptions from show are logged and swallowed, for example a commit after
                    // the state was saved; the dialog simply does not appear.
                    chatDialog.show(p(), TAG);
                } catch (Exception ignore) {
                    FeatureLogger.logError(TAG, "show error");
                }
            }
        } else {
            // The non-overseas close path also stops listening and the LLM session. When
            // llmSession is null it only logs, and the reset and stop scheduling still run.
            VoiceAssistantDialogFragment dialog = this.voiceAssistantDialog;
            if (dialog.isAdded()) {
                if (dialog.isAdded()) {
                    dialog.stopListening();
                    if (dialog.llmSession == null) {
                        FeatureLogger.logError("VoiceAssistantDialogFragment", "startChat failed, please setLLMConfig before!");
                    } else {
                        FeatureLogger.logError("VoiceAssistantDialogFragment", "stopChat");
                        dialog.llmSession.stop();
                        dialog.chatInProgress = false;
                    }
                    AudioPlayerManager.instance.setCallback(null);
                    dialog.resetChat();
                    Handler handler = dialog.mainHandler;
                    AssistantRunnable stopTask = dialog.stopTask;
                    handler.removeCallbacks(stopTask);
                    handler.postDelayed(stopTask, 500L);
                }
            } else {
                dialog.welcomePending = b;
                // Uses listener variant 2 here, where the overseas path uses variant 3.
                dialog.homeMenuListener = new AIHomeMenuListener(this, 2);
                AudioFocusUtil.playSilence(ToastHelper.context);
                try {
                    dialog.show(p(), TAG);
                } catch (Exception ignore) {
                    FeatureLogger.logError(TAG, "show error");
                }
            }
        }
    }


    /**
     * On API levels above 30, both RECORD_AUDIO and BLUETOOTH_CONNECT are required. On 30 and
     * below, only RECORD_AUDIO is needed, and isBluetoothPermissionOk set to false there means the
     * Bluetooth check is skipped, not failed. For example, on API 31 with audio granted and
     * Bluetooth denied, the result is the permission dialog.
     */
    public final void checkVoicePermission(ConnectionCallback callback) {
        List<String> permissions;
        boolean isPermissionOk = false;
        boolean isBluetoothPermissionOk = true;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            permissions = Collections.unmodifiableList(
                    Arrays.asList(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT));
        } else {
            permissions = Collections.unmodifiableList(Arrays.asList(Manifest.permission.RECORD_AUDIO));
            isBluetoothPermissionOk = false;
        }
        int recordAudio = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        if (recordAudio == PackageManager.PERMISSION_GRANTED) {
            isPermissionOk = true;
        }
        if (isPermissionOk && isBluetoothPermissionOk) {
            int bluetoothConnect = ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT);
            if (bluetoothConnect != PackageManager.PERMISSION_GRANTED) {
                isPermissionOk = false;
            }
        }
        if (isPermissionOk) {
            // All required permissions are granted, so the callback proceeds through its onTimeout
            // method.
            callback.onTimeout();
        } else {
            // The PermissionRequest carries the list built above, so the request matches the API
            // level.
            showPermissionDialog(getString(R.string.voice_assistant_permission_prompt), new PermissionRequest(this, permissions, callback, 1));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume runs on the main thread, so runOnUiThread runs the runnable immediately instead
        // of posting it.
        runOnUiThread(new AIHomeRunnable(this, 0));
        AudioFocusUtil.pauseMusic(this);

        // If the tracker's v() check fails and enableSound is set, the activity finishes and
        // returns before refreshing the device or starting recognition. If the check passes, the
        // avatar comes from the user's icon URL: the default drawable when the URL check holds,
        // otherwise a Glide load.
        if (SettingsHolder.instance.enableNotify) {
            if (!CommonUtils.nullTracker.v() && SettingsHolder.instance.enableSound) {
                finish();
                return;
            } else if (CommonUtils.nullTracker.v()) {
                UserInfo userInfo = CommonUtils.nullTracker.p();
                if (userInfo != null) {
                    if (com.google.android.material.textfield.e_2.L(userInfo.getIconUrl())) {
                        binding.ivUserAvatar.setImageResource(R.drawable.ai_ic_avatar);
                    } else {
                        com.bumptech.glide.b_2.b(this).h(this).k(userInfo.getIconUrl()).u(binding.ivUserAvatar);
                    }
                }
            } else {
                // The check failed but enableSound is off, so the default avatar is shown.
                binding.ivUserAvatar.setImageResource(R.drawable.ai_ic_avatar);
            }
        }
        // Recognition is restarted on every resume, after onStop ended the previous AIKit session.
        CallTransDaoProvider.dao.refreshCurrentDevice();
        startVoiceRecognition();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Undoes the registrations made in initData.
        if (stateListener != null) {
            ((Set) CallTransDaoProvider.dao.primary).remove(stateListener);
        }
        AuthManagerHolder.INSTANCE.listeners.remove(statusListener);
        // Resets the shared selection; selectDevice ignores this null.
        DeviceSelection.instance.selected.setValue(null);
        // Tasks already queued may still finish. After this, runAuthTask drops new callbacks
        // because it checks isShutdown.
        executor.shutdown();
    }

    /**
     * Returns true when the caller must stop. It blocks when the device is not connected (shows
     * the connect dialog) or when enableAnimation is set and no earphone is connected (shows a
     * toast).
     */
    public final boolean checkConnectionState() {
        if (!ToastHelper.isConnected(this)) {
            this.showConnectDialog();
            return true;
        }

        if (SettingsHolder.instance.enableAnimation && !DefaultConfigHolder.value.isEarphoneConnected()) {
            ToastHelper.showToast(this,this.getString(R.string.use_earphone_tip));
            return true;
        }
        return false;
    }

    /**
     * Not cancelable and has only a positive button. If authDialog is already showing, for example
     * with the connect tip, this message is dropped.
     */
    public final void showAuthErrorDialog(String message) {
        if (authDialog.isAdded()) {
            return;
        }
        authDialog.iconResId = 0;
        authDialog.setCancelable(false);
        authDialog.showNegative = false;
        authDialog.title = getString(R.string.ai_tip);
        authDialog.message = message;
        authDialog.listener = new AIHomeCallback(this, 5);
        authDialog.show(this.p(), this.TAG);

    }

    /**
     * The isAdded guard stops a second show while one is up. An IllegalStateException, as thrown
     * when showing after the state was saved, is only logged.
     */
    public final void showLoadingDialog() {
        if (this.loadingDialog.isAdded()) {
            return;
        }
        this.loadingDialog.setCancelable(false);
        try {
            loadingDialog.show(this.p(), TAG);
        } catch (IllegalStateException ignore) {
            FeatureLogger.logError(TAG, "showLoadingDialog error");
        }
    }


    /**
     * Dismisses whether or not the dialog is showing, and only logs an IllegalStateException.
     */
    public final void hideLoadingDialog() {
        try {
            this.loadingDialog.dismissInternal(false, false);
        } catch (IllegalStateException ignore) {
            FeatureLogger.logError(TAG, "hideLoadingDialog error");
        }
    }

    /**
     * Two buttons so the user can decline. The listener decides what happens next, and a second
     * request is dropped while one is showing.
     */
    public final void showPermissionDialog(String message, DialogActionListener listener) {
        if (this.permissionRequestDialog.isAdded()) {
            return;
        }

        this.permissionRequestDialog.iconResId = 0;
        this.permissionRequestDialog.showNegative = true;
        this.permissionRequestDialog.title = this.getString(R.string.ai_tip);
        this.permissionRequestDialog.message = message;
        this.permissionRequestDialog.listener = listener;
        this.permissionRequestDialog.show(this.p(), this.TAG);
    }


    /**
     * A single-button, non-cancelable tip built from connect_tip on the shared authDialog.
     */
    public final void showConnectDialog() {
        if (authDialog.isAdded()) {
            return;
        }

        authDialog.iconResId = 0;
        authDialog.setCancelable(false);
        authDialog.showNegative = false;
        authDialog.title = getString(R.string.ai_tip);
        authDialog.message = getString(R.string.connect_tip);
        authDialog.show(this.p(), this.TAG);

    }


    /**
     * Static, taking the activity explicitly, so helper objects holding a reference to it can show
     * the bottom tip. A call while the tip is up is ignored.
     */
    public static void showPermissionTip(AIHomeActivity activity, String content) {
        if (!activity.permissionHintDialog.isAdded()) {
            activity.permissionHintDialog.title = activity.getString(R.string.permission_hint);
            activity.permissionHintDialog.content = content;
            activity.permissionHintDialog.show(activity.p(), activity.TAG);
        }
    }

    public static void executeTask(AIHomeActivity activity, VoiceAssistantTask task) {
        // JUMP_ACTIVITY opens the class carried by the task. COMMON is dispatched on the task
        // code, and any other type does nothing.
        if (task.getVoiceAssistantTaskType() == VoiceAssistantTaskType.JUMP_ACTIVITY) {
            ActivityContextHelper.openActivity(activity, task.getTargetActivityClass());
        } else if (task.getVoiceAssistantTaskType() == VoiceAssistantTaskType.COMMON) {
            switch (task.getTaskCode()) {
                case 1:
                    ActivityContextHelper.openActivity(activity, AIChatActivity.class);
                    break;
                case 3:
                    ActivityContextHelper.openActivity(activity, AIDrawActivity.class);

                    break;
                case 21: {
                    AudioFocusRequest focusRequest = AudioFocusUtil.focusRequest;
                    AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
                    // A down event followed by an up event imitates one press of a media button;
                    // codes 21, 22 and 23 send previous, next and play.
                    KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
                    KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
                    audioManager.dispatchMediaKeyEvent(down);
                    audioManager.dispatchMediaKeyEvent(up);
                    break;
                }
                case 22: {
                    AudioFocusRequest focusRequest = AudioFocusUtil.focusRequest;
                    AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
                    KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT);
                    KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT);
                    audioManager.dispatchMediaKeyEvent(down);
                    audioManager.dispatchMediaKeyEvent(up);
                    break;
                }
                case 23: {
                    AudioFocusRequest focusRequest = AudioFocusUtil.focusRequest;
                    AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
                    KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY);
                    KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY);
                    audioManager.dispatchMediaKeyEvent(down);
                    audioManager.dispatchMediaKeyEvent(up);
                    break;
                }
                case 24:
                    AudioFocusUtil.pauseMusic(activity);
                    break;
                case 25:
                    // Codes 25 and 26 step the volume by +1 and -1 through the controller created
                    // in initView.
                    activity.volumeController.stepVolume(1);
                    break;
                case 26:
                    activity.volumeController.stepVolume(-1);
                    break;
                case 27:
                    String phone = null;
                    String content = task.getContent();
                    if (!com.google.android.material.textfield.e_2.L(content)) {
                        // Takes the first run of digits in the content as the number, so "dial
                        // 12345 now" gives "12345". With no digits, the URI is just "tel:".
                        Pattern pattern = Pattern.compile("\\d+");
                        Matcher matcher = pattern.matcher(content);
                        if (matcher.find()) {
                            phone = matcher.group();
                        }
                    }
                    // ACTION_DIAL only opens the dialer with the number filled in; it does not
                    // place the call.
                    Intent dial = new Intent("android.intent.action.DIAL");
                    dial.setData(Uri.parse("tel:" + (phone == null ? "" : phone)));
                    // Skipped when no app can handle the intent, which avoids
                    // ActivityNotFoundException.
                    if (dial.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivity(dial);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public static void showAuthDialog(AIHomeActivity activity) {
        if (activity.authDialog.isAdded()) {
            return;
        }
        // Two buttons, with ai_scanning as the positive text; AIHomeCallback variant 4 handles the
        // choice.
        activity.authDialog.iconResId = 0;
        activity.authDialog.setCancelable(false);
        activity.authDialog.showNegative = true;
        activity.authDialog.title = activity.getString(R.string.ai_tip);
        activity.authDialog.message = activity.getString(R.string.auth_tip);
        activity.authDialog.positiveText = activity.getString(R.string.ai_scanning);
        activity.authDialog.listener = new AIHomeCallback(activity, 4);
        activity.authDialog.show(activity.p(), activity.TAG);
        // Reported only when the prompt is actually shown, because the guard above returns first.
        AdsInitializer.userPrefs.reportAuthPromptShown();
    }


    /**
     * Maps a result code to a localized message; -1, 103, 107 and any unlisted code fall back to
     * auth_fail. The code in full-width parentheses, a newline and the raw message are appended,
     * so state 105 with message "x" gives the expired text, then "（105）", then "x" on the next
     * line.
     */
    public static void showAuthResult(AIHomeActivity activity, int state, String message) {
        StringBuilder result = new StringBuilder();
        switch (state) {
            case -1:
                result.append(activity.getString(R.string.auth_fail));
                break;
            case 0:
                result.append(activity.getString(R.string.auth_success));
                break;
            case 101:
                result.append(activity.getString(R.string.ai_activation_failed_license_invalid));
                break;
            case 102:
                result.append(activity.getString(R.string.ai_activation_failed_license_used));
                break;
            case 103:
                result.append(activity.getString(R.string.auth_fail));
                break;
            case 104:
                result.append(activity.getString(R.string.ai_activation_failed_param_incomplete));
                break;
            case 105:
                result.append(activity.getString(R.string.ai_activation_failed_expired));
                break;
            case 106:
                result.append(activity.getString(R.string.ai_activation_failed_license_format_error));
                break;
            case 107:
                result.append(activity.getString(R.string.auth_fail));
                break;
            case 108:
                result.append(activity.getString(R.string.ai_unbind_failed_already_bound));
                break;
            case 109:
                result.append(activity.getString(R.string.ai_unbind_failed_not_activated));
                break;
            case 110:
                result.append(activity.getString(R.string.ai_activation_failed_license_used_duplicate));
                break;
            case 111:
                result.append(activity.getString(R.string.ai_unbind_failed_remote_server_error));
                break;
            case 112:
                result.append(activity.getString(R.string.ai_activation_failed_license_used_duplicate));
                break;
            case 113:
                result.append(activity.getString(R.string.ai_activation_failed_header_data_error));
                break;
            case 114:
                result.append(activity.getString(R.string.ai_activation_failed_request_data_error));
                break;
            case 500:
                result.append(activity.getString(R.string.ai_activation_failed_network_error));
                break;
            case 501:
                result.append(activity.getString(R.string.ai_activation_failed_network_error_duplicate));
                break;
            case 502:
                result.append(activity.getString(R.string.ai_activation_failed_network_error_triple));
                break;
            default:
                result.append(activity.getString(R.string.auth_fail));
                break;
        }
        result.append("（").append(state).append("）").append("\n").append(message);
        // Shown on the shared authDialog, so the text is dropped if that dialog is already up.
        activity.showAuthErrorDialog(result.toString());
    }

    /**
     * Runs only when the darkMode setting and useAiKit are on, RECORD_AUDIO is granted, and the
     * recorder is not already recording.
     */
    public final void startVoiceRecognition() {
        if (!SettingsHolder.instance.darkMode) {
            return;
        }
        if (useAiKit) {
            boolean audioRecordPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
            if (audioRecordPermission && !audioRecorder.recording) {
                boolean result = true;
                if (SettingsHolder.instance.showGuide) {
                    DefaultConfigHolder.value.startGuide();
                }
                // 启动语音识别逻辑
                if (FeatureAi.getInstance().isAIKitInit()) {
                    // 设置唤醒词
                    AiRequest.Builder builder = AiRequest.builder();
                    // The wake word goes into data set sessionIndex under the key_word key;
                    // preProcess uses the same key and index.
                    builder.customText("key_word", wakeWord, sessionIndex);
                    int ret = AiHelper.getInst().loadData("e867a88f2", builder.build());
                    if (ret != 0) {
                        DebugLog.logWithCode("loadData 失败：", ret, TAG);
                    } else {
                        FeatureLogger.logDebug(TAG, "loadData 成功: " + ret);
                        builder = AiRequest.builder();
                        builder.customText("key_word", wakeWordAlt, sessionIndex);
                        ret = AiHelper.getInst().preProcess("e867a88f2", builder.build());
                        if (ret != 0) {
                            DebugLog.logWithCode("preProcess 失败：", ret, TAG);
                        }
                        DebugLog.logWithCode("preProcess 成功: ", ret, TAG);
                    }
                    // 启动识别
                    int[] sessionIds = {sessionIndex};
                    ret = AiHelper.getInst().specifyDataSet("e867a88f2", "key_word", sessionIds);
                    builder = AiRequest.builder();
                    // Both parameters are passed as given to AiHelper.start.
                    builder.param("wdec_param_nCmThreshold", "0 0:800");
                    builder.param("gramLoad", true);
                    aiHandle = AiHelper.getInst().start("e867a88f2", builder.build(), null);
                    // A code of 0 means started; the index moves on for the next session. Any
                    // other code clears the handle, so the recorder is not started.
                    if (aiHandle.getCode() == 0) {
                        DebugLog.logWithCode("start success code: ", ret, TAG);
                        sessionIndex += 1;
                    } else {
                        FeatureLogger.logDebug(TAG, "start失败：" + aiHandle.getCode());
                        aiHandle = null;
                        result = false;
                    }
                } else {
                    result = false;
                }

                // The recorder starts only when AIKit was initialized and start returned code 0.
                if (result) {
                    audioRecorder.start();
                    FeatureLogger.logDebug("audioRecord", "开始录音");
                }
            }
        }

    }
}

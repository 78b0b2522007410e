/*
 * Runs the AI chat screen, with text input, voice recognition, spoken replies and a conversation
 * list. createViewBinding checks every required view, initView sets up the list, initListener
 * wires the buttons and sets the adapter's host, and initData obtains the view model and observes
 * its four LiveData streams. Sending is refused while the model is still running. A successful
 * send adds the user message and, for AiChatModelImpl, a placeholder reply. Audio output toggles
 * between Bluetooth and speaker from a stored preference and goes back to Bluetooth on destroy.
 */
package com.selviro.ai.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.c0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.tasks.DispatchTask;

import com.airbnb.lottie.LottieAnimationView;
import com.garnelix.audio.R;
import com.hjq.shape.view.ShapeEditText;
import com.selviro.ai.ui.base.BaseActivity;

import app.prefs.ConfigHolder;

import app.core.DebugLog;

import ads.AdsInitializer;
import androidx.viewbinding.ViewBindings;

import bindings.ActivityAiChatBinding;

import app.config.AudioPlayerManager;
import app.config.DefaultConfigHolder;

import app.listeners2.AIChatRunnable;
import app.listeners2.AIChatSendTask;
import app.listeners2.CallbackDispatcher;
import app.listeners2.AIChatClickListener;
import app.listeners2.AIChatObserver;

import dialog.ConfirmDialogFragment;
import dialog.PermissionDialogFragment;

import app.viewmodel2.AIChatViewModel;
import app.viewmodel2.ResultCallback;

import app.core2.ObjectHolder;

import app.chat.adapter.ChatAdapter;

import app.ai.AiChatModelImpl;

import app.work.ToastHelper;

import app.audio.FeatureLogger;

import app.constants.Constants;

public class AIChatActivity extends BaseActivity<ActivityAiChatBinding> {

    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
    }

    public AIChatViewModel viewModel;
    public ChatAdapter adapter;

    public final ConfirmDialogFragment sendQueue = new ConfirmDialogFragment();

    public final ConfirmDialogFragment receiveQueue = new ConfirmDialogFragment();

    public final PermissionDialogFragment messageList = new PermissionDialogFragment();
    public long lastTime = 0;

    /**
     * Looks up each view in order, setting missingId before each check, so the exception names the
     * first view that is absent. For example, if iv_send is missing, the message names iv_send.
     * Six views are only checked for presence and not kept: cl_title_bar, iv_chat_call,
     * ll_bottom_bar, ll_tool_bar, tv_ai_model_warn and tv_title. The binding receives the root
     * plus eleven views.
     */
    @Override
    public final ActivityAiChatBinding createViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_ai_chat, null, false);
        int missingId = R.id.cl_title_bar;
        if (ViewBindings.findChildViewById(view, R.id.cl_title_bar) != null) {
            missingId = R.id.et_input;
            ShapeEditText etInput = ViewBindings.findChildViewById(view, R.id.et_input);
            if (etInput != null) {
                missingId = R.id.iv_back;
                ImageView ivBack = ViewBindings.findChildViewById(view, R.id.iv_back);
                if (ivBack != null) {
                    missingId = R.id.iv_chat_call;
                    if (ViewBindings.findChildViewById(view, R.id.iv_chat_call) != null) {
                        missingId = R.id.iv_clear;
                        ImageView ivClear = ViewBindings.findChildViewById(view, R.id.iv_clear);
                        if (ivClear != null) {
                            missingId = R.id.iv_listen;
                            ImageView ivListen = ViewBindings.findChildViewById(view, R.id.iv_listen);
                            if (ivListen != null) {
                                missingId = R.id.iv_play_type;
                                ImageView ivPlayType = ViewBindings.findChildViewById(view, R.id.iv_play_type);
                                if (ivPlayType != null) {
                                    missingId = R.id.iv_send;
                                    ImageView ivSend = ViewBindings.findChildViewById(view, R.id.iv_send);
                                    if (ivSend != null) {
                                        missingId = R.id.lav_listen;
                                        LottieAnimationView lavListen = ViewBindings.findChildViewById(view,
                                                R.id.lav_listen);
                                        if (lavListen != null) {
                                            missingId = R.id.ll_bottom_bar;
                                            if (ViewBindings.findChildViewById(view, R.id.ll_bottom_bar) != null) {
                                                missingId = R.id.ll_chat_call;
                                                LinearLayout llChatCall = ViewBindings.findChildViewById(view,
                                                        R.id.ll_chat_call);
                                                if (llChatCall != null) {
                                                    missingId = R.id.ll_listen;
                                                    LinearLayout llListen = ViewBindings.findChildViewById(view,
                                                            R.id.ll_listen);
                                                    if (llListen != null) {
                                                        missingId = R.id.ll_tool_bar;
                                                        if (ViewBindings.findChildViewById(view, R.id.ll_tool_bar) != null) {
                                                            missingId = R.id.rv_conv;
                                                            RecyclerView rvConv = ViewBindings.findChildViewById(view,
                                                                    R.id.rv_conv);
                                                            if (rvConv != null) {
                                                                missingId = R.id.tv_ai_model_warn;
                                                                if (ViewBindings.findChildViewById(view, R.id.tv_ai_model_warn) != null) {
                                                                    missingId = R.id.tv_time;
                                                                    TextView tvTime = ViewBindings.findChildViewById(view,
                                                                            R.id.tv_time);
                                                                    if (tvTime != null) {
                                                                        missingId = R.id.tv_title;
                                                                        if (ViewBindings.findChildViewById(view, R.id.tv_title) != null) {
                                                                            return new ActivityAiChatBinding(
                                                                                    (ConstraintLayout) view, etInput,
                                                                                    ivBack, ivClear, ivListen,
                                                                                    ivPlayType, ivSend, lavListen,
                                                                                    llChatCall, llListen, rvConv,
                                                                                    tvTime);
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
        // Reached only when some lookup above returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * updatePlayIcon uses binding, so this relies on the binding already being set. Each LiveData
     * is created only when the view model does not have one yet, so the model callbacks are
     * registered once per view model. This activity's observer is added on every call, tied to
     * this lifecycle. aiListModelLiveData is created here without any callback being registered.
     */
    @Override
    public final void initData() {
        AdsInitializer.instance.initialize();
        updatePlayIcon();

        viewModel = (AIChatViewModel) new ObjectHolder(this).obtainViewModel(AIChatViewModel.class);

        if (viewModel.ttsResultLiveData == null) {
            viewModel.ttsResultLiveData = new c0_2();
            viewModel.asrModel.setTtsCallback(new ResultCallback(viewModel, 0));
        }
        viewModel.ttsResultLiveData.observe(this, new AIChatObserver(this, 0));

        if (viewModel.isFinishLiveData == null) {
            viewModel.isFinishLiveData = new c0_2();
            viewModel.asrModel.setFinishCallback(new ResultCallback(viewModel, 1));
        }
        viewModel.isFinishLiveData.observe(this, new AIChatObserver(this, 1));

        if (viewModel.aiListModelLiveData == null) {
            viewModel.aiListModelLiveData = new c0_2();
        }
        viewModel.aiListModelLiveData.observe(this, new AIChatObserver(this, 2));

        if (viewModel.asrResultLiveData == null) {
            viewModel.asrResultLiveData = new c0_2();
            viewModel.speechHelper.setResultSink(new CallbackDispatcher(21, viewModel));
        }
        viewModel.asrResultLiveData.observe(this, new AIChatObserver(this, 3));

    }

    /**
     * Reads "ai_chat_play_type" and defaults to PLAY_TYPE_T_P when it is unset. Only that value
     * selects the Bluetooth icon and Bluetooth output; any other stored value selects the speaker.
     */
    public final void updatePlayIcon() {
        int playType = ConfigHolder.getInstance().getInt2("ai_chat_play_type", Constants.PLAY_TYPE_T_P);
        if (playType == Constants.PLAY_TYPE_T_P) {
            binding.ivPlayType.setImageResource(R.drawable.ai_ic_play_bt);
            AudioPlayerManager.instance.useBluetoothOutput();
        } else {
            binding.ivPlayType.setImageResource(R.drawable.ai_ic_play_speaker);
            AudioPlayerManager.instance.useSpeakerOutput();
        }
    }

    /**
     * Clears the shared callback so it no longer points at this activity. Output goes back to
     * Bluetooth whatever the preference says.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        DefaultConfigHolder.value.setCallback(null);
        AudioPlayerManager.instance.useBluetoothOutput();
    }

    /**
     * Paired with the pause in onStop.
     */
    @Override
    public final void onResume() {
        super.onResume();
        viewModel.asrModel.resume();
    }

    /**
     * Pausing the model alone would leave the listening UI shown, so stopASRUI resets it too.
     */
    @Override
    public final void onStop() {
        super.onStop();
        viewModel.asrModel.pause();
        stopASRUI();
    }

    /**
     * Setting adapter.host needs the adapter that initView creates. If initView has not run first,
     * this fails.
     */
    @Override
    public final void initListener() {
        binding.ivBack.setOnClickListener(new AIChatClickListener(this, 0));

        binding.ivClear.setOnClickListener(new AIChatClickListener(this, 1));

        binding.ivSend.setOnClickListener(new AIChatSendTask(this, 0));

        binding.ivListen.setOnClickListener(new AIChatSendTask(this, 1));

        binding.lavListen.setOnClickListener(new AIChatSendTask(this, 2));

        adapter.host = new app.callback.CallbackDispatcher(9, this);

        binding.ivPlayType.setOnClickListener(new AIChatSendTask(this, 3));

        binding.llChatCall.setOnClickListener(new AIChatSendTask(this, 4));
    }

    @Override
    public final void initView() {
        com.google.android.material.textfield.l_2.M(getWindow());
        com.google.android.material.textfield.l_2.L(getWindow(), true);

        // A vertical, non-reversed list, so new items go to the bottom. Fixed size and no item
        // animator mean updates do not trigger relayout of the RecyclerView or animations.
        adapter = new ChatAdapter();
        binding.rvConv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.rvConv.setAdapter(adapter);
        binding.rvConv.setHasFixedSize(true);
        binding.rvConv.setItemAnimator(null);
    }

    /**
     * 发消息
     */
    public final void sendMessage(String text) {
        if (viewModel.asrModel.isRunning()) {
            FeatureLogger.logError(TAG, "session not finished");
            ToastHelper.showToast(this, getString(R.string.ai_running_tip));
            return;
        }
        String aiMessageId = String.valueOf(1) + System.currentTimeMillis() + text.hashCode();
        boolean isSend = viewModel.asrModel.send(aiMessageId, text);
        if (isSend) {
            //如果发送成功，自己显示，对方生成中
            String messageId = String.valueOf(0) + System.currentTimeMillis() + text.hashCode();
            viewModel.asrModel.addMessage(0, messageId, text);
            // Only this model type gets a placeholder reply, and it reuses the aiMessageId that
            // was passed to send.
            if (viewModel.asrModel instanceof AiChatModelImpl) {
                String value = ToastHelper.appContext.getString(R.string.generating_content);
                viewModel.asrModel.addMessage(1, aiMessageId, value);
            }
            // 发送成功后清空
            binding.etInput.setText("");
            // Stops any reply audio once the new message is accepted.
            viewModel.stopPlayback(null);
        }
    }


    /**
     * 语音合成
     */
    public final void startTtsPlayback(String text) {
        FeatureLogger.logDebug(TAG, DebugLog.concat("startPlayTTS--->开始语音播报", text));
        stopASRUI();
        viewModel.stopSession();
        viewModel.stopPlayback(new com.jieli.bluetooth.tool.handler.a_2(viewModel, 21, text));
    }

    /**
     * Bound to the main looper. stopASRUI uses it to cancel a pending hideWarningTask.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final AIChatRunnable chatRunnable = new AIChatRunnable(this, 0);
    public final DispatchTask hideWarningTask = new DispatchTask(12, this);

    /**
     * 关闭语音识别
     */
    public final void stopASRUI() {
        FeatureLogger.logDebug(TAG, "stopASRUI--->关闭语音识别UI");
        binding.etInput.setEnabled(true);
        binding.ivListen.setSelected(false);
        binding.llListen.setVisibility(View.GONE);
        mainHandler.removeCallbacks(hideWarningTask);
    }
}

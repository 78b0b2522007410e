/*
 * Runs an AI painting chat screen where a prompt typed or spoken by the user is sent and the
 * exchange is shown in a list. initViewModel may report an entry event to analytics. It then gets
 * a ChatVoiceViewModel and creates the list and speech-result holders once, hooking the secondary
 * and primary executors to them, and finally loads history. sendPrompt refuses to run while the
 * secondary executor is busy; otherwise it starts a chat and appends the user message plus a
 * placeholder reply. onStop stops that executor and resets the listening UI. The static helpers
 * show the shared confirm and permission dialogs.
 */
package com.selviro.ai.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdsInitializer;
import androidx.viewbinding.ViewBindings;

import binding.AIDrawBinding;

import app.callback.CallbackDispatcher;

import app.ai.adapter.MultiTypeAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.garnelix.audio.R;
import com.google.android.material.textfield.l_2;
import com.hjq.shape.view.ShapeEditText;
import com.umeng.analytics.MobclickAgent;
import com.selviro.ai.ui.base.BaseActivity;

import dialog.ConfirmDialogFragment;
import dialog.DialogActionListener;
import dialog.PermissionDialogFragment;

import app.tasks.DispatchTask;

import app.viewmodel.ViewEventHandler;

import java.util.HashMap;

import app.listeners2.AIDrawClickListener;
import app.listeners2.AIDrawResultHandler;
import app.listeners2.AIDrawTask;

import app.audio.FeatureLogger;

import provider.ModelProvider;

import app.ai.TaskRunnable;

import app.work.ToastHelper;

import viewbinding.ViewBinding;

import app.viewmodel2.ChatVoiceViewModel;
import app.viewmodel2.AsrCallback;

public class AIDrawActivity extends BaseActivity<AIDrawBinding> {

    /**
     * Created in initViews; bindListeners sets its payload, so initViews must run before
     * bindListeners.
     */
    public MultiTypeAdapter adapter;
    /**
     * Assigned in initViewModel; onStop and sendPrompt dereference it.
     */
    public ChatVoiceViewModel viewModel;
    /**
     * Shared instances: the static helpers overwrite their fields before each show and skip the
     * show while the dialog is already added.
     */
    public final ConfirmDialogFragment confirmDialog = new ConfirmDialogFragment();
    public final PermissionDialogFragment permissionDialog = new PermissionDialogFragment();
    public static final int DEFAULT_MODE;
    public long startTime;

    // 声明成员变量并初始化
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final TaskRunnable pollTask = new TaskRunnable(2, this);

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Stops the executor when the screen is no longer visible, then clears the listen UI so
        // that on return the button is unselected and the panel is hidden.
        viewModel.secondaryExecutor.stop();
        resetListenState();
    }

    @Override
    public final void initViewModel() {
        com.bumptech.glide.manager.r_2 analytics = AdsInitializer.analytics;
        // The entry event, with count 1, is sent only when the flag on the shared analytics object
        // is set, and its d field is passed as the Context.
        if (analytics.b) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("count", 1);
            MobclickAgent.onEventObject((Context) analytics.d, "ai_painting_enter", map);
        }

        // If the returned view model already has a holder set, its executor hookup below is
        // skipped and only an observer is added.
        viewModel = (ChatVoiceViewModel) new ModelProvider(this).get(ChatVoiceViewModel.class);

        if (viewModel.listLiveData == null) {
            viewModel.listLiveData = new androidx.lifecycle.c0_2();
            AsrCallback listCallback = new AsrCallback(viewModel, 0);
            // The list listener is set on the secondary executor only together with a new holder,
            // so repeated calls do not install it again.
            viewModel.secondaryExecutor.setListener(listCallback);
        }
        viewModel.listLiveData.observe(this, new AIDrawResultHandler(this));

        if (viewModel.asrLiveData == null) {
            viewModel.asrLiveData = new androidx.lifecycle.c0_2();
            // Speech results from the primary executor go to a second AsrCallback that differs
            // only by its integer.
            viewModel.primaryExecutor.setResultSink(new AsrCallback(viewModel, 1));
        }
        viewModel.asrLiveData.observe(this, new ViewEventHandler(19, this));

        // Runs on every initViewModel, not only when the holders are first created.
        viewModel.secondaryExecutor.loadHistory();
    }

    @Override
    public final void initViews() {
        l_2.M(getWindow());
        l_2.L(getWindow(), true);

        adapter = new MultiTypeAdapter(5);
        binding.rvConv.setLayoutManager(new LinearLayoutManager(this));
        binding.rvConv.setAdapter(adapter);
        // The list's size is fixed, and with no item animator, changes to items redraw directly
        // without change animations.
        binding.rvConv.setHasFixedSize(true);
        binding.rvConv.setItemAnimator(null);
    }

    @Override
    public final void bindListeners() {
        binding.ivBack.setOnClickListener(new AIDrawClickListener(this, 0));
        binding.ivClear.setOnClickListener(new AIDrawClickListener(this, 1));
        // Send, listen and the listen animation use one AIDrawTask type, told apart by the
        // integers 0, 1 and 2.
        binding.ivSend.setOnClickListener(new AIDrawTask(this, 0));
        adapter.payload = new CallbackDispatcher(11, this);
        binding.ivListen.setOnClickListener(new AIDrawTask(this, 1));
        binding.lavListen.setOnClickListener(new AIDrawTask(this, 2));
    }

    @Override
    public final ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_ai_draw, null, false);
        // Holds the ID currently being looked up so a missing view can be reported by name
        int id = R.id.cl_title_bar;
        // cl_title_bar, ll_bottom_bar, tv_ai_model_warn and tv_title are only checked for presence
        // and are not kept in the binding; id names the first view that is missing.
        if (ViewBindings.findChildViewById(view, R.id.cl_title_bar) != null) {
            id = R.id.et_input;
            ShapeEditText etInput = ViewBindings.findChildViewById(view, R.id.et_input);
            if (etInput != null) {
                id = R.id.iv_back;
                ImageView ivBack = ViewBindings.findChildViewById(view, R.id.iv_back);
                if (ivBack != null) {
                    id = R.id.iv_clear;
                    ImageView ivClear = ViewBindings.findChildViewById(view, R.id.iv_clear);
                    if (ivClear != null) {
                        id = R.id.iv_listen;
                        ImageView ivListen = ViewBindings.findChildViewById(view, R.id.iv_listen);
                        if (ivListen != null) {
                            id = R.id.iv_send;
                            ImageView ivSend = ViewBindings.findChildViewById(view, R.id.iv_send);
                            if (ivSend != null) {
                                id = R.id.lav_listen;
                                LottieAnimationView lavListen = ViewBindings.findChildViewById(view,
                                        R.id.lav_listen);
                                if (lavListen != null) {
                                    id = R.id.ll_bottom_bar;
                                    if (ViewBindings.findChildViewById(view, R.id.ll_bottom_bar) != null) {
                                        id = R.id.ll_listen;
                                        LinearLayout llListen = ViewBindings.findChildViewById(view,
                                                R.id.ll_listen);
                                        if (llListen != null) {
                                            id = R.id.rv_conv;
                                            RecyclerView rvConv = ViewBindings.findChildViewById(view,
                                                    R.id.rv_conv);
                                            if (rvConv != null) {
                                                id = R.id.tv_ai_model_warn;
                                                if (ViewBindings.findChildViewById(view, R.id.tv_ai_model_warn)
                                                        != null) {
                                                    id = R.id.tv_time;
                                                    TextView tvTime = ViewBindings.findChildViewById(view,
                                                            R.id.tv_time);
                                                    if (tvTime != null) {
                                                        id = R.id.tv_title;
                                                        if (ViewBindings.findChildViewById(view, R.id.tv_title)
                                                                != null) {
                                                            return new AIDrawBinding((ConstraintLayout) view, etInput,
                                                                    ivBack, ivClear, ivListen, ivSend, lavListen,
                                                                    llListen, rvConv, tvTime);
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
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void resetListenState() {
        binding.ivListen.setSelected(false);
        binding.llListen.setVisibility(View.GONE);
        // 移除所有待执行的 hideRunnable
        handler.removeCallbacks(hideRunnable);
    }

    /**
     * A single instance is kept so that removeCallbacks can match what was posted.
     */
    public final DispatchTask hideRunnable = new DispatchTask(13, this);

    public static void showPermissionHint(AIDrawActivity activity, String content) {
        PermissionDialogFragment permissionDialog = activity.permissionDialog;
        if (permissionDialog.isAdded()) return;
        permissionDialog.title = activity.getString(R.string.permission_hint);
        permissionDialog.content = content;
        permissionDialog.show(activity.getSupportFragmentManager(), activity.tag);
    }

    public final void sendPrompt(String prompt) {
        // While a chat is still running, the prompt is dropped with a toast, and the input text is
        // left in place.
        if (viewModel.secondaryExecutor.isBusy()) {
            FeatureLogger.logDebug(tag, "session not finished");
            ToastHelper.showToast(this, getString(R.string.ai_running_tip));
            return;
        }

        // Built by string concatenation as "1", then the current milliseconds, then the prompt
        // hash; for example, time 1700000000000 and hash 3 give "117000000000003", and a negative
        // hash keeps its minus sign.
        String clientId = String.valueOf(1) + System.currentTimeMillis() + prompt.hashCode();
        // If chat reports failure, nothing is appended and the input is not cleared.
        if (!viewModel.secondaryExecutor.chat(clientId, prompt)) {
            return;
        }

        // Uses a leading 0 instead of 1 and reads the clock again, so it is a separate id from the
        // one passed to chat.
        String clientIds = String.valueOf(0) + System.currentTimeMillis() + prompt.hashCode();
        // The user's message is appended first, and then the placeholder reply, which reuses the
        // id given to chat.
        viewModel.secondaryExecutor.appendMessage(0, clientIds, prompt);
        viewModel.secondaryExecutor.appendMessage(1, clientId, ToastHelper.appContext.getString(R.string.generating_content));

        // The input is cleared only after the chat has started and both messages have been
        // appended.
        binding.etInput.setText("");
    }

    public static void showConfirmDialog(AIDrawActivity activity, String content, DialogActionListener listener) {
        ConfirmDialogFragment confirmDialog = activity.confirmDialog;
        if (confirmDialog.isAdded()) return;
        // These are reset on every call because the dialog instance is shared and may still carry
        // values from an earlier use.
        confirmDialog.iconResId = 0;
        confirmDialog.showNegative = true;
        confirmDialog.title = activity.getString(R.string.ai_tip);
        confirmDialog.message = content;
        confirmDialog.listener = listener;
        confirmDialog.show(activity.getSupportFragmentManager(), activity.tag);
    }
}

/*
 * Shows a recording screen whose "lang" extra is logged and kept in language. initData gets a
 * RecordViewModel and connects its engine's interp, state and error callbacks to three holders,
 * each created once per view model. It observes those holders together with the result holder,
 * using RecordActivityObserver indexes 0 to 3. The back-press callback, the control button and the
 * save row are wired in setListeners. initViews keeps the screen on and attaches a
 * MultiTypeAdapter to the list. showTipDialog shows one shared tip fragment and refuses to add it
 * again while it is attached.
 */
package com.selviro.ai.ui;

import app.ai.adapter.MultiTypeAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.f0_2;
import androidx.lifecycle.c0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.callback.CallbackDispatcher;

import com.garnelix.audio.R;
import com.google.android.material.textfield.l_2;
import com.selviro.ai.ui.base.BaseActivity;

import databinding.RecordBinding;

import dialog.CommonEditDialog;
import dialog.ConfirmDialogFragment;

import app.listeners.ActionClickListener;

import app.core2.ObjectHolder;

import app.listeners2.RecordActivityObserver;
import app.listeners2.RecordActivityTask;

import app.audio.FeatureLogger;

import app.core.DebugLog;

import viewbinding.ViewBinding;

import app.viewmodel2.LiveDataObserver;
import app.viewmodel2.RecordViewModel;
import viewmodel.RecordViewModelCallback;

//录音转文本界面
public class RecordActivity extends BaseActivity<RecordBinding> {

    public static final int DEFAULT_FLAG = 0x0;
    public final ConfirmDialogFragment tipDialog = new ConfirmDialogFragment();

    public long recordStartTime;
    public String language;
    /**
     * Holds the list adapter, not an audio object. It is assigned in initViews and is null before
     * that runs.
     */
    public MultiTypeAdapter audioHelper;
    public final CommonEditDialog adapter = new CommonEditDialog();
    /**
     * Created with this activity and true, and registered with the back-press dispatcher in
     * setListeners.
     */
    public final f0_2 backCallback = new f0_2(this, 6, true);
    public RecordViewModel viewModel;

    /**
     * Sets only the three views to the paused look: message, icon and control label. It does not
     * touch the engine or the view model. Because it is static, it takes the activity explicitly.
     */
    public static void showPausedState(RecordActivity activity) {
        activity.binding.tvRecordMsg.setText(R.string.pause);
        activity.binding.ivControl.setImageResource(R.drawable.ai_ic_resume);
        activity.binding.tvControl.setText(R.string.ai_continue);
    }

    @Override
    public final ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.ai_activity_record, null, false);
        // id follows the view being checked, so the exception names the first missing one. For
        // example, if rv_content is absent, the message carries the resource name of
        // R.id.rv_content.
        int id = R.id.cl_title_bar;
        // cl_title_bar, iv_save, ll_bottom_bar, ll_record_msg, tv_save and tv_title are required
        // to exist but are not kept in the binding.
        if (ViewBindings.findChildViewById(view, R.id.cl_title_bar) != null) {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(view, R.id.iv_back);
            if (ivBack != null) {
                id = R.id.iv_control;
                ImageView ivControl = ViewBindings.findChildViewById(view, R.id.iv_control);
                if (ivControl != null) {
                    id = R.id.iv_save;
                    if (ViewBindings.findChildViewById(view, R.id.iv_save) != null) {
                        id = R.id.iv_voice_level;
                        ImageView ivVoiceLevel = ViewBindings.findChildViewById(view, R.id.iv_voice_level);
                        if (ivVoiceLevel != null) {
                            id = R.id.ll_bottom_bar;
                            if (ViewBindings.findChildViewById(view, R.id.ll_bottom_bar) != null) {
                                id = R.id.ll_control;
                                LinearLayout llControl = ViewBindings.findChildViewById(view, R.id.ll_control);
                                if (llControl != null) {
                                    id = R.id.ll_no_record;
                                    LinearLayout llNoRecord = ViewBindings.findChildViewById(view, R.id.ll_no_record);
                                    if (llNoRecord != null) {
                                        id = R.id.ll_record_msg;
                                        if (ViewBindings.findChildViewById(view, R.id.ll_record_msg) != null) {
                                            id = R.id.ll_save;
                                            LinearLayout llSave = ViewBindings.findChildViewById(view, R.id.ll_save);
                                            if (llSave != null) {
                                                id = R.id.rv_content;
                                                RecyclerView rvContent = ViewBindings.findChildViewById(view, R.id.rv_content);
                                                if (rvContent != null) {
                                                    id = R.id.tv_control;
                                                    TextView tvControl = ViewBindings.findChildViewById(view, R.id.tv_control);
                                                    if (tvControl != null) {
                                                        id = R.id.tv_record_msg;
                                                        TextView tvRecordMsg = ViewBindings.findChildViewById(view, R.id.tv_record_msg);
                                                        if (tvRecordMsg != null) {
                                                            id = R.id.tv_record_time;
                                                            TextView tvRecordTime = ViewBindings.findChildViewById(view,
                                                                    R.id.tv_record_time);
                                                            if (tvRecordTime != null) {
                                                                id = R.id.tv_save;
                                                                if (ViewBindings.findChildViewById(view, R.id.tv_save) != null) {
                                                                    id = R.id.tv_title;
                                                                    if (ViewBindings.findChildViewById(view, R.id.tv_title) != null) {
                                                                        // The root must be a ConstraintLayout, or this cast
                                                                        // throws.
                                                                        return new RecordBinding((ConstraintLayout) view, ivBack,
                                                                                ivControl, ivVoiceLevel, llControl, llNoRecord,
                                                                                llSave, rvContent, tvControl, tvRecordMsg,
                                                                                tvRecordTime);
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
        // Reached only when some required lookup returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        // The extra may be missing, in which case language is null; the logged message then
        // carries that null.
        String lang = getIntent().getStringExtra("lang");
        String message = DebugLog.combine("lang:", lang);
        FeatureLogger.logInfo(tag, message);
        this.language = lang;

        viewModel = new ObjectHolder(this).obtainViewModel(RecordViewModel.class);

        //========================================================<Data Observing>===========================================================
        viewModel.getResultLiveData().observe(this, new RecordActivityObserver(this, 0));
        RecordViewModel progressModel = viewModel;
        // The progress holder is created once per view model. Its callback, code 0, becomes the
        // engine's interp callback, so a view model instance that is handed back again keeps the
        // first callback.
        if (progressModel.progressLiveData == null) {
            progressModel.progressLiveData = new c0_2();
            RecordViewModelCallback callback = new RecordViewModelCallback(progressModel, 0);
            progressModel.engine.setInterpCallback(callback);
        }
        progressModel.progressLiveData.observe(this, new RecordActivityObserver(this, 1));
        RecordViewModel timeModel = viewModel;
        // Same create-once rule; the callback with code 1 is registered as the engine's state
        // listener and feeds timeLiveData.
        if (timeModel.timeLiveData == null) {
            timeModel.timeLiveData = new c0_2();
            RecordViewModelCallback callback = new RecordViewModelCallback(timeModel, 1);
            timeModel.engine.setStateListener(callback);
        }
        timeModel.timeLiveData.observe(this, new RecordActivityObserver(this, 2));
        RecordViewModel errorModel = viewModel;
        // The error holder is wrapped by a LiveDataObserver with code 5, and that wrapper becomes
        // the engine's error listener.
        if (errorModel.errorLiveData == null) {
            c0_2 liveData = errorModel.errorLiveData = new c0_2();
            LiveDataObserver errorCallback = new LiveDataObserver(liveData, 5);
            errorModel.engine.setErrorListener(errorCallback);
        }
        // Observer indexes 0 to 3 match the result, progress, time and error holders, in that
        // order.
        errorModel.errorLiveData.observe(this, new RecordActivityObserver(this, 3));
    }

    @Override
    public final void setListeners() {
        // Adding the callback with this activity as owner ties it to the lifecycle. The dispatcher
        // uses it only while the activity is at least started and removes it on destroy.
        getOnBackPressedDispatcher().addCallback(this, this.backCallback);

        // 返回
        binding.ivBack.setOnClickListener(new ActionClickListener(0x16, this));
        // The RecordActivityTask index tells the two actions apart: 0 for the control button, 1
        // for the save row.
        binding.ivControl.setOnClickListener(new RecordActivityTask(this, 0));
        // 保存
        binding.llSave.setOnClickListener(new RecordActivityTask(this, 1));
    }

    @Override
    public final void initViews() {
        l_2.M(getWindow());
        l_2.L(getWindow(), true);
        // keep the screen on
        getWindow().addFlags(128);
        // The adapter is created with type 12's sibling code 14 and must exist before setAdapter.
        // setHasFixedSize tells RecyclerView that content changes do not resize the list view
        // itself.
        audioHelper = new MultiTypeAdapter(14);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        binding.rvContent.setAdapter(audioHelper);
        binding.rvContent.setHasFixedSize(true);
    }

    //========================================================<Pop-up-related>===========================================================
    public final void showTipDialog() {
        ConfirmDialogFragment tip = tipDialog;
        // The same fragment instance is reused, and showing it while already added would throw
        // IllegalStateException. A second call while it is attached does nothing.
        if (tip.isAdded()) {
            return;
        }
        // Title, message and listener are reassigned on each show, so the dialog always gets a
        // fresh CallbackDispatcher with code 25.
        tip.title = getString(R.string.ai_tip);
        tip.message = getString(R.string.record_tip);
        tip.listener = new CallbackDispatcher(25, this);
        tip.show(p(), tag);
    }
}

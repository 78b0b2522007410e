/*
 * Runs a voice-call style chat screen for an AI session, with a transcript list and buttons to
 * call, mute and close. inflateBinding checks every required child view and builds the binding.
 * initViewModel gets a SessionViewModel and creates its four live-data holders only if they are
 * still null, hooking session listeners at that moment; it then adds observers for this activity
 * each time. bindListeners and initViews read binding, and onPause reads viewModel, so those
 * fields must be set before these methods run.
 */
package com.selviro.ai.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.f0_2;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.chat.adapter.SimpleChatAdapter;

import binding.AIChatCallBinding;

import app.callback.CallbackDispatcher;

import com.airbnb.lottie.LottieAnimationView;
import com.garnelix.audio.R;
import com.google.android.material.textfield.l_2;
import com.selviro.ai.ui.base.BaseActivity;

import dialog.ConfirmDialogFragment;

import app.listeners2.AIChatCallClickListener;
import app.listeners2.AIChatCallObserver;

import provider.ModelProvider;

import viewbinding.ViewBinding;

import app.viewmodel2.LiveDataObserver;
import app.viewmodel2.ChatListObserver;
import app.viewmodel2.SessionViewModel;

public class AIChatCallActivity extends BaseActivity<AIChatCallBinding> {

    /**
     * Created in initViews; it stays null until that method runs.
     */
    public SimpleChatAdapter adapter;
    /**
     * Assigned in initViewModel; onPause dereferences it, so a pause before initViewModel would
     * throw.
     */
    public SessionViewModel viewModel;
    public static final int DEFAULT_MODE;
    public boolean firstLaunch = true;
    /**
     * A single dialog instance reused by showTipDialog, so at most one copy can be attached at a
     * time.
     */
    public final ConfirmDialogFragment tipDialog = new ConfirmDialogFragment();
    /**
     * Registered with the back dispatcher in bindListeners, not at construction.
     */
    public final f0_2 backCallback = new f0_2(this, 1, true);

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pauses the session each time the activity leaves the foreground.
        viewModel.session.pause();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final ViewBinding inflateBinding() {
        // Inflated with no parent and not attached; the root is cast to ConstraintLayout when the
        // binding is built.
        View view = getLayoutInflater().inflate(R.layout.activity_ai_chat_call, null, false);
        // Holds the ID currently being looked up so a missing view can be reported by name
        int id = R.id.cl_title_bar;
        // cl_title_bar, fl_anim, lav_call_loading and tv_title are only checked for presence and
        // are not passed to the binding. For example, if rv_conv is absent, id still holds
        // R.id.rv_conv when the nesting ends, so the exception names that view.
        if (ViewBindings.findChildViewById(view, R.id.cl_title_bar) != null) {
            id = R.id.fl_anim;
            if (ViewBindings.findChildViewById(view, R.id.fl_anim) != null) {
                id = R.id.iv_back;
                ImageView ivBack = ViewBindings.findChildViewById(view, R.id.iv_back);
                if (ivBack != null) {
                    id = R.id.iv_call_avatar;
                    ImageView ivCallAvatar = ViewBindings.findChildViewById(view, R.id.iv_call_avatar);
                    if (ivCallAvatar != null) {
                        id = R.id.lav_call_animation;
                        LottieAnimationView lavCallAnimation = ViewBindings.findChildViewById(view,
                                R.id.lav_call_animation);
                        if (lavCallAnimation != null) {
                            id = R.id.lav_call_loading;
                            if (ViewBindings.findChildViewById(view, R.id.lav_call_loading) != null) {
                                id = R.id.rv_conv;
                                RecyclerView rvConv = ViewBindings.findChildViewById(view, R.id.rv_conv);
                                if (rvConv != null) {
                                    id = R.id.tv_call_tip;
                                    TextView tvCallTip = ViewBindings.findChildViewById(view, R.id.tv_call_tip);
                                    if (tvCallTip != null) {
                                        id = R.id.tv_subtitle;
                                        TextView tvSubtitle = ViewBindings.findChildViewById(view, R.id.tv_subtitle);
                                        if (tvSubtitle != null) {
                                            id = R.id.tv_title;
                                            if (ViewBindings.findChildViewById(view, R.id.tv_title) != null) {
                                                id = R.id.view_close;
                                                View viewClose = ViewBindings.findChildViewById(view, R.id.view_close);
                                                if (viewClose != null) {
                                                    id = R.id.view_record_or_mute;
                                                    View viewRecordOrMute = ViewBindings.findChildViewById(view,
                                                            R.id.view_record_or_mute);
                                                    if (viewRecordOrMute != null) {
                                                        return new AIChatCallBinding((ConstraintLayout) view, ivBack,
                                                                ivCallAvatar, lavCallAnimation, rvConv, tvCallTip,
                                                                tvSubtitle, viewClose, viewRecordOrMute);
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

    @Override
    public final void initViewModel() {
        // If the returned view model already has a holder set, its wiring below is skipped and
        // only a new observer is added.
        viewModel = (SessionViewModel) new ModelProvider(this).get(SessionViewModel.class);

        // Live data is created lazily on first subscription
        if (viewModel.sessionLiveData == null) {
            viewModel.sessionLiveData = new androidx.lifecycle.c0_2();
            // start is called only when the session holder is first created, so it runs once for
            // each view model instance rather than once per activity.
            viewModel.session.start();
        }
        // Each holder gets its own AIChatCallObserver, built with this activity and a distinct
        // integer from 0 to 3.
        viewModel.sessionLiveData.observe(this, new AIChatCallObserver(this, 0));

        if (viewModel.stateLiveData == null) {
            viewModel.stateLiveData = new androidx.lifecycle.c0_2();
            ChatListObserver stateCallback = new ChatListObserver(viewModel, 0);
            // The chat listener is installed only together with a new stateLiveData, so later
            // calls do not register it again.
            viewModel.session.setChatListener(stateCallback);
        }
        viewModel.stateLiveData.observe(this, new AIChatCallObserver(this, 1));

        if (viewModel.listLiveData == null) {
            viewModel.listLiveData = new androidx.lifecycle.c0_2();
            ChatListObserver listCallback = new ChatListObserver(viewModel, 1);
            viewModel.session.setSpeechListener(listCallback);
        }
        viewModel.listLiveData.observe(this, new AIChatCallObserver(this, 2));

        if (viewModel.errorLiveData == null) {
            // The new holder is kept in both the field and a local, so the LiveDataObserver given
            // to the session wraps the same instance that is observed below.
            androidx.lifecycle.c0_2 errorData = viewModel.errorLiveData = new androidx.lifecycle.c0_2();
            LiveDataObserver errorObserver = new LiveDataObserver(errorData, 0);
            viewModel.session.observe(errorObserver);
        }
        viewModel.errorLiveData.observe(this, new AIChatCallObserver(this, 3));

        // Unlike start, this call is not guarded and runs on every initViewModel.
        viewModel.session.release();
    }

    @Override
    public final void bindListeners() {
        // Because this activity is passed as the lifecycle owner, the callback only handles back
        // presses while the activity is at least started, and it is removed when the activity is
        // destroyed.
        getOnBackPressedDispatcher().addCallback(this, backCallback);

        // Each of the six targets gets its own AIChatCallClickListener, built with this activity
        // and a distinct integer from 0 to 5.
        binding.ivBack.setOnClickListener(new AIChatCallClickListener(this, 0));
        binding.lavCallAnimation.setOnClickListener(new AIChatCallClickListener(this, 1));
        binding.ivCallAvatar.setOnClickListener(new AIChatCallClickListener(this, 2));
        binding.tvSubtitle.setOnClickListener(new AIChatCallClickListener(this, 3));
        binding.viewRecordOrMute.setOnClickListener(new AIChatCallClickListener(this, 4));
        binding.viewClose.setOnClickListener(new AIChatCallClickListener(this, 5));
    }

    @Override
    public final void initViews() {
        l_2.M(getWindow());

        adapter = new SimpleChatAdapter();
        binding.rvConv.setLayoutManager(new LinearLayoutManager(this));
        binding.rvConv.setAdapter(adapter);
        // This is false because the list's size can change as transcript items arrive.
        binding.rvConv.setHasFixedSize(false);
        // The record/mute control starts in the selected state.
        binding.viewRecordOrMute.setSelected(true);
    }

    public final void showTipDialog() {
        // The isAdded guard stops the same fragment instance from being shown twice, which would
        // throw.
        if (tipDialog.isAdded()) return;
        tipDialog.title = getString(R.string.ai_tip);
        tipDialog.message = getString(R.string.ai_chatting_tip);
        tipDialog.listener = new CallbackDispatcher(10, this);
        tipDialog.show(getSupportFragmentManager(), tag);
    }
}

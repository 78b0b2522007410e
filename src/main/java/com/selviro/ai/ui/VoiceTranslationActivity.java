/*
 * Runs a spoken two-way translation screen. It inflates the views, restores the source and target
 * language codes and the play type from ConfigHolder, and connects the list, chat and status
 * streams of a VoiceTransViewModel to three VoiceTranslationObserver instances. Taps and touches
 * on the screen's controls go to listener objects that are each given this activity and an index.
 * showLanguagePopup, resetTalkUi and updatePlayTypeIcon handle the language picker, the return to
 * the idle talk state and the audio output route. viewModel is set in initData and read by
 * resetTalkUi and onStop, and adapter from initViews must exist before bindListeners runs.
 */
package com.selviro.ai.ui;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.f0_2;
import androidx.lifecycle.c0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import action.ActionHolder;
import app.ai.adapter.MultiTypeAdapter;
import ads.AdsInitializer;
import androidx.viewbinding.ViewBindings;
import app.config.AudioPlayerManager;
import app.config.DefaultConfigHolder;
import app.databinding.VoiceTranslationBinding;
import app.constants.Constants;
import lang.LangDirection;
import app.lang.LangNameHelper;
import app.listeners2.ActivityActionTask;
import app.listeners2.AuthPayCallback;
import app.listeners2.VoiceTranslationClickListener;
import app.listeners2.VoiceTranslationObserver;
import popup.PopupWindowFactory;
import app.prefs.ConfigHolder;
import app.core2.ObjectHolder;
import app.tasks.DispatchTask;
import app.viewmodel2.LiveDataObserver;
import app.viewmodel2.TransResultCallback;
import app.viewmodel2.VoiceTransViewModel;

import com.bumptech.glide.d_2;
import com.bumptech.glide.manager.r_2;
import com.daasuu.bl.BubbleLayout;
import com.garnelix.audio.R;
import com.google.android.material.textfield.i_2;
import com.google.android.material.textfield.l_2;
import com.umeng.analytics.MobclickAgent;
import com.selviro.ai.constant.Role;
import com.selviro.ai.data.LanguageListItem;
import com.selviro.ai.ui.base.BaseActivity;

import dialog.ConfirmDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;

import q2.a_2;

public class VoiceTranslationActivity extends BaseActivity<VoiceTranslationBinding> {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Created with the looper of the thread that constructs the activity; onDestroy empties
     * everything posted to it.
     */
    public final Handler handler = new Handler();
    public long lastActionTime = 0L;
    public final ConfirmDialogFragment playbackHelper = new ConfirmDialogFragment();
    /**
     * Registered with the back-press dispatcher in bindListeners, so back presses on this screen
     * pass through it while it is enabled.
     */
    public final f0_2 permissionCallback = new f0_2(this, 8, true);
    public boolean isActive = false;
    /**
     * Language codes for the spoken side and the translated side; these literals are only
     * fallbacks until initData reads vt_lang_in and vt_lang_out.
     */
    public String fromLanguage = "cn";
    public String toLanguage = "en";
    /**
     * Conversation adapter built in initViews; bindListeners writes its payload, so it must be
     * assigned before that.
     */
    public MultiTypeAdapter adapter;
    /**
     * Cleared by resetTalkUi whenever the screen returns to its idle talk state.
     */
    public boolean isTalking;
    public VoiceTransViewModel viewModel;
    public Role role = Role.A;
    /**
     * Task posted to handler; onDestroy removes it on its own before clearing the rest of the
     * handler's queue.
     */
    public DispatchTask pendingRunnable;
    public int voiceLevel;
    public long lastTalkTime;

    /**
     * Inflates the layout without a parent and looks up each required child in a fixed order. id
     * always holds the view currently being checked, so the first lookup that returns null leaves
     * the loop with that view's id. cl_title_bar, fl_content, iv_talk, lav_talk, tv_talk_tip and
     * tv_title must be present but are not stored in the binding. The root is cast to
     * ConstraintLayout, so any other root type throws ClassCastException.
     */
    @Override
    public final a_2 inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_voice_translation, null, false);
        int id = R.id.cl_title_bar;
        if (ViewBindings.findChildViewById(view, R.id.cl_title_bar) != null) {
            id = R.id.fl_content;
            if (ViewBindings.findChildViewById(view, R.id.fl_content) != null) {
                id = R.id.fl_talk;
                FrameLayout flTalk = ViewBindings.findChildViewById(view, R.id.fl_talk);
                if (flTalk != null) {
                    id = R.id.iv_back;
                    ImageView ivBack = ViewBindings.findChildViewById(view, R.id.iv_back);
                    if (ivBack != null) {
                        id = R.id.iv_change;
                        ImageView ivChange = ViewBindings.findChildViewById(view, R.id.iv_change);
                        if (ivChange != null) {
                            id = R.id.iv_clear;
                            ImageView ivClear = ViewBindings.findChildViewById(view, R.id.iv_clear);
                            if (ivClear != null) {
                                id = R.id.iv_play_type;
                                ImageView ivPlayType = ViewBindings.findChildViewById(view, R.id.iv_play_type);
                                if (ivPlayType != null) {
                                    id = R.id.iv_talk;
                                    if (ViewBindings.findChildViewById(view, R.id.iv_talk) != null) {
                                        id = R.id.iv_voice_level;
                                        ImageView ivVoiceLevel = ViewBindings.findChildViewById(view, R.id.iv_voice_level);
                                        if (ivVoiceLevel != null) {
                                            id = R.id.lav_talk;
                                            if (ViewBindings.findChildViewById(view, R.id.lav_talk) != null) {
                                                id = R.id.ll_language_in;
                                                LinearLayout llLanguageIn = ViewBindings.findChildViewById(view,
                                                        R.id.ll_language_in);
                                                if (llLanguageIn != null) {
                                                    id = R.id.ll_language_out;
                                                    LinearLayout llLanguageOut = ViewBindings.findChildViewById(view,
                                                            R.id.ll_language_out);
                                                    if (llLanguageOut != null) {
                                                        id = R.id.ll_language_select;
                                                        LinearLayout llLanguageSelect = ViewBindings.findChildViewById(view,
                                                                R.id.ll_language_select);
                                                        if (llLanguageSelect != null) {
                                                            id = R.id.ll_no_record;
                                                            LinearLayout llNoRecord = ViewBindings.findChildViewById(view,
                                                                    R.id.ll_no_record);
                                                            if (llNoRecord != null) {
                                                                id = R.id.ll_talk;
                                                                LinearLayout llTalk = ViewBindings.findChildViewById(view,
                                                                        R.id.ll_talk);
                                                                if (llTalk != null) {
                                                                    id = R.id.pb_loading;
                                                                    ProgressBar pbLoading = ViewBindings.findChildViewById(view,
                                                                            R.id.pb_loading);
                                                                    if (pbLoading != null) {
                                                                        id = R.id.rv_conv;
                                                                        RecyclerView rvConv = ViewBindings.findChildViewById(view,
                                                                                R.id.rv_conv);
                                                                        if (rvConv != null) {
                                                                            id = R.id.tv_cancel_tip;
                                                                            TextView tvCancelTip = ViewBindings.findChildViewById(view,
                                                                                    R.id.tv_cancel_tip);
                                                                            if (tvCancelTip != null) {
                                                                                id = R.id.tv_language_in;
                                                                                TextView tvLanguageIn = ViewBindings.findChildViewById(view,
                                                                                        R.id.tv_language_in);
                                                                                if (tvLanguageIn != null) {
                                                                                    id = R.id.tv_language_out;
                                                                                    TextView tvLanguageOut = ViewBindings.findChildViewById(view,
                                                                                            R.id.tv_language_out);
                                                                                    if (tvLanguageOut != null) {
                                                                                        id = R.id.tv_show_voice_value;
                                                                                        TextView tvShowVoiceValue = ViewBindings.findChildViewById(view,
                                                                                                R.id.tv_show_voice_value);
                                                                                        if (tvShowVoiceValue != null) {
                                                                                            id = R.id.tv_talk_tip;
                                                                                            if (ViewBindings.findChildViewById(view,
                                                                                                    R.id.tv_talk_tip) != null) {
                                                                                                id = R.id.tv_title;
                                                                                                if (ViewBindings.findChildViewById(view,
                                                                                                        R.id.tv_title) != null) {
                                                                                                    return new VoiceTranslationBinding(
                                                                                                            (ConstraintLayout) view, flTalk,
                                                                                                            ivBack, ivChange, ivClear, ivPlayType,
                                                                                                            ivVoiceLevel, llLanguageIn, llLanguageOut,
                                                                                                            llLanguageSelect, llNoRecord, llTalk,
                                                                                                            pbLoading, rvConv, tvCancelTip,
                                                                                                            tvLanguageIn, tvLanguageOut,
                                                                                                            tvShowVoiceValue);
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
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. For example, a layout without rv_conv leaves id at
        // R.id.rv_conv, and the message ends with that resource's name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        // The Umeng event voice_translation_enter with a count of 1 is reported only when prefs.b
        // is true.
        r_2 trackingService = AdsInitializer.prefs;
        if (trackingService.b) {
            HashMap<String, Object> kvs = new HashMap<>();
            kvs.put("count", 1);
            MobclickAgent.onEventObject((Context) trackingService.d, "voice_translation_enter", kvs);
        }
        ConfigHolder manager = ConfigHolder.getInstance();
        // Saved codes override the field literals, and both sides are shown through
        // LangNameHelper.displayName rather than as raw codes.
        fromLanguage = manager.getString("vt_lang_in", "cn");
        toLanguage = ConfigHolder.getInstance().getString("vt_lang_out", "en");
        // 初始化默认语言 cn -> en
        binding.tvLanguageIn.setText(LangNameHelper.displayName(this, fromLanguage));
        binding.tvLanguageOut.setText(LangNameHelper.displayName(this, toLanguage));

        // Applies the stored play type to both the icon and the output route before anything is
        // played.
        updatePlayTypeIcon();

        viewModel = (VoiceTransViewModel) new ObjectHolder(this).obtainViewModel(VoiceTransViewModel.class);
        // 首次订阅时创建 LiveData 并注册回调
        if (viewModel.listLiveData == null) {
            viewModel.listLiveData = new c0_2();
            viewModel.translationService.setListListener(new TransResultCallback(viewModel, 0));
        }
        // The list, chat and status observers are given the indices 0, 1 and 2 in that order.
        viewModel.listLiveData.observe(this, new VoiceTranslationObserver(this, 0));
        if (viewModel.chatLiveData == null) {
            viewModel.chatLiveData = new c0_2();
            viewModel.translationService.setChatListener(new TransResultCallback(viewModel, 1));
        }
        viewModel.chatLiveData.observe(this, new VoiceTranslationObserver(this, 1));
        if (viewModel.statusLiveData == null) {
            c0_2 statusData = viewModel.statusLiveData = new c0_2();
            // Status updates from the service go through a LiveDataObserver that holds statusData,
            // while list and chat updates go through TransResultCallback on the view model.
            viewModel.translationService.setStatusListener(new LiveDataObserver(statusData, 7));
        }
        viewModel.statusLiveData.observe(this, new VoiceTranslationObserver(this, 2));
        // Runs only after all three observers are attached. It pairs with saveCache in onStop.
        viewModel.loadCache();
    }

    @Override
    public final void bindListeners() {
        // Registered with this activity as the lifecycle owner, so the dispatcher drops the
        // callback when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, permissionCallback);

        // One listener class serves several buttons, told apart by index. Going by the views, the
        // indices are 0 back, 1 swap, 2 source language, 3 target language and 4 clear.
        binding.ivBack.setOnClickListener(new VoiceTranslationClickListener(this, 0));

        // The talk area gets a touch listener rather than a click listener, so it receives press
        // and release events separately.
        binding.llTalk.setOnTouchListener(new i_2(1, this));

        binding.ivChange.setOnClickListener(new VoiceTranslationClickListener(this, 1));

        binding.llLanguageIn.setOnClickListener(new VoiceTranslationClickListener(this, 2));

        binding.llLanguageOut.setOnClickListener(new VoiceTranslationClickListener(this, 3));


        binding.ivClear.setOnClickListener(new VoiceTranslationClickListener(this, 4));

        // adapter is assigned in initViews; if bindListeners ran first, this line would throw
        // NullPointerException.
        adapter.payload = new AuthPayCallback(1, this);

        binding.ivPlayType.setOnClickListener(new ActivityActionTask(this, 4));
    }

    @Override
    public final void initViews() {
        l_2.M(getWindow());
        l_2.L(getWindow(), true);

        adapter = new MultiTypeAdapter(17);
        binding.rvConv.setLayoutManager(new LinearLayoutManager(this));
        binding.rvConv.setAdapter(adapter);
        // With no item animator, changes to conversation rows are drawn at once instead of being
        // animated.
        binding.rvConv.setItemAnimator(null);
    }

    /**
     * Builds a new PopupWindow on each call. It lists every language from LangNameHelper with the
     * current choice for the given direction marked. ActionHolder is given the window and the
     * direction to handle a pick.
     */
    public final void showLanguagePopup(View anchor, LangDirection direction) {
        BubbleLayout contentView = (BubbleLayout) LayoutInflater.from(this)
                .inflate(R.layout.popup_select, null);
        PopupWindow window = PopupWindowFactory.create(this, contentView);
        RecyclerView rvContent = contentView.findViewById(R.id.rv_content);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        MultiTypeAdapter adapter = new MultiTypeAdapter(12);
        rvContent.setLayoutManager(layoutManager);
        rvContent.setAdapter(adapter);
        // 获取选中语言
        ArrayList<LanguageListItem> dataList = LangNameHelper.getLanguageList();
        // SRC picks fromLanguage; any other direction, OUT included, picks toLanguage.
        String selectLanguage = direction == LangDirection.SRC ? fromLanguage : toLanguage;
        // 处理选中和非选中
        for (LanguageListItem data : dataList) {
            if (data.getLang().equals(selectLanguage)) {
                data.setIsSelect(true);
            } else {
                data.setIsSelect(false);
            }
        }
        // 加载语言
        adapter.setItems(dataList);
        // 添加点击事件
        adapter.payload = new ActionHolder(this, window, direction, 11);
        // Receives the anchor's x at index 0 and y at index 1, in window coordinates.
        int[] location = new int[2];
        // 获取到控件在屏幕中的坐标
        anchor.getLocationInWindow(location);
        // 小箭头水平位置
        contentView.c();
        // The offset is 65 dp for OUT and 12 dp otherwise, converted to pixels for the device's
        // density.
        contentView.d(d_2.dpToPx(this, direction == LangDirection.OUT ? 65.0F : 12.0F));
        // 垂直方向正下方
        window.showAtLocation(anchor, Gravity.NO_GRAVITY,
                location[0], location[1] + anchor.getHeight());
    }

    /**
     * Returns the screen to its idle talk state. It hides the recording indicators, makes the
     * language bar and the clear and back buttons opaque and enabled again, shows the talk button,
     * clears isTalking, stops playback and cancels the service's current translation.
     */
    public final void resetTalkUi() {
        // INVISIBLE keeps the level icon's space in the layout, while the views set to GONE below
        // give up theirs.
        binding.ivVoiceLevel.setVisibility(View.INVISIBLE);
        binding.flTalk.setVisibility(View.GONE);
        binding.tvCancelTip.setVisibility(View.GONE);
        binding.tvShowVoiceValue.setVisibility(View.GONE);
        binding.llLanguageSelect.setAlpha(1);
        binding.llLanguageIn.setEnabled(true);
        binding.llLanguageOut.setEnabled(true);
        binding.ivChange.setEnabled(true);
        binding.llTalk.setVisibility(View.VISIBLE);
        binding.ivClear.setAlpha(1);
        binding.ivClear.setEnabled(true);
        binding.ivBack.setAlpha(1);
        binding.ivBack.setEnabled(true);
        isTalking = false;
        AudioPlayerManager.transService.stop();
        viewModel.translationService.cancel();
    }

    // 更新默认播放图标
    public final void updatePlayTypeIcon() {
        // Only two states exist. A missing key counts as DEFAULT_PLAY_TYPE, which shows the bt
        // icon and routes output to the earphone. Every other stored value is treated as speaker.
        int playType = ConfigHolder.getInstance().getInt2("vt_play_type", Constants.DEFAULT_PLAY_TYPE);
        // 切换图标
        if (playType == Constants.DEFAULT_PLAY_TYPE) {
            // Icon and output route are switched together, so after this call they always agree.
            binding.ivPlayType.setImageResource(R.drawable.ai_ic_play_bt);
            AudioPlayerManager.transService.useBluetoothOutput();
        } else {
            binding.ivPlayType.setImageResource(R.drawable.ai_ic_play_speaker);
            AudioPlayerManager.transService.useSpeaker();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Detaches whatever listener is set on the shared DefaultConfigHolder.value.
        DefaultConfigHolder.value.setListener(null);
        // Pauses rather than stops the shared service; onResume resumes it.
        AudioPlayerManager.transService.pause();
        isActive = false;
        // pendingRunnable is removed first. removeCallbacksAndMessages(null) then empties the rest
        // of this handler's queue, so nothing posted here runs after destroy.
        DispatchTask pending = pendingRunnable;
        if (pending != null) {
            handler.removeCallbacks(pending);
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resumes on every return to the foreground, the first start included.
        AudioPlayerManager.transService.resume();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Saving on every stop stores the conversation whenever the screen leaves view, not only
        // on destroy; this depends on viewModel being set in initData.
        viewModel.saveCache();
    }
}

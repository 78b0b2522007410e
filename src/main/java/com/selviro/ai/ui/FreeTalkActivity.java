/*
 * Runs the free-talk translation screen. It checks the layout, restores the saved source and
 * target languages, and ties this activity to a FreeTalkViewModel. That view model's playlist,
 * history, loading and status live data are each observed through a FreeTalkLiveDataObserver with
 * its own index from 0 to 3. Order matters: initListener uses the conversationAdapter built in
 * initView, and onStop uses the talkViewModel created in initData. onStop stops the shared player,
 * calls the engine's runTask and saves the cache, while onResume resumes the player.
 * showLanguagePopup lists the languages with the current one marked, and showTipDialog reuses a
 * single confirm dialog.
 */
package com.selviro.ai.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.f0_2;
import androidx.lifecycle.c0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import action.ActionHolder;

import app.ai.adapter.MultiTypeAdapter;

import analytics.AnalyticsHolder;
import androidx.viewbinding.ViewBindings;

import callback.DialogCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.d_2;
import com.bumptech.glide.manager.r_2;
import com.daasuu.bl.BubbleLayout;
import com.garnelix.audio.R;
import com.google.android.material.textfield.l_2;
import com.umeng.analytics.MobclickAgent;
import com.selviro.ai.data.LanguageListItem;
import com.selviro.ai.ui.base.BaseActivity;

import app.ai.FreeTalkModel;

import databinding.FreeTalkBinding;

import dialog.ConfirmDialogFragment;
import dialog.LoadingDialog;

import lang.LangDirection;
import app.lang.LangNameHelper;

import app.listeners2.ActivityActionTask;
import app.listeners2.CallbackDispatcher;
import app.listeners2.FreeTalkClickListener;
import app.listeners2.FreeTalkLiveDataObserver;
import app.listeners2.FreeTalkRunnable;

import app.audio.FeatureLogger;

import app.config.AudioPlayerManager;

import popup.PopupWindowFactory;

import app.prefs.ConfigHolder;

import app.core2.ObjectHolder;

import viewbinding.ViewBinding;

import app.viewmodel2.RtasrCallback;
import app.viewmodel2.FreeTalkViewModel;
import app.viewmodel2.LiveDataObserver;

import java.util.ArrayList;
import java.util.HashMap;

public class FreeTalkActivity extends BaseActivity<FreeTalkBinding> {

    // 免费翻译的翻译语言
    public String inputLanguage = "cn";
    /**
     * Both language codes start as cn and en, but initData replaces them with the saved values.
     * showLanguagePopup reads them to mark the current choice.
     */
    public String outputLanguage = "en";
    public long lastTalkTime = 0;

    public final LoadingDialog voiceLevelHelper = new LoadingDialog();

    // ==================== UI 组件 ====================
    public MultiTypeAdapter conversationAdapter;
    /**
     * One dialog instance is kept for the activity's lifetime, and showTipDialog refills it on
     * each show.
     */
    public final ConfirmDialogFragment tipDialog = new ConfirmDialogFragment();

    // ==================== ViewModel ====================
    public FreeTalkViewModel talkViewModel;

    public int pendingCount;

    /**
     * Checks the inflated layout view by view and builds FreeTalkBinding from twelve of the views.
     * cl_title_bar, iv_no_voice, ll_talk, tv_no_voice and tv_title only have to exist and are not
     * kept. missingId is set before each lookup, so it already holds the ID of the view that
     * failed. For example, if iv_back exists but iv_change does not, missingId ends as
     * R.id.iv_change.
     */
    @Override
    public final ViewBinding createViewBinding() {
        // Inflated with no parent. The root must be a ConstraintLayout, or the cast when building
        // the binding throws a ClassCastException.
        View root = getLayoutInflater().inflate(R.layout.activity_free_talk, null, false);
        // 逐个查找布局中的视图，缺失时记录其 ID
        int missingId = R.id.cl_title_bar;
        if (ViewBindings.findChildViewById(root, R.id.cl_title_bar) != null) {
            missingId = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(root, R.id.iv_back);
            if (ivBack != null) {
                missingId = R.id.iv_change;
                ImageView ivChange = ViewBindings.findChildViewById(root, R.id.iv_change);
                if (ivChange != null) {
                    missingId = R.id.iv_clear;
                    ImageView ivClear = ViewBindings.findChildViewById(root, R.id.iv_clear);
                    if (ivClear != null) {
                        missingId = R.id.iv_free_talk;
                        ImageView ivFreeTalk = ViewBindings.findChildViewById(root, R.id.iv_free_talk);
                        if (ivFreeTalk != null) {
                            missingId = R.id.iv_no_voice;
                            if (ViewBindings.findChildViewById(root, R.id.iv_no_voice) != null) {
                                missingId = R.id.iv_voice_level;
                                ImageView ivVoiceLevel = ViewBindings.findChildViewById(root, R.id.iv_voice_level);
                                if (ivVoiceLevel != null) {
                                    missingId = R.id.lav_free_talk;
                                    LottieAnimationView lavFreeTalk = ViewBindings.findChildViewById(root,
                                            R.id.lav_free_talk);
                                    if (lavFreeTalk != null) {
                                        missingId = R.id.ll_language_in;
                                        LinearLayout llLanguageIn = ViewBindings.findChildViewById(root,
                                                R.id.ll_language_in);
                                        if (llLanguageIn != null) {
                                            missingId = R.id.ll_language_out;
                                            LinearLayout llLanguageOut = ViewBindings.findChildViewById(root,
                                                    R.id.ll_language_out);
                                            if (llLanguageOut != null) {
                                                missingId = R.id.ll_language_select;
                                                LinearLayout llLanguageSelect = ViewBindings.findChildViewById(root,
                                                        R.id.ll_language_select);
                                                if (llLanguageSelect != null) {
                                                    missingId = R.id.ll_talk;
                                                    if (ViewBindings.findChildViewById(root, R.id.ll_talk) != null) {
                                                        missingId = R.id.rv_conv;
                                                        RecyclerView rvConv = ViewBindings.findChildViewById(root,
                                                                R.id.rv_conv);
                                                        if (rvConv != null) {
                                                            missingId = R.id.tv_language_in;
                                                            TextView tvLanguageIn = ViewBindings.findChildViewById(root,
                                                                    R.id.tv_language_in);
                                                            if (tvLanguageIn != null) {
                                                                missingId = R.id.tv_language_out;
                                                                TextView tvLanguageOut = ViewBindings.findChildViewById(root,
                                                                        R.id.tv_language_out);
                                                                if (tvLanguageOut != null) {
                                                                    missingId = R.id.tv_no_voice;
                                                                    if (ViewBindings.findChildViewById(root,
                                                                            R.id.tv_no_voice) != null) {
                                                                        missingId = R.id.tv_title;
                                                                        if (ViewBindings.findChildViewById(root,
                                                                                R.id.tv_title) != null) {
                                                                            return new FreeTalkBinding(
                                                                                    (ConstraintLayout) root, ivBack,
                                                                                    ivChange, ivClear, ivFreeTalk,
                                                                                    ivVoiceLevel, lavFreeTalk,
                                                                                    llLanguageIn, llLanguageOut,
                                                                                    llLanguageSelect, rvConv,
                                                                                    tvLanguageIn, tvLanguageOut);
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
        // Reached only when a lookup returned null. The thrown message ends with the full resource
        // name of the first missing view, such as the one for R.id.iv_change in the case above.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Sets up state in a fixed order: the analytics event, the saved languages into the two
     * labels, then the view model, its four observers and finally the cached records. It writes to
     * mBinding, so the binding must already exist.
     */
    @Override
    public final void initData() {
        // 记录进入免费翻译页面埋点
        r_2 reporter = AnalyticsHolder.reporter;
        // The enter event is sent only when reporter.b is true, as free_chat_enter with a map
        // holding count 1.
        if (reporter.b) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("count", 1);
            MobclickAgent.onEventObject((Context) reporter.d, "free_chat_enter", map);
        }

        // 读取上次保存的语言，保持交互的一致性
        inputLanguage = ConfigHolder.getInstance().getString("ft_lang_in", "cn");
        // Both keys fall back to the same cn and en defaults as the fields, so a first launch
        // shows the same pair as the field defaults.
        outputLanguage = ConfigHolder.getInstance().getString("ft_lang_out", "en");

        // 设置上次保存的语言
        mBinding.tvLanguageIn.setText(LangNameHelper.getLanguageName(this, inputLanguage));
        mBinding.tvLanguageOut.setText(LangNameHelper.getLanguageName(this, outputLanguage));

        // 初始化 ViewModel
        talkViewModel = new ObjectHolder(this).obtainViewModel(FreeTalkViewModel.class);
        // 订阅播放列表更新
        talkViewModel.getPlaylistLive().observe(this, new FreeTalkLiveDataObserver(this, 0));
        // 订阅聊天历史记录更新
        talkViewModel.getHistoryLive().observe(this, new FreeTalkLiveDataObserver(this, 1));
        // 订阅启动/停止按钮加载
        if (talkViewModel.loadingLive == null) {
            // The loading live data and the engine's endListener are created only while
            // loadingLive is still null. Another pass over the same view model therefore keeps the
            // existing live data and listener instead of replacing them.
            talkViewModel.loadingLive = new c0_2();
            RtasrCallback engineCallback = new RtasrCallback(talkViewModel, 1);
            FreeTalkModel engine = talkViewModel.engine;
            // Both branches assign the same method reference, so whatever engine.mode holds,
            // endListener ends up as engineCallback::onError.
            switch (engine.mode) {
                case 0:
                    engine.endListener = engineCallback::onError;
                    break;
                default:
                    engine.endListener = engineCallback::onError;
                    break;
            }
        }
        // Attached after the null check, so the live data it observes always exists. Index 2 sets
        // this observer apart from the playlist (0), history (1) and status (3) ones.
        talkViewModel.loadingLive.observe(this, new FreeTalkLiveDataObserver(this, 2));
        // 订阅录音状态更新
        if (talkViewModel.statusLive == null) {
            // Follows the same once-only pattern as loadingLive. The new statusLive is wrapped in
            // a LiveDataObserver with index 3, and that wrapper becomes the engine's errorListener
            // in every mode.
            c0_2 statusLive = talkViewModel.statusLive = new c0_2();
            LiveDataObserver statusCallback = new LiveDataObserver(statusLive, 3);
            FreeTalkModel engine = talkViewModel.engine;
            switch (engine.mode) {
                case 0:
                    engine.errorListener = statusCallback;
                    break;
                default:
                    engine.errorListener = statusCallback;
                    break;
            }
        }
        // This is the last observer registered before loadCache runs. The matching write is
        // saveCache in onStop.
        talkViewModel.statusLive.observe(this, new FreeTalkLiveDataObserver(this, 3));
        // 加载本地缓存记录
        talkViewModel.loadCache();
    }

    /**
     * Applies the window calls through l_2, then keeps the screen on while this window is visible.
     * Finally it builds the conversation adapter that initListener later gives a payload.
     */
    @Override
    public final void initView() {
        // 设置沉浸式状态栏为透明背景
        l_2.M(getWindow());
        l_2.L(getWindow(), true);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // 初始化聊天预览列表适配器
        conversationAdapter = new MultiTypeAdapter(10);

        // 设置 RecyclerView
        mBinding.rvConv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created here rather than in initData. initListener sets
        // conversationAdapter.payload, so it has to run after initView.
        mBinding.rvConv.setAdapter(conversationAdapter);
        // 禁止 recyclerView 刷新时的抖动
        mBinding.rvConv.setItemAnimator(null);
    }

    @Override
    public final void initListener() {
        // lifecycleObserver is a field initialiser, so it already exists here even though it is
        // declared further down. Registering it with this activity as owner means the dispatcher
        // only uses it while the activity is at least started, and drops it on destroy.
        getOnBackPressedDispatcher().addCallback(this, lifecycleObserver);
        //返回
        mBinding.ivBack.setOnClickListener(new FreeTalkClickListener(this, 0));
        // The free-talk button uses ActivityActionTask with index 1. The other four buttons share
        // FreeTalkClickListener with indices 0 to 4.
        mBinding.ivFreeTalk.setOnClickListener(new ActivityActionTask(this, 1));
        mBinding.ivChange.setOnClickListener(new FreeTalkClickListener(this, 1));
        mBinding.llLanguageIn.setOnClickListener(new FreeTalkClickListener(this, 2));
        mBinding.llLanguageOut.setOnClickListener(new FreeTalkClickListener(this, 3));
        mBinding.ivClear.setOnClickListener(new FreeTalkClickListener(this, 4));
        // Assigned only after initView has created the adapter. CallbackDispatcher receives index
        // 8 and this activity.
        conversationAdapter.payload = new CallbackDispatcher(8, this);
    }

    /**
     * Runs on every stop, not only on finish. Each time, the shared player is stopped, the
     * engine's runTask is called and the current records are written through saveCache.
     */
    @Override
    public final void onStop() {
        super.onStop();
        FeatureLogger.logDebug(mTag, "stopASR");
        AudioPlayerManager.INSTANCE.stop();
        talkViewModel.engine.runTask();
        talkViewModel.saveCache();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AudioPlayerManager.INSTANCE.resume();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the listener on the shared TransService, so it no longer points into this
        // destroyed activity.
        AudioPlayerManager.TransService.setListener(null);
    }

    public final FreeTalkRunnable clickHandler = new FreeTalkRunnable(this, 0);
    /**
     * Created at construction with this activity, 5 and true, then registered with the back-press
     * dispatcher in initListener.
     */
    public final f0_2 lifecycleObserver = new f0_2(this, 5, true);

    public static final int NO_FLAG = 0;

    /**
     * 显示语言选择弹窗
     */
    public final void showLanguagePopup(View anchor, LangDirection direction) {
        // Inflated with no parent. The root must be a BubbleLayout for the cast to succeed.
        BubbleLayout popupView = (BubbleLayout) LayoutInflater.from(this).inflate(R.layout.popup_select, null);
        // 创建PopupWindow
        PopupWindow popup = PopupWindowFactory.create(this, popupView);
        // 获取RecyclerView
        RecyclerView rvContent = popupView.findViewById(R.id.rv_content);
        LinearLayoutManager lm = new LinearLayoutManager(this);
        // Each popup gets a fresh adapter, so its list does not share state with the conversation
        // adapter.
        MultiTypeAdapter adapter = new MultiTypeAdapter(12);
        rvContent.setLayoutManager(lm);
        rvContent.setAdapter(adapter);
        // 在适配器中设置数据
        ArrayList<LanguageListItem> items = LangNameHelper.getLanguageList();
        // SRC picks inputLanguage, while OUT and any other direction pick outputLanguage.
        String selectedLanguage = direction == LangDirection.SRC ? inputLanguage : outputLanguage;
        for (LanguageListItem item : items) {
            // Every item is set, not only the match, so an item flagged earlier is reset if it no
            // longer matches. For example, with SRC and inputLanguage cn, only the item whose
            // getLang() equals cn ends up selected.
            boolean selected = item.getLang().equals(selectedLanguage);
            item.setIsSelect(selected);
        }
        adapter.setItems(items);
        // 设置点击监听器
        adapter.payload = new ActionHolder(this, popup, direction, 8);
        // 计算显示位置
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int xOffset = location[0];
        // The popup's top-left corner goes to the anchor's bottom-left corner. With
        // Gravity.NO_GRAVITY, showAtLocation treats these values as window offsets. An anchor at
        // (40, 300) that is 48 px tall places the popup at (40, 348).
        int yOffset = location[1] + anchor.getHeight();
        popupView.c();
        // The value passed is 65 dp converted to pixels for OUT, and 12 dp for any other
        // direction.
        popupView.d(d_2.dpToPx(this, direction == LangDirection.OUT ? 65.0F : 12.0F));
        // 显示PopupWindow
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, xOffset, yOffset);
    }

    /**
     * 显示提示对话框
     */
    public final void showTipDialog() {
        // Returns at once if the dialog is already attached, so repeated calls never add the same
        // fragment twice.
        if (tipDialog.isAdded()) return;
        tipDialog.title = getString(R.string.ai_tip);
        tipDialog.message = getString(R.string.record_tip);
        // Title, message and listener are set again on every call. The dialog is shown with the
        // activity's mTag as the fragment tag.
        tipDialog.listener = new DialogCallback(23, this);
        tipDialog.show(p(), mTag);
    }
}

/*
 * Runs the live simultaneous interpretation screen. It inflates a fixed layout, restores the saved
 * language codes and accumulated record time from ConfigHolder, and copies the cloud speaker
 * setting from AppVM into the view model and, when it is an RtasrAstModel, its speech engine. The
 * view model's list, error and time LiveData streams feed three SimulInterpObserver instances, and
 * clicks go to indexed listener objects. persistCache in onStop pairs with restoreCache in
 * initData. stopRecording writes the elapsed time back under the same key that initData reads.
 * showLanguagePopup lists languages with the current source or target code marked.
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

import app.ai.adapter.MultiTypeAdapter;

import ads.AdsInitializer;

import viewbinding.ViewBinding;

import action.ActionHolder;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.d_2;
import com.bumptech.glide.manager.r_2;
import com.daasuu.bl.BubbleLayout;
import com.garnelix.audio.R;
import com.umeng.analytics.MobclickAgent;
import com.selviro.ai.data.LanguageListItem;
import com.selviro.ai.ui.base.BaseActivity;

import app.core2.ObjectHolder;

import databinding.SimulInterpBinding;

import dialog.ConfirmDialogFragment;

import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import lang.LangDirection;
import app.lang.LangNameHelper;

import app.listeners2.CallbackDispatcher;
import app.listeners2.CantoneseExcludeFilter;
import app.listeners2.SimulInterpClickListener;
import app.listeners2.SimulInterpObserver;
import app.listeners2.SimulInterpToggleTask;

import app.audio.FeatureLogger;

import popup.PopupWindowFactory;

import app.prefs.ConfigHolder;

import service.AppVM;
import app.config.AudioPlayerManager;
import app.config.DefaultConfigHolder;

import app.ai.RtasrAstModel;
import app.ai.SpeechController;

import app.viewmodel2.LiveDataObserver;
import app.viewmodel2.SimulInterpViewModel;

public class SimulInterpActivity extends BaseActivity<SimulInterpBinding> {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Created in initView and attached to rv_content; stays null until initView runs.
     */
    public MultiTypeAdapter adapter;
    /**
     * One dialog instance is reused for every tip; showTipDialog checks isAdded so a second
     * request while it is shown does nothing.
     */
    public final ConfirmDialogFragment tipDialog = new ConfirmDialogFragment();
    /**
     * Snapshot of AppVM.instance.cloudTtsSpeaker taken in initData; it also drives the auto-play
     * icon and is copied into the view model.
     */
    public boolean speakerOn;
    public long recordTime;

    /**
     * Assigned in initData. onStop and stopRecording dereference it without a null check, so they
     * assume initData has run.
     */
    public SimulInterpViewModel viewModel;
    /**
     * Registered with the OnBackPressedDispatcher in initListener, bound to this activity's
     * lifecycle.
     */
    public final f0_2 backPressedCallback = new f0_2(this, 7, true);

    /**
     * Both language codes start at the same defaults that initData passes to ConfigHolder, so a
     * fresh install shows cn to en; showLanguagePopup reads them to mark the selected row.
     */
    public String langIn = "cn";
    public String langOut = "en";

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the TransService listener with null once the activity is destroyed.
        AudioPlayerManager.TransService.setListener(null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        DefaultConfigHolder.value.refresh();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Saves the view model cache on every stop; restoreCache in initData reads it back when
        // the screen is built again.
        viewModel.persistCache();
    }

    @Override
    public final ViewBinding inflateBinding() {
        // Inflated with no parent and not attached; the root is later cast to ConstraintLayout for
        // the binding.
        View view = getLayoutInflater().inflate(R.layout.activity_simul_interp, null, false);
        // id always holds the view currently being looked up. When a lookup returns null the chain
        // falls through, and the exception names that view. For example, if iv_save is missing, id
        // is R.id.iv_save at the throw.
        int id = R.id.cl_title_bar;
        // cl_title_bar, ll_record_msg and tv_title are only checked for presence and are not
        // passed to the binding.
        if (ViewBindings.findChildViewById(view, R.id.cl_title_bar) != null) {
            id = R.id.iv_auto_play;
            ImageView ivAutoPlay = ViewBindings.findChildViewById(view, R.id.iv_auto_play);
            if (ivAutoPlay != null) {
                id = R.id.iv_back;
                ImageView ivBack = ViewBindings.findChildViewById(view, R.id.iv_back);
                if (ivBack != null) {
                    id = R.id.iv_change;
                    ImageView ivChange = ViewBindings.findChildViewById(view, R.id.iv_change);
                    if (ivChange != null) {
                        id = R.id.iv_list;
                        ImageView ivList = ViewBindings.findChildViewById(view, R.id.iv_list);
                        if (ivList != null) {
                            id = R.id.iv_record_start;
                            ImageView ivRecordStart = ViewBindings.findChildViewById(view, R.id.iv_record_start);
                            if (ivRecordStart != null) {
                                id = R.id.iv_save;
                                ImageView ivSave = ViewBindings.findChildViewById(view, R.id.iv_save);
                                if (ivSave != null) {
                                    id = R.id.lav_record_end;
                                    LottieAnimationView lavRecordEnd = ViewBindings.findChildViewById(view,
                                            R.id.lav_record_end);
                                    if (lavRecordEnd != null) {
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
                                                    id = R.id.ll_record_msg;
                                                    if (ViewBindings.findChildViewById(view,
                                                            R.id.ll_record_msg) != null) {
                                                        id = R.id.rv_content;
                                                        RecyclerView rvContent = ViewBindings.findChildViewById(view,
                                                                R.id.rv_content);
                                                        if (rvContent != null) {
                                                            id = R.id.tv_language_in;
                                                            TextView tvLanguageIn = ViewBindings.findChildViewById(view,
                                                                    R.id.tv_language_in);
                                                            if (tvLanguageIn != null) {
                                                                id = R.id.tv_language_out;
                                                                TextView tvLanguageOut = ViewBindings.findChildViewById(view,
                                                                        R.id.tv_language_out);
                                                                if (tvLanguageOut != null) {
                                                                    id = R.id.tv_record_msg;
                                                                    TextView tvRecordMsg = ViewBindings.findChildViewById(view,
                                                                            R.id.tv_record_msg);
                                                                    if (tvRecordMsg != null) {
                                                                        id = R.id.tv_record_time;
                                                                        TextView tvRecordTime = ViewBindings.findChildViewById(view,
                                                                                R.id.tv_record_time);
                                                                        if (tvRecordTime != null) {
                                                                            id = R.id.tv_tip;
                                                                            TextView tvTip = ViewBindings.findChildViewById(view,
                                                                                    R.id.tv_tip);
                                                                            if (tvTip != null) {
                                                                                id = R.id.tv_title;
                                                                                if (ViewBindings.findChildViewById(view,
                                                                                        R.id.tv_title) != null) {
                                                                                    // Reached only when every required child was found;
                                                                                    // 16 child views are passed along with the root.
                                                                                    return new SimulInterpBinding((ConstraintLayout) view, ivAutoPlay,
                                                                                            ivBack, ivChange, ivList, ivRecordStart, ivSave,
                                                                                            lavRecordEnd, llLanguageIn, llLanguageOut, llLanguageSelect, rvContent,
                                                                                            tvLanguageIn, tvLanguageOut, tvRecordMsg, tvRecordTime, tvTip);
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
        // Only reached when a lookup failed; getResourceName turns the remembered id into a
        // readable name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        r_2 userPrefs = AdsInitializer.userPrefs;
        // The enter event, with a count of 1, is sent only when userPrefs.b is true.
        if (userPrefs.b) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("count", 1);
            MobclickAgent.onEventObject((Context) userPrefs.d, "simultaneous_translation_enter", map);
        }

        // Uses the same keys and defaults as the fields, so a missing preference leaves cn and en.
        langIn = ConfigHolder.getInstance().getString("si_lang_in", "cn");
        langOut = ConfigHolder.getInstance().getString("si_lang_out", "en");

        ((SimulInterpBinding) binding).tvLanguageIn.setText(LangNameHelper.getLangName(this, langIn));
        ((SimulInterpBinding) binding).tvLanguageOut.setText(LangNameHelper.getLangName(this, langOut));

        // The speaker state is read once here and pushed to three places: the icon,
        // viewModel.speakerOn and, only for an RtasrAstModel engine, both its firstChunk and ready
        // flags.
        speakerOn = AppVM.instance.cloudTtsSpeaker;
        ((SimulInterpBinding) binding).ivAutoPlay.setImageResource(
                speakerOn ? R.drawable.ai_ic_speaker_selected : R.drawable.ai_ic_speaker_mute
        );

        viewModel = (SimulInterpViewModel) new ObjectHolder(this).obtainViewModel(SimulInterpViewModel.class);
        viewModel.speakerOn = speakerOn;
        SpeechController controller = viewModel.engine;
        // Other SpeechController types get only the view model flag; their own state is left
        // untouched.
        if (controller instanceof RtasrAstModel) {
            RtasrAstModel model = (RtasrAstModel) controller;
            model.firstChunk = speakerOn;
            model.ready = speakerOn;
        }
        // Indexes 0, 1 and 2 give separate observers for the list, error and time streams; all are
        // tied to this activity's lifecycle.
        viewModel.getListLive().observe(this, new SimulInterpObserver(this, 0));
        // create the error stream lazily and let the speech controller post into it
        if (viewModel.errorLive == null) {
            // Because of the null check, the LiveData and the engine's error listener are created
            // only on the first call for a given view model. Later calls reuse them and just add
            // another observer.
            c0_2 errorLive = viewModel.errorLive = new c0_2();
            LiveDataObserver errorCallback = new LiveDataObserver(errorLive, 6);
            viewModel.engine.setErrorListener(errorCallback);
        }
        viewModel.errorLive.observe(this, new SimulInterpObserver(this, 1));
        viewModel.getInterpLive().observe(this, new SimulInterpObserver(this, 2));
        // Restores the cached content before the time value is published.
        viewModel.restoreCache();

        // The stored value is a string. stopRecording writes it with String.valueOf(long), so
        // "125000" parses back to 125000. A non-numeric stored value would throw
        // NumberFormatException here.
        viewModel.recordTime = Long.parseLong(ConfigHolder.getInstance().getString("si_record_time", "0"));
        // Publishes the saved total to the same LiveData that stopRecording later reads back as a
        // Long, so time shown after reopening continues from the stored total.
        viewModel.getInterpLive().setOrPostValue(viewModel.recordTime);
    }

    @Override
    public final void initListener() {
        // Passing this as the LifecycleOwner ties the callback to the activity's lifecycle, so the
        // dispatcher drops it when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
        ((SimulInterpBinding) binding).ivBack.setOnClickListener(new SimulInterpClickListener(this, 0));
        ((SimulInterpBinding) binding).ivChange.setOnClickListener(new SimulInterpClickListener(this, 1));
        ((SimulInterpBinding) binding).llLanguageIn.setOnClickListener(new SimulInterpClickListener(this, 2));
        ((SimulInterpBinding) binding).llLanguageOut.setOnClickListener(new SimulInterpClickListener(this, 3));
        ((SimulInterpBinding) binding).ivList.setOnClickListener(new SimulInterpClickListener(this, 4));

        // One toggle instance is shared by the start icon and the end animation, so both clicks
        // reach the same handler. Save and auto-play get their own instances with indexes 1 and 2.
        SimulInterpToggleTask toggle = new SimulInterpToggleTask(this, 0);
        ((SimulInterpBinding) binding).ivRecordStart.setOnClickListener(toggle);
        ((SimulInterpBinding) binding).lavRecordEnd.setOnClickListener(toggle);

        ((SimulInterpBinding) binding).ivSave.setOnClickListener(new SimulInterpToggleTask(this, 1));
        ((SimulInterpBinding) binding).ivAutoPlay.setOnClickListener(new SimulInterpToggleTask(this, 2));
    }

    @Override
    public final void initView() {
        com.google.android.material.textfield.l_2.M(getWindow());
        com.google.android.material.textfield.l_2.L(getWindow(), true);
        // FLAG_KEEP_SCREEN_ON keeps the display awake while this window is visible, so the device
        // does not sleep during a session.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        adapter = new MultiTypeAdapter(16);
        ((SimulInterpBinding) binding).rvContent.setLayoutManager(new LinearLayoutManager(this));
        ((SimulInterpBinding) binding).rvContent.setAdapter(adapter);
        ((SimulInterpBinding) binding).rvContent.setItemAnimator(null);
    }

    /**
     * Static, so listener objects can call it with the activity. The order is: stop recording in
     * DefaultConfigHolder, store the elapsed time, clear the recording flag, then stop recognition
     * in the engine.
     */
    public static void stopRecording(SimulInterpActivity activity) {
        FeatureLogger.logDebug(activity.tag, "stopASR");
        DefaultConfigHolder.value.stopRecord();
        SimulInterpViewModel viewModel = activity.viewModel;
        Long time = (Long) viewModel.getInterpLive().getValue();
        long elapsed;
        // A LiveData that has never had a value returns null, which counts as 0. A value of 42000
        // becomes recordTime 42000 and is stored as "42000".
        if (time == null) {
            elapsed = 0L;
        } else {
            elapsed = time;
        }
        viewModel.recordTime = elapsed;
        ConfigHolder.getInstance().putString2("si_record_time", String.valueOf(elapsed));
        viewModel.recording = false;
        viewModel.engine.stopRecognition();
    }

    public final void showTipDialog() {
        // Showing an already added DialogFragment again would fail, so repeat calls return early.
        if (tipDialog.isAdded()) {
            return;
        }
        // Title, message and listener are reassigned on every show, so the shared instance always
        // carries the current strings.
        tipDialog.title = getString(R.string.ai_tip);
        tipDialog.message = getString(R.string.record_tip);
        tipDialog.listener = new CallbackDispatcher(17, this);
        tipDialog.show(this.p(), tag);
    }

    /**
     * Builds a fresh popup on each call; nothing is cached between calls.
     */
    public final void showLanguagePopup(View anchor, LangDirection direction) {
        BubbleLayout container = (BubbleLayout) LayoutInflater.from(this)
                .inflate(R.layout.popup_select, null);
        PopupWindow popupWindow = PopupWindowFactory.create(this, container);

        RecyclerView recyclerView = container.findViewById(R.id.rv_content);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        MultiTypeAdapter adapter = new MultiTypeAdapter(12);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // The full language list is passed through CantoneseExcludeFilter before it is shown.
        List<LanguageListItem> languageList = (List<LanguageListItem>) LangNameHelper.getLanguageList().stream().filter(new CantoneseExcludeFilter()).collect(Collectors.toList());

        // 设置选中状态
        for (LanguageListItem lang : languageList) {
            // SRC compares rows with langIn, and any other direction compares them with langOut.
            // Every row is set to true or false explicitly, so the flag reflects only the current
            // code.
            String language = direction == LangDirection.SRC ? langIn : langOut;

            if (lang.getLang().equals(language)) {
                lang.setIsSelect(true);
            } else {
                lang.setIsSelect(false);
            }
        }

        adapter.setItems(languageList);

        // 设置点击事件
        adapter.payload = new ActionHolder(this, popupWindow, direction, 10);

        // 获取锚点View的位置
        int[] location = new int[2];
        // getLocationInWindow fills location with the anchor's x and y in window coordinates.
        anchor.getLocationInWindow(location);

        // 调整尖角位置
        container.c();
        // The dp argument is 65 for OUT and 12 for any other direction.
        container.d(d_2.dpToPx(this, direction == LangDirection.OUT ? 65.0f : 12.0f));

        // Places the popup directly under the anchor's left edge. For example, an anchor at (40,
        // 200) with height 48 puts the popup at (40, 248).
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY,
                location[0], location[1] + anchor.getHeight());
    }


}

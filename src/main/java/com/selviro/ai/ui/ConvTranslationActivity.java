/*
 * Runs the two-speaker conversation translation screen: it restores the ct_ language pair and play
 * type from preferences, wires a ConvTransViewModel whose engine listeners feed three observed
 * holders, and starts recognition on demand. setupViews creates messageAdapter and
 * bindClickListeners then gives it a CallbackDispatcher payload. initViewModel obtains the view
 * model, loads its cache, and onStop later asks it to save. These hooks must run before the paths
 * that use their results. Audio routing follows the saved play type on setup and returns to
 * Bluetooth on destroy. startAsr reads currentRole, srcLocale and dstLocale.
 */
package com.selviro.ai.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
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

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.d_2;
import com.daasuu.bl.BubbleLayout;
import com.garnelix.audio.R;
import com.google.android.material.textfield.l_2;
import com.umeng.analytics.MobclickAgent;
import com.selviro.ai.constant.Role;
import com.selviro.ai.data.LanguageListItem;
import com.selviro.ai.ui.base.BaseActivity;

import app.prefs.ConfigHolder;

import java.util.ArrayList;
import java.util.HashMap;

import ads.AdsInitializer;
import androidx.viewbinding.ViewBindings;

import app.constants.Constants;
import lang.LangDirection;
import app.lang.LangNameHelper;

import databinding.ConvTranslationBinding;

import app.config.AudioPlayerManager;
import app.config.DefaultConfigHolder;

import popup.PopupWindowFactory;

import app.core2.ObjectHolder;

import viewbinding.ViewBinding;

import app.listeners2.CallbackDispatcher;
import app.listeners2.ConvTranslationClickListener;
import app.listeners2.ConvTranslationObserver;
import app.listeners2.ConvTranslationRunnable;
import app.listeners2.ConvTranslationTask;

import dialog.ConfirmDialogFragment;

import app.viewmodel2.ConvTransViewModel;
import app.viewmodel2.RtasrDataListener;
import app.viewmodel2.LiveDataObserver;

public class ConvTranslationActivity extends BaseActivity<ConvTranslationBinding> {
    public static final int DEFAULT_MODE = 0;

    public final Handler mainHandler = new Handler(Looper.getMainLooper()); // 主线程Handler
    public MultiTypeAdapter messageAdapter; // 消息列表适配器
    public ConvTransViewModel viewModel;
    public final ConvTranslationRunnable uiObserver = new ConvTranslationRunnable(this, 0);
    /**
     * startAsr calls name() on this field, so it must be non-null before recognition starts.
     */
    public Role currentRole; // 当前角色
    public int speakerMode;
    public String inputLang = "cn"; // 输入语言
    public String outputLang = "en"; // 输出语言
    /**
     * startAsr passes these two to the engine. They start as cn and en and, unlike inputLang and
     * outputLang, are not read from preferences here.
     */
    public String srcLocale = "cn"; // 源语言本地化
    public String dstLocale = "en"; // 目标语言本地化
    public long talkStartTime;
    /**
     * One instance is reused across calls to showRecordTip, and its fields are rewritten before
     * each show.
     */
    public final ConfirmDialogFragment tipDialog = new ConfirmDialogFragment();
    /**
     * Registered as the back-press callback in bindClickListeners and bound to this activity's
     * lifecycle there.
     */
    public final f0_2 lifecycleObserver = new f0_2(this, 4, true);

    /**
     * Reads the saved play type, defaulting to PLAY_TYPE_BT. Only PLAY_TYPE_BT picks the Bluetooth
     * icon and route; every other stored value falls to the speaker branch. initViewModel calls
     * it, so the route matches the preference each time the screen is set up.
     */
    public final void updatePlayTypeIcon() {
        int playType = ConfigHolder.getInstance().getInt2("ct_play_type", Constants.PLAY_TYPE_BT);
        if (playType == Constants.PLAY_TYPE_BT) {
            binding.ivPlayType.setImageResource(R.drawable.ai_ic_play_bt);
            DefaultConfigHolder.value.routeToBluetooth();
        } else {
            binding.ivPlayType.setImageResource(R.drawable.ai_ic_play_speaker);
            DefaultConfigHolder.value.routeToSpeaker();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the TransService listener on destroy and sends audio back to Bluetooth, whatever
        // play type was chosen. Bluetooth is the same route the default play type uses.
        AudioPlayerManager.TransService.setListener(null);
        DefaultConfigHolder.value.routeToBluetooth();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Unlike the call screen, resume only activates the shared config and does not reset it
        // first.
        DefaultConfigHolder.value.activate();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // saveCache pairs with the loadCache at the end of initViewModel. viewModel must already
        // be set, which holds once initViewModel has run.
        viewModel.saveCache();
    }

    // Looks up each required child view and reports the first one that is missing.
    @Override
    public final ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_conv_translation, null, false);
        // As in the call screen, missingId always holds the ID being checked, so the exception
        // names the first missing view. For example, with iv_talk_b absent the message ends with
        // iv_talk_b's resource name. cl_title_bar, ll_talk, tv_test and tv_title are checked but
        // not stored in the binding.
        int missingId = R.id.cl_title_bar;
        if (ViewBindings.findChildViewById(view, R.id.cl_title_bar) != null) {
            missingId = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(view, R.id.iv_back);
            if (ivBack != null) {
                missingId = R.id.iv_change;
                ImageView ivChange = ViewBindings.findChildViewById(view, R.id.iv_change);
                if (ivChange != null) {
                    missingId = R.id.iv_clear;
                    ImageView ivClear = ViewBindings.findChildViewById(view, R.id.iv_clear);
                    if (ivClear != null) {
                        missingId = R.id.iv_play_type;
                        ImageView ivPlayType = ViewBindings.findChildViewById(view, R.id.iv_play_type);
                        if (ivPlayType != null) {
                            missingId = R.id.iv_talk_a;
                            ImageView ivTalkA = ViewBindings.findChildViewById(view, R.id.iv_talk_a);
                            if (ivTalkA != null) {
                                missingId = R.id.iv_talk_b;
                                ImageView ivTalkB = ViewBindings.findChildViewById(view, R.id.iv_talk_b);
                                if (ivTalkB != null) {
                                    missingId = R.id.iv_voice_level;
                                    ImageView ivVoiceLevel = ViewBindings.findChildViewById(view, R.id.iv_voice_level);
                                    if (ivVoiceLevel != null) {
                                        missingId = R.id.lav_talk_a;
                                        LottieAnimationView lavTalkA = ViewBindings.findChildViewById(view,
                                                R.id.lav_talk_a);
                                        if (lavTalkA != null) {
                                            missingId = R.id.lav_talk_b;
                                            LottieAnimationView lavTalkB = ViewBindings.findChildViewById(view,
                                                    R.id.lav_talk_b);
                                            if (lavTalkB != null) {
                                                missingId = R.id.ll_language_in;
                                                LinearLayout llLanguageIn = ViewBindings.findChildViewById(view,
                                                        R.id.ll_language_in);
                                                if (llLanguageIn != null) {
                                                    missingId = R.id.ll_language_out;
                                                    LinearLayout llLanguageOut = ViewBindings.findChildViewById(view,
                                                            R.id.ll_language_out);
                                                    if (llLanguageOut != null) {
                                                        missingId = R.id.ll_language_select;
                                                        LinearLayout llLanguageSelect = ViewBindings.findChildViewById(view,
                                                                R.id.ll_language_select);
                                                        if (llLanguageSelect != null) {
                                                            missingId = R.id.ll_no_record;
                                                            LinearLayout llNoRecord = ViewBindings.findChildViewById(view,
                                                                    R.id.ll_no_record);
                                                            if (llNoRecord != null) {
                                                                missingId = R.id.ll_talk;
                                                                if (ViewBindings.findChildViewById(view,
                                                                        R.id.ll_talk) != null) {
                                                                    missingId = R.id.rv_conv;
                                                                    RecyclerView rvConv = ViewBindings.findChildViewById(view,
                                                                            R.id.rv_conv);
                                                                    if (rvConv != null) {
                                                                        missingId = R.id.tv_language_a;
                                                                        TextView tvLanguageA = ViewBindings.findChildViewById(view,
                                                                                R.id.tv_language_a);
                                                                        if (tvLanguageA != null) {
                                                                            missingId = R.id.tv_language_b;
                                                                            TextView tvLanguageB = ViewBindings.findChildViewById(view,
                                                                                    R.id.tv_language_b);
                                                                            if (tvLanguageB != null) {
                                                                                missingId = R.id.tv_language_in;
                                                                                TextView tvLanguageIn = ViewBindings.findChildViewById(view,
                                                                                        R.id.tv_language_in);
                                                                                if (tvLanguageIn != null) {
                                                                                    missingId = R.id.tv_language_out;
                                                                                    TextView tvLanguageOut = ViewBindings.findChildViewById(view,
                                                                                            R.id.tv_language_out);
                                                                                    if (tvLanguageOut != null) {
                                                                                        missingId = R.id.tv_test;
                                                                                        if (ViewBindings.findChildViewById(view,
                                                                                                R.id.tv_test) != null) {
                                                                                            missingId = R.id.tv_title;
                                                                                            if (ViewBindings.findChildViewById(view,
                                                                                                    R.id.tv_title) != null) {
                                                                                                // Built only after every lookup passes. A root that
                                                                                                // is not a ConstraintLayout fails the cast here.
                                                                                                return new ConvTranslationBinding((ConstraintLayout) view, ivBack,
                                                                                                        ivChange, ivClear, ivPlayType, ivTalkA, ivTalkB,
                                                                                                        ivVoiceLevel, lavTalkA, lavTalkB, llLanguageIn, llLanguageOut,
                                                                                                        llLanguageSelect, llNoRecord, rvConv, tvLanguageA,
                                                                                                        tvLanguageB, tvLanguageIn, tvLanguageOut);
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
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViewModel() {
        // Sends one chat_translation_enter event with count 1 through MobclickAgent each time this
        // hook runs, but only when the analytics flag checked here is true.
        if (AdsInitializer.analytics.b) {
            HashMap<String, Object> args = new HashMap<>();
            args.put("count", 1);
            MobclickAgent.onEventObject((Context) AdsInitializer.analytics.d, "chat_translation_enter", args);
        }
        // The keys ct_lang_in and ct_lang_out are separate from the call screen's cat_ keys. A
        // missing key yields cn and en.
        inputLang = ConfigHolder.getInstance().getString("ct_lang_in", "cn");
        outputLang = ConfigHolder.getInstance().getString("ct_lang_out", "en");

        binding.tvLanguageIn.setText(LangNameHelper.getName(this, inputLang));
        binding.tvLanguageOut.setText(LangNameHelper.getName(this, outputLang));

        // The same pair also labels the two talk sides, so A shows the input language and B the
        // output language.
        binding.tvLanguageA.setText(LangNameHelper.getName(this, inputLang));
        binding.tvLanguageB.setText(LangNameHelper.getName(this, outputLang));

        updatePlayTypeIcon();

        viewModel = (ConvTransViewModel) new ObjectHolder(this).obtainViewModel(ConvTransViewModel.class);

        // Each holder and its engine listener are created together only when the holder is null. A
        // view model that already has them keeps its wiring, and setDataListener, setStateListener
        // and setErrorListener are not called again.
        if (viewModel.listLiveData == null) {
            viewModel.listLiveData = new c0_2();
            viewModel.engine.setDataListener(new RtasrDataListener(viewModel, 0));
        }
        viewModel.listLiveData.observe(this, new ConvTranslationObserver(this, 0));

        if (viewModel.transLiveData == null) {
            viewModel.transLiveData = new c0_2();
            viewModel.engine.setStateListener(new RtasrDataListener(viewModel, 1));
        }
        viewModel.transLiveData.observe(this, new ConvTranslationObserver(this, 1));

        if (viewModel.playingLiveData == null) {
            // The new playingLiveData is passed, with 2, into the LiveDataObserver that becomes
            // the engine's error listener.
            c0_2 playingLiveData = viewModel.playingLiveData = new c0_2();
            viewModel.engine.setErrorListener(new LiveDataObserver(playingLiveData, 2));
        }
        viewModel.playingLiveData.observe(this, new ConvTranslationObserver(this, 2));

        // loadCache runs only after all three observers are attached.
        viewModel.loadCache();
    }

    @Override
    public final void bindClickListeners() {
        getOnBackPressedDispatcher().addCallback(this, lifecycleObserver);
        binding.ivBack.setOnClickListener(new ConvTranslationClickListener(this, 0));
        binding.ivTalkA.setOnClickListener(new ConvTranslationTask(this, 0));
        binding.ivTalkB.setOnClickListener(new ConvTranslationTask(this, 1));
        binding.ivChange.setOnClickListener(new ConvTranslationClickListener(this, 1));
        binding.llLanguageIn.setOnClickListener(new ConvTranslationClickListener(this, 2));
        binding.llLanguageOut.setOnClickListener(new ConvTranslationClickListener(this, 3));
        binding.ivClear.setOnClickListener(new ConvTranslationClickListener(this, 4));
        // messageAdapter is created in setupViews. This line needs that hook to have run first, or
        // it throws NullPointerException.
        messageAdapter.payload = new CallbackDispatcher(4, this);
        // ConvTranslationTask serves three views: 0 for talk A, 1 for talk B and 2 for the
        // play-type button.
        binding.ivPlayType.setOnClickListener(new ConvTranslationTask(this, 2));
    }

    @Override
    public final void setupViews() {
        l_2.M(this.getWindow());
        l_2.L(this.getWindow(), true);
        // Unlike the call screen's list, this one does not set a fixed size. The null item
        // animator still makes updates apply without animation.
        messageAdapter = new MultiTypeAdapter(10);
        binding.rvConv.setLayoutManager(new LinearLayoutManager(this));
        binding.rvConv.setAdapter(messageAdapter);
        binding.rvConv.setItemAnimator(null);
    }

    public final void showLanguagePopup(View parent, LangDirection type) {
        BubbleLayout popupLayout = (BubbleLayout) LayoutInflater.from(this).inflate(R.layout.popup_select, null);
        PopupWindow popupWindow = PopupWindowFactory.create(this, popupLayout);

        RecyclerView recyclerView = popupLayout.findViewById(R.id.rv_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        MultiTypeAdapter adapter = new MultiTypeAdapter(12);
        recyclerView.setAdapter(adapter);

        ArrayList<LanguageListItem> list = LangNameHelper.getList();
        // Only SRC uses inputLang; OUT and any other direction use outputLang. Every item's
        // selected flag is then rewritten, so only items with that code stay selected.
        String currentLang = (type == LangDirection.SRC) ? this.inputLang : this.outputLang;
        for (LanguageListItem item : list) {
            item.setIsSelect(item.getLang().equals(currentLang));
        }
        adapter.setItems(list);

        // The integer 6 here takes the place of the 5 that the call screen passes.
        adapter.payload = new action.ActionHolder(this, popupWindow, type, 6);

        int[] location = new int[2];
        parent.getLocationInWindow(location);
        popupLayout.c();
        // The value given to popupLayout.d depends on direction: the dpToPx result for 65 when
        // type is OUT and for 12 otherwise. The call screen uses 65 for both directions.
        popupLayout.d(d_2.dpToPx(this, type == LangDirection.OUT ? 65f : 12f));
        // Anchored just under the parent view. An anchor at (40, 200) in the window with height 48
        // shows the popup at (40, 248).
        popupWindow.showAtLocation(parent, 0, location[0], location[1] + parent.getHeight());
    }

    public final void startAsr() {
        // prepareRecording on the shared config runs before engine.start on every call. The role
        // name, srcLocale, true and dstLocale go straight to the engine.
        app.audio.FeatureLogger.logDebug(tag, "startASR");
        DefaultConfigHolder.value.prepareRecording();
        viewModel.engine.start(currentRole.name(), srcLocale, true, dstLocale);
    }

    public final void showRecordTip() {
        // Returns early while the tip is showing, because showing the same DialogFragment instance
        // again while it is already added throws IllegalStateException.
        if (tipDialog.isShowing()) {
            return;
        }
        tipDialog.title = getString(R.string.ai_tip);
        tipDialog.message = getString(R.string.record_tip);
        // Title, message and listener are reassigned before every show, so the reused dialog
        // always carries these values.
        tipDialog.listener = new app.callback.CallbackDispatcher(19, this);
        tipDialog.show(getSupportFragmentManager(), tag);
    }
}

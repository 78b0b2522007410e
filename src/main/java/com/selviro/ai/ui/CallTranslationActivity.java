/*
 * Hosts the call-translation screen: it builds its view binding by hand, restores the saved source
 * and target language codes, and connects the screen to a CallTransViewModel whose engine feeds
 * several observed holders. The overridden hooks split the setup: contentAdapter is created in
 * setupViews and viewModel in initViewModel, so code that reads either needs that hook to have
 * run. The language picker popup reads srcLang and dstLang to mark the current choice, and hands
 * the popup and direction to an ActionHolder. On every resume the shared DefaultConfig is reset
 * and then activated.
 */
package com.selviro.ai.ui;

import util.StringUtil2;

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

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.d_2;
import com.daasuu.bl.BubbleLayout;
import com.garnelix.audio.R;
import com.google.android.material.textfield.l_2;
import com.selviro.ai.data.LanguageListItem;
import com.selviro.ai.ui.base.BaseActivity;
import com.selviro.ai.ui.customview.CustomRecyclerView;

import app.prefs.ConfigHolder;

import app.config.DefaultConfig;

import java.util.ArrayList;

import ads.AdsInitializer;
import androidx.viewbinding.ViewBindings;

import databinding.CallTranslationBinding;

import lang.LangDirection;
import app.lang.LangNameHelper;

import app.config.DefaultConfigHolder;

import popup.PopupWindowFactory;

import app.core2.ObjectHolder;

import viewbinding.ViewBinding;

import app.ai.ResultCallback2;
import app.ai.SpeechManager;

import app.listeners2.CallStateObserver;
import app.listeners2.CallTranslationCallback;
import app.listeners2.CallTranslationCallback2;
import app.listeners2.CallTranslationClickListener;
import app.listeners2.CallTranslationObserver;
import app.listeners2.CallTranslationRunnable;
import app.listeners2.CallTranslationAction;

import dialog.CommonEditDialog;
import dialog.LoadingDialog;
import dialog.ConfirmDialogFragment;

import app.viewmodel2.ViewModelCallback;
import app.viewmodel2.CallTransViewModel;

public class CallTranslationActivity extends BaseActivity<CallTranslationBinding> {

    public static final int STATE_IDLE = 0;
    public MultiTypeAdapter contentAdapter;

    public CallTransViewModel viewModel;
    public final LoadingDialog recordingState = new LoadingDialog();
    public final ConfirmDialogFragment playbackState = new ConfirmDialogFragment();
    public final CommonEditDialog translationState = new CommonEditDialog();
    /**
     * Language codes. These initial values equal the defaults initViewModel passes to the
     * preference reads, so the pair is the same before and after the first read.
     */
    public String srcLang = "cn";
    public String dstLang = "en";
    public int mode;
    public final CallTranslationRunnable uiObserver = new CallTranslationRunnable(this, 0);
    /**
     * Registered as the back-press callback in bindClickListeners, so it must be an
     * OnBackPressedCallback to fit the dispatcher's addCallback signature.
     */
    public final f0_2 lifecycleObserver = new f0_2(this, 3, true);

    @Override
    public final void onPause() {
        super.onPause();
        // Called with the current AdsInitializer state on both pause and resume, so the value is
        // pushed each time the screen leaves or returns to the front.
        StringUtil2.update(AdsInitializer.state.value);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // reset is called before activate on every resume. The conversation screen's resume calls
        // only activate.
        DefaultConfig audioController = DefaultConfigHolder.value;
        audioController.reset();
        audioController.activate();
        StringUtil2.update(AdsInitializer.state.value);
    }

    // Looks up each required child view and reports the first one that is missing.
    @Override
    public final ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.ai_activity_call_translation, null, false);
        // missingId is set to each ID just before that ID's lookup, so when a lookup returns null
        // and the nesting falls through, it names the view that failed. For example, with iv_back
        // absent the chain stops with missingId == R.id.iv_back, and the exception reads "Missing
        // required view with ID: " followed by that ID's resource name.
        int missingId = R.id.cl_title_bar;
        // cl_title_bar, fl_content, ll_bottom_bar, ll_record_msg and tv_title are only checked for
        // presence; they are not passed into the binding.
        if (ViewBindings.findChildViewById(view, R.id.cl_title_bar) != null) {
            missingId = R.id.fl_content;
            if (ViewBindings.findChildViewById(view, R.id.fl_content) != null) {
                missingId = R.id.iv_auto_play;
                ImageView ivAutoPlay = ViewBindings.findChildViewById(view, R.id.iv_auto_play);
                if (ivAutoPlay != null) {
                    missingId = R.id.iv_back;
                    ImageView ivBack = ViewBindings.findChildViewById(view, R.id.iv_back);
                    if (ivBack != null) {
                        missingId = R.id.iv_float_window;
                        ImageView ivFloatWindow = ViewBindings.findChildViewById(view, R.id.iv_float_window);
                        if (ivFloatWindow != null) {
                            missingId = R.id.iv_list;
                            ImageView ivList = ViewBindings.findChildViewById(view, R.id.iv_list);
                            if (ivList != null) {
                                missingId = R.id.iv_record_start;
                                ImageView ivRecordStart = ViewBindings.findChildViewById(view, R.id.iv_record_start);
                                if (ivRecordStart != null) {
                                    missingId = R.id.iv_unmute_or_mute;
                                    ImageView ivUnmuteOrMute = ViewBindings.findChildViewById(view,
                                            R.id.iv_unmute_or_mute);
                                    if (ivUnmuteOrMute != null) {
                                        missingId = R.id.lav_record_end;
                                        LottieAnimationView lavRecordEnd = ViewBindings.findChildViewById(view,
                                                R.id.lav_record_end);
                                        if (lavRecordEnd != null) {
                                            missingId = R.id.ll_bottom_bar;
                                            if (ViewBindings.findChildViewById(view, R.id.ll_bottom_bar)
                                                    != null) {
                                                missingId = R.id.ll_language_in;
                                                LinearLayout llLanguageIn = ViewBindings.findChildViewById(view,
                                                        R.id.ll_language_in);
                                                if (llLanguageIn != null) {
                                                    missingId = R.id.ll_language_out;
                                                    LinearLayout llLanguageOut = ViewBindings.findChildViewById(view,
                                                            R.id.ll_language_out);
                                                    if (llLanguageOut != null) {
                                                        missingId = R.id.ll_record_msg;
                                                        if (ViewBindings.findChildViewById(view,
                                                                R.id.ll_record_msg) != null) {
                                                            missingId = R.id.ll_record_ready;
                                                            LinearLayout llRecordReady = ViewBindings.findChildViewById(view,
                                                                    R.id.ll_record_ready);
                                                            if (llRecordReady != null) {
                                                                missingId = R.id.rv_content;
                                                                CustomRecyclerView rvContent = ViewBindings.findChildViewById(view,
                                                                        R.id.rv_content);
                                                                if (rvContent != null) {
                                                                    missingId = R.id.tv_delay;
                                                                    TextView tvDelay = ViewBindings.findChildViewById(view,
                                                                            R.id.tv_delay);
                                                                    if (tvDelay != null) {
                                                                        missingId = R.id.tv_language_in;
                                                                        TextView tvLanguageIn = ViewBindings.findChildViewById(view,
                                                                                R.id.tv_language_in);
                                                                        if (tvLanguageIn != null) {
                                                                            missingId = R.id.tv_language_out;
                                                                            TextView tvLanguageOut = ViewBindings.findChildViewById(view,
                                                                                    R.id.tv_language_out);
                                                                            if (tvLanguageOut != null) {
                                                                                missingId = R.id.tv_record_msg;
                                                                                TextView tvRecordMsg = ViewBindings.findChildViewById(view,
                                                                                        R.id.tv_record_msg);
                                                                                if (tvRecordMsg != null) {
                                                                                    missingId = R.id.tv_record_time;
                                                                                    TextView tvRecordTime = ViewBindings.findChildViewById(view,
                                                                                            R.id.tv_record_time);
                                                                                    if (tvRecordTime != null) {
                                                                                        missingId = R.id.tv_title;
                                                                                        if (ViewBindings.findChildViewById(view,
                                                                                                R.id.tv_title) != null) {
                                                                                            // Reached only when every lookup succeeds. The root
                                                                                            // is cast to ConstraintLayout, so a layout with a
                                                                                            // different root type fails here with
                                                                                            // ClassCastException rather than with the message
                                                                                            // below.
                                                                                            return new CallTranslationBinding((ConstraintLayout) view, ivAutoPlay,
                                                                                                    ivBack, ivFloatWindow, ivList, ivRecordStart, ivUnmuteOrMute,
                                                                                                    lavRecordEnd, llLanguageIn, llLanguageOut, llRecordReady, rvContent,
                                                                                                    tvDelay, tvLanguageIn, tvLanguageOut, tvRecordMsg, tvRecordTime);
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
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViewModel() {
        // The keys cat_lang_in and cat_lang_out hold this screen's pair, separate from the ct_
        // keys used by the conversation screen. A missing key yields cn and en.
        srcLang = ConfigHolder.getInstance().getString("cat_lang_in", "cn");
        dstLang = ConfigHolder.getInstance().getString("cat_lang_out", "en");
        binding.tvLanguageIn.setText(LangNameHelper.getName(this, srcLang));
        binding.tvLanguageOut.setText(LangNameHelper.getName(this, dstLang));
        // Later hooks and the click paths read viewModel, so it is null until this line runs.
        viewModel = (CallTransViewModel) new ObjectHolder(this).obtainViewModel(CallTransViewModel.class);

        // Each holder is created only while it is still null, so a second call on the same view
        // model reuses the existing holder instead of replacing it.
        if (viewModel.resultLive == null) {
            viewModel.resultLive = new c0_2();
        }
        // CallTranslationObserver is used twice, with 0 for resultLive and 1 for stateLive.
        // CallStateObserver is used the same way, with 0 for durationLive and 1 for volumeLive.
        // All observers take this activity as lifecycle owner.
        viewModel.resultLive.observe(this, new CallTranslationObserver(this, 0));

        // The engine's resultListener is installed only together with the first durationLive, so
        // it is assigned once per view model.
        if (viewModel.durationLive == null) {
            viewModel.durationLive = new c0_2();
            viewModel.engine.resultListener = new ViewModelCallback(viewModel, 1);
        }
        viewModel.durationLive.observe(this, new CallStateObserver(this, 0));

        // The recognition and playback holders come from getters, not from null checks here.
        viewModel.getRecognitionLive().observe(this, new CallTranslationCallback2(this));

        viewModel.getPlaybackLive().observe(this, new CallTranslationCallback(this));
        if (viewModel.stateLive == null) {
            viewModel.stateLive = new c0_2();
        }
        viewModel.stateLive.observe(this, new CallTranslationObserver(this, 1));

        if (viewModel.volumeLive == null) {
            viewModel.volumeLive = new c0_2();
        }
        viewModel.volumeLive.observe(this, new CallStateObserver(this, 1));

        // After all observers are attached, this pushes the engine's stored duration into
        // durationCallback and true into flagCallback. Each call happens only when that callback
        // is non-null.
        SpeechManager speechManager = viewModel.engine;
        ResultCallback2 durationCallback = speechManager.durationCallback;
        if (durationCallback != null) durationCallback.onResult(speechManager.duration);

        ResultCallback2 flagCallback = viewModel.engine.flagCallback;
        if (flagCallback != null) flagCallback.onResult(true);
    }

    @Override
    public final void bindClickListeners() {
        // Passing this as the lifecycle owner ties the back-press callback to the activity, so the
        // dispatcher drops it once the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, lifecycleObserver);
        binding.ivBack.setOnClickListener(new CallTranslationClickListener(this,0));
        binding.llLanguageIn.setOnClickListener(new CallTranslationClickListener(this,1));
        binding.llLanguageOut.setOnClickListener(new CallTranslationClickListener(this,2));

        // CallTranslationAction is shared by six views and told apart by the integer; ivList uses
        // the constructor without one.
        binding.ivFloatWindow.setOnClickListener(new CallTranslationAction(this,  2));
        binding.ivRecordStart.setOnClickListener(new CallTranslationAction(this, 3));
        binding.lavRecordEnd.setOnClickListener(new CallTranslationAction(this, 4));
        binding.ivAutoPlay.setOnClickListener(new CallTranslationAction(this, 5));
        binding.ivUnmuteOrMute.setOnClickListener(new CallTranslationAction(this, 0));
        binding.ivList.setOnClickListener(new CallTranslationAction(this));
    }

    @Override
    public final void setupViews() {
        l_2.M(this.getWindow());
        l_2.L(this.getWindow(), true);
        // Keeps the display from sleeping for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // contentAdapter is created here, so it is null until setupViews runs.
        contentAdapter = new MultiTypeAdapter(8);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        binding.rvContent.setAdapter(contentAdapter);
        // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own size,
        // and a null item animator makes item updates apply without animation.
        binding.rvContent.setHasFixedSize(true);
        binding.rvContent.setItemAnimator(null);
    }

    /**
     * Static and given the activity explicitly. INVISIBLE hides lavRecordEnd and rvContent but
     * keeps their layout space, unlike GONE, so the surrounding views do not shift.
     */
    public static void showIdleState(CallTranslationActivity activity) {
        activity.binding.ivRecordStart.setVisibility(View.VISIBLE);
        activity.binding.lavRecordEnd.setVisibility(View.INVISIBLE);
        activity.binding.llRecordReady.setVisibility(View.VISIBLE);
        activity.binding.rvContent.setVisibility(View.INVISIBLE);
        activity.binding.tvRecordMsg.setText(R.string.ai_click_start);
    }

    public final void showLanguageSelector(View parent, LangDirection type) {
        BubbleLayout popupLayout = (BubbleLayout) LayoutInflater.from(this).inflate(R.layout.popup_select, null);
        PopupWindow popupWindow = PopupWindowFactory.create(this, popupLayout);

        RecyclerView rvList = popupLayout.findViewById(R.id.rv_content);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        MultiTypeAdapter adapter = new MultiTypeAdapter(12);
        rvList.setAdapter(adapter);

        ArrayList<LanguageListItem> list = LangNameHelper.getList();
        // Only SRC selects srcLang; any other direction, including OUT, uses dstLang.
        String currentLang = (type == LangDirection.SRC) ? srcLang : dstLang;

        // Every item's flag is rewritten, so only items whose code equals currentLang end up
        // selected and none keeps an earlier true. With no match, nothing is selected.
        for (LanguageListItem item : list) {
            item.setIsSelect(item.getLang().equals(currentLang));
        }
        adapter.setItems(list);

        // The adapter's payload gets this activity, the popup, the direction and the integer 5.
        // The conversation screen passes 6 in the same spot.
        adapter.payload = new action.ActionHolder(this, popupWindow, type, 5);

        // getLocationInWindow fills [x, y] with the anchor's top-left corner. With gravity 0
        // (Gravity.NO_GRAVITY) the offsets are measured from the window origin, so an anchor at
        // (40, 200) with height 48 puts the popup at (40, 248), just under the anchor.
        int[] location = new int[2];
        parent.getLocationInWindow(location);
        popupLayout.c();
        popupLayout.d(d_2.dpToPx(this, 65f));
        popupWindow.showAtLocation(parent, 0, location[0], location[1] + parent.getHeight());
    }
}

/*
 * Runs a text translation screen between two language codes, sourceLang and targetLang. initData
 * loads both codes from ConfigHolder, shows their display names and applies the stored play type.
 * It then connects a TaskViewModel's result and error holders to its TranslationService, creating
 * each connection only once per view model, and this activity observes both holders. Click
 * handlers are attached by index in setListeners. The language pickers call showLanguagePopup,
 * which reads the same two fields to mark the current choice. The audio route set by
 * updatePlayIcon is switched back to Bluetooth in onDestroy, and DefaultConfigHolder.value.prepare
 * runs again on every resume.
 */
package com.selviro.ai.ui;

import action.ActionHolder;

import app.ai.adapter.MultiTypeAdapter;

import ads.AdsInitializer;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.l2_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.c0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.d_2;
import com.bumptech.glide.manager.r_2;
import com.daasuu.bl.BubbleLayout;
import com.garnelix.audio.R;
import com.google.android.material.textfield.l_2;
import com.umeng.analytics.MobclickAgent;
import com.selviro.ai.data.LanguageListItem;
import com.selviro.ai.ui.base.BaseActivity;

import databinding.MachineTranslationBinding;

import dialog.ConfirmDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;

import app.constants.Constants;
import lang.LangDirection;
import app.lang.LangNameHelper;

import app.core2.ObjectHolder;

import app.listeners2.MachineTranslationClickListener;
import app.listeners2.MachineTranslationObserver;
import app.listeners2.MachineTranslationTask;
import callback.ViewModelCallback;

import app.config.AudioPlayerManager;
import app.config.DefaultConfigHolder;

import popup.PopupWindowFactory;

import app.prefs.ConfigHolder;

import translation.TranslationService;

import viewbinding.ViewBinding;

import app.viewmodel2.LiveDataObserver;
import app.viewmodel2.TaskViewModel;

/**
 * The binding type parameter fixes which generated binding the inherited binding field holds.
 * inflateBinding here must return a MachineTranslationBinding whose views are all present.
 */
public class MachineTranslationActivity extends BaseActivity<MachineTranslationBinding> {

    public static final int DEFAULT_INT = 0x00000000;

    public TaskViewModel viewModel;
    /**
     * Both codes start as "cn" and "en", and initData overwrites them with the stored values. The
     * stored defaults are the same two codes, so with nothing saved the pair stays cn to en.
     */
    public String sourceLang = "cn";
    public String targetLang = "en";
    public final ConfirmDialogFragment confirmDialog = new ConfirmDialogFragment();

    //========================================================<Android lifecycle>===========================================================
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the translation service listener when the activity ends, so no callback set by
        // this screen is left on the shared manager.
        AudioPlayerManager.TransService.setListener(null);
        // The route is reset to Bluetooth on every destroy, whichever play type was selected.
        // updatePlayIcon only chooses the speaker while this screen is alive.
        DefaultConfigHolder.value.useBluetooth();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // prepare runs on every resume, including a return from another screen, not only on first
        // start.
        DefaultConfigHolder.value.prepare();
    }

    //========================================================<Initialization>===========================================================
    @Override
    public final ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_machine_translation, null, false);
        // id always holds the ID being checked. When a lookup returns null, control drops out of
        // the nested ifs and the exception names that view. For example, if iv_copy is missing, id
        // is R.id.iv_copy when the throw is reached.
        int id = R.id.cl_title_bar;
        // cl_title_bar, ll_language_select and tv_title are only checked for presence. They are
        // required in the layout but are not passed to the binding.
        if (ViewBindings.findChildViewById(view, R.id.cl_title_bar) != null) {
            id = R.id.et_input_text;
            EditText etInputText = ViewBindings.findChildViewById(view, R.id.et_input_text);
            if (etInputText != null) {
                id = R.id.iv_back;
                ImageView ivBack = ViewBindings.findChildViewById(view, R.id.iv_back);
                if (ivBack != null) {
                    id = R.id.iv_change;
                    ImageView ivChange = ViewBindings.findChildViewById(view, R.id.iv_change);
                    if (ivChange != null) {
                        id = R.id.iv_clear;
                        ImageView ivClear = ViewBindings.findChildViewById(view, R.id.iv_clear);
                        if (ivClear != null) {
                            id = R.id.iv_copy;
                            ImageView ivCopy = ViewBindings.findChildViewById(view, R.id.iv_copy);
                            if (ivCopy != null) {
                                id = R.id.iv_play;
                                ImageView ivPlay = ViewBindings.findChildViewById(view, R.id.iv_play);
                                if (ivPlay != null) {
                                    id = R.id.iv_play_type;
                                    ImageView ivPlayType = ViewBindings.findChildViewById(view, R.id.iv_play_type);
                                    if (ivPlayType != null) {
                                        id = R.id.ll_language_in;
                                        LinearLayout llLanguageIn = ViewBindings.findChildViewById(view,
                                                R.id.ll_language_in);
                                        if (llLanguageIn != null) {
                                            id = R.id.ll_language_out;
                                            LinearLayout llLanguageOut = ViewBindings.findChildViewById(view,
                                                    R.id.ll_language_out);
                                            if (llLanguageOut != null) {
                                                id = R.id.ll_language_select;
                                                if (ViewBindings.findChildViewById(view,
                                                        R.id.ll_language_select) != null) {
                                                    id = R.id.tv_language_in;
                                                    TextView tvLanguageIn = ViewBindings.findChildViewById(view,
                                                            R.id.tv_language_in);
                                                    if (tvLanguageIn != null) {
                                                        id = R.id.tv_language_out;
                                                        TextView tvLanguageOut = ViewBindings.findChildViewById(view,
                                                                R.id.tv_language_out);
                                                        if (tvLanguageOut != null) {
                                                            id = R.id.tv_output;
                                                            TextView tvOutput = ViewBindings.findChildViewById(view,
                                                                    R.id.tv_output);
                                                            if (tvOutput != null) {
                                                                id = R.id.tv_title;
                                                                if (ViewBindings.findChildViewById(view,
                                                                        R.id.tv_title) != null) {
                                                                    id = R.id.tv_translation;
                                                                    TextView tvTranslation = ViewBindings.findChildViewById(view,
                                                                            R.id.tv_translation);
                                                                    if (tvTranslation != null) {
                                                                        // The inflated root is cast to ConstraintLayout, so
                                                                        // the layout's root element must be one, or this
                                                                        // line throws ClassCastException.
                                                                        return new MachineTranslationBinding(
                                                                                (ConstraintLayout) view, etInputText,
                                                                                ivBack, ivChange, ivClear, ivCopy,
                                                                                ivPlay, ivPlayType, llLanguageIn,
                                                                                llLanguageOut, tvLanguageIn,
                                                                                tvLanguageOut, tvOutput,
                                                                                tvTranslation);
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
        // Reached only when one of the fourteen lookups above returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        r_2 tracker = AdsInitializer.tracker;
        // The "text_translation_enter" event with count 1 is sent only when the tracker's b flag
        // is true; otherwise nothing is recorded.
        if (tracker.b) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("count", 1);
            MobclickAgent.onEventObject((Context) tracker.d, "text_translation_enter", map);
        }

        // Reads the codes saved under "mt_lang_in" and "mt_lang_out", so the last chosen pair
        // survives restarts.
        sourceLang = ConfigHolder.getInstance().getString("mt_lang_in", "cn");
        targetLang = ConfigHolder.getInstance().getString("mt_lang_out", "en");
        binding.tvLanguageIn.setText(LangNameHelper.getLangName(MachineTranslationActivity.this, sourceLang));
        binding.tvLanguageOut.setText(LangNameHelper.getLangName(MachineTranslationActivity.this, targetLang));
        // Called here so the play-type icon and the audio route both match the stored setting
        // before the user interacts.
        updatePlayIcon();

        //========================================================<Data Observing>===========================================================
        TaskViewModel model = new ObjectHolder(this).obtainViewModel(TaskViewModel.class);
        viewModel = model;
        // The result holder and its service callback are created only while the field is null. A
        // TaskViewModel instance that is handed back again keeps both, and this activity only adds
        // a new observer at the observe call.
        if (model.resultLiveData == null) {
            model.resultLiveData = new c0_2();
            // The callback is created with code 6 and this model, and it is stored as the
            // service's result callback in both switch branches.
            ViewModelCallback callback = new ViewModelCallback(6, model);
            TranslationService service = model.service;
            // both service types take the same callback
            switch (service.type) {
                case 0:
                    service.resultCallback = callback;
                    break;
                default:
                    service.resultCallback = callback;
                    break;
            }
        }
        // Observers use index 0 for the result holder and index 1 for the error holder. Both are
        // bound to this activity as lifecycle owner.
        model.resultLiveData.observe(this, new MachineTranslationObserver(this, 0));
        TaskViewModel current = viewModel;
        // The same create-once rule applies to the error holder. The LiveDataObserver is built
        // around the new holder with code 4 and becomes the service's error callback.
        if (current.errorLiveData == null) {
            c0_2 liveData = current.errorLiveData = new c0_2();
            LiveDataObserver errorCallback = new LiveDataObserver(liveData, 4);
            TranslationService service = current.service;
            switch (service.type) {
                case 0:
                    service.errorCallback = errorCallback;
                    break;
                default:
                    service.errorCallback = errorCallback;
                    break;
            }
        }
        current.errorLiveData.observe(this, new MachineTranslationObserver(this, 1));
    }

    @Override
    public final void setListeners() {
        // The same listener class serves seven views, told apart by the index: 0 back, 1 clear, 2
        // translate, 3 copy, 4 swap, 5 source picker, 6 target picker.
        binding.ivBack.setOnClickListener(new MachineTranslationClickListener(this, 0));
        binding.ivClear.setOnClickListener(new MachineTranslationClickListener(this, 1));
        binding.tvTranslation.setOnClickListener(new MachineTranslationClickListener(this, 2));
        binding.ivCopy.setOnClickListener(new MachineTranslationClickListener(this, 3));
        // The play button and the play-type button use MachineTranslationTask with indexes 0 and 1
        // instead of the click listener class.
        binding.ivPlay.setOnClickListener(new MachineTranslationTask(this, 0));
        binding.ivChange.setOnClickListener(new MachineTranslationClickListener(this, 4));
        binding.llLanguageIn.setOnClickListener(new MachineTranslationClickListener(this, 5));
        binding.llLanguageOut.setOnClickListener(new MachineTranslationClickListener(this, 6));
        binding.ivPlayType.setOnClickListener(new MachineTranslationTask(this, 1));
    }

    @Override
    public final void initViews() {
        l_2.M(getWindow());
        l_2.L(getWindow(), true);
        // The translate button starts in the unselected state each time the views are initialised.
        binding.tvTranslation.setSelected(false);
        // The input field gets a text watcher built from this activity with code 15.
        binding.etInputText.addTextChangedListener(new l2_2(MachineTranslationActivity.this, 15));
    }

    //========================================================<Popup-related>===========================================================
    /**
     * Displays a language selection popup window.
     *
     * @param anchor The view to which the popup will be anchored
     * @param dir    The language direction (source or target)
     */
    public final void showLanguagePopup(View anchor, LangDirection dir) {
        // Create popup view
        BubbleLayout contentView = (BubbleLayout) LayoutInflater
                .from(MachineTranslationActivity.this)
                .inflate(R.layout.popup_select, null);

        // Create and configure popup window
        PopupWindow popup = PopupWindowFactory.createPopupWindow(MachineTranslationActivity.this, contentView);

        // Initialize RecyclerView
        RecyclerView rv = contentView.findViewById(R.id.rv_content);
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                MachineTranslationActivity.this);
        // A new adapter of type 12 and a new popup are built on every call, so no list state
        // carries over between openings.
        MultiTypeAdapter adapter = new MultiTypeAdapter(12);

        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);

        // Configure language list
        ArrayList<LanguageListItem> list = LangNameHelper.getLangList();
        // Only SRC reads sourceLang; OUT and any other direction read targetLang.
        final String selectedLang = (dir == LangDirection.SRC)
                ? sourceLang : targetLang;

        // Mark selected language
        for (LanguageListItem item : list) {
            // Each item's flag is set to true or false explicitly. If the current code matches no
            // item, no row is marked. getLang must not return null, or equals throws.
            item.setIsSelect(item.getLang().equals(selectedLang));
        }

        // Set data and click handler
        adapter.setItems(list);
        // The handler receives this activity, the popup and the direction with code 9. The same
        // method can therefore serve both the source list and the target list.
        adapter.payload = new ActionHolder(
                MachineTranslationActivity.this,
                popup,
                dir,
                9
        );

        // calculate popup location
        int[] location = new int[2];
        // getLocationInWindow gives coordinates relative to the window, which fits showAtLocation
        // with NO_GRAVITY below.
        anchor.getLocationInWindow(location);

        // Configure popup appearance
        BubbleLayout bubbleLayout = contentView;
        bubbleLayout.c();
        // OUT uses 65 dp and every other direction uses 12 dp. The value goes through d_2.dpToPx with
        // this activity before it reaches the bubble.
        float dp = (dir == LangDirection.OUT) ? 65.0F : 12.0F;
        bubbleLayout.d(
                d_2.dpToPx(
                        MachineTranslationActivity.this,
                        dp
                )
        );

        // show popup
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY,
                location[0],
                location[1] + anchor.getHeight());
    }

    //========================================================<Tool Methods>===========================================================
    /**
     * Updates the play icon and the audio output based on current settings
     */
    public final void updatePlayIcon() {
        ConfigHolder config = ConfigHolder.getInstance();
        // An absent "mt_play_type" value falls back to DEFAULT_PLAY_TYPE, so first use gets the
        // Bluetooth icon and route.
        int playType = config.getInt2(
                "mt_play_type",
                Constants.DEFAULT_PLAY_TYPE
        );

        // There are only two outcomes: the default value selects Bluetooth, and any other stored
        // number selects the speaker. The icon and the route always change together.
        if (playType == Constants.DEFAULT_PLAY_TYPE) {
            binding.ivPlayType.setImageResource(R.drawable.ai_ic_play_bt);
            DefaultConfigHolder.value.useBluetooth();
        } else {
            binding.ivPlayType.setImageResource(R.drawable.ai_ic_play_speaker);
            DefaultConfigHolder.value.useSpeaker();
        }
    }
}

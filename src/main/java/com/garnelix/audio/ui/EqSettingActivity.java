/*
 * Equalizer settings screen. It binds an EqualizerNewView, eight preset labels, and the back,
 * reset and rename icons. initData observes the device list and the connection status from
 * DeviceStatusViewModel2 through EqSettingObserver codes 0 and 1. The equalizer view's value
 * changes go to code 2 of the same observer class. The labels of the two custom presets are loaded
 * from SpUtil, with string resources as fallbacks. Every click goes to EqSettingClickListener, and
 * the integer code selects which view was clicked. One message dialog and one input dialog are
 * created with the activity and held for its whole lifetime.
 */
package com.garnelix.audio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;

import app.core2.ObjectHolder;
import app.dialog.InputDialogFragment;
import app.dialog.MessageDialogFragment;
import app.listeners.EqSettingClickListener;
import app.listeners.EqSettingObserver;
import app.viewmodel.DeviceStatusViewModel2;

import com.garnelix.audio.R;
import com.garnelix.audio.ui.base.BaseActivity;
import com.garnelix.audio.ui.customview.EqualizerNewView;
import com.selviro.lib.util.SpUtil;

import viewbinding.ViewBinding;

import y4.EqSettingBinding;

public class EqSettingActivity extends BaseActivity<EqSettingBinding> {
    public static final int DEFAULT_VALUE = 0;

    public DeviceStatusViewModel2 viewModel;
    /**
     * Both dialogs are final and built at construction time. Every show on this activity uses the
     * same two instances.
     */
    public final MessageDialogFragment messageDialog = new MessageDialogFragment();
    public final InputDialogFragment inputDialog = new InputDialogFragment();


    @Override
    public final ViewBinding createPresenter() {
        View view = getLayoutInflater().inflate(R.layout.activity_eq_setting, null, false);
        // There are twelve lookups, and only the first missing view is reported. If both
        // tv_balance and tv_voice_enhance are absent, the message names tv_balance.
        int id = R.id.equalizerView;
        EqualizerNewView equalizerView = ViewBindings.findChildViewById(view, R.id.equalizerView);
        if (equalizerView != null) {
            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(view, R.id.iv_arrow);
            if (ivArrow != null) {
                id = R.id.iv_edit_name;
                ImageView ivEditName = ViewBindings.findChildViewById(view, R.id.iv_edit_name);
                if (ivEditName != null) {
                    id = R.id.iv_reset;
                    ImageView ivReset = ViewBindings.findChildViewById(view, R.id.iv_reset);
                    if (ivReset != null) {
                        id = R.id.tv_balance;
                        TextView tvBalance = ViewBindings.findChildViewById(view, R.id.tv_balance);
                        if (tvBalance != null) {
                            id = R.id.tv_custom1;
                            TextView tvCustom1 = ViewBindings.findChildViewById(view, R.id.tv_custom1);
                            if (tvCustom1 != null) {
                                id = R.id.tv_custom2;
                                TextView tvCustom2 = ViewBindings.findChildViewById(view, R.id.tv_custom2);
                                if (tvCustom2 != null) {
                                    id = R.id.tv_dynamic_enhance;
                                    TextView tvDynamicEnhance = ViewBindings.findChildViewById(view, R.id.tv_dynamic_enhance);
                                    if (tvDynamicEnhance != null) {
                                        id = R.id.tv_high_frequency_enhance;
                                        TextView tvHighFrequencyEnhance = ViewBindings.findChildViewById(view, R.id.tv_high_frequency_enhance);
                                        if (tvHighFrequencyEnhance != null) {
                                            id = R.id.tv_low_frequency_enhance;
                                            TextView tvLowFrequencyEnhance = ViewBindings.findChildViewById(view, R.id.tv_low_frequency_enhance);
                                            if (tvLowFrequencyEnhance != null) {
                                                id = R.id.tv_original_sound;
                                                TextView tvOriginalSound = ViewBindings.findChildViewById(view, R.id.tv_original_sound);
                                                if (tvOriginalSound != null) {
                                                    id = R.id.tv_voice_enhance;
                                                    TextView tvVoiceEnhance = ViewBindings.findChildViewById(view, R.id.tv_voice_enhance);
                                                    if (tvVoiceEnhance != null) {
                                                        // Nine arguments are TextViews, so swapping two of
                                                        // them compiles and wires the wrong labels. The
                                                        // order must match the binding constructor.
                                                        return new EqSettingBinding((LinearLayout) view, equalizerView, ivArrow, ivEditName, ivReset,
                                                                tvBalance, tvCustom1, tvCustom2, tvDynamicEnhance, tvHighFrequencyEnhance,
                                                                tvLowFrequencyEnhance, tvOriginalSound, tvVoiceEnhance);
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
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void initData() {
        viewModel = new ObjectHolder(this).obtainViewModel(DeviceStatusViewModel2.class);
        // The device list observer uses code 0 and the connection status observer uses code 1.
        viewModel.getDeviceList().observe(this, new EqSettingObserver(this, 0));
        viewModel.getConnectionStatus().observe(this, new EqSettingObserver(this, 1));
    }


    @Override
    public final void initView() {

        // The stored names under eq_custom_name_1 and eq_custom_name_2 are read only here. If no
        // name is stored, the custom1 or custom2 string is used instead. A name saved later is not
        // reloaded by this method.
        String name1 = SpUtil.getInstance().getString("eq_custom_name_1", getString(R.string.custom1));
        String name2 = SpUtil.getInstance().getString("eq_custom_name_2", getString(R.string.custom2));
        binding.tvCustom1.setText(name1);
        binding.tvCustom2.setText(name2);
    }


    @Override
    public final void initListener() {

        // The click codes are 0 for back, 1 for reset and 2 for rename. Codes 3 to 8 are original,
        // low-frequency, voice, high-frequency, balance and dynamic enhance, and 9 and 10 are the
        // custom slots. Codes 1 and 2 are registered last. Each view has its own listener, so the
        // order of registration does not matter.
        binding.ivArrow.setOnClickListener(new EqSettingClickListener(this, 0));
        binding.tvOriginalSound.setOnClickListener(new EqSettingClickListener(this, 3));
        binding.tvLowFrequencyEnhance.setOnClickListener(new EqSettingClickListener(this, 4));
        binding.tvVoiceEnhance.setOnClickListener(new EqSettingClickListener(this, 5));
        binding.tvHighFrequencyEnhance.setOnClickListener(new EqSettingClickListener(this, 6));
        binding.tvBalance.setOnClickListener(new EqSettingClickListener(this, 7));
        binding.tvDynamicEnhance.setOnClickListener(new EqSettingClickListener(this, 8));
        binding.tvCustom1.setOnClickListener(new EqSettingClickListener(this, 9));
        binding.tvCustom2.setOnClickListener(new EqSettingClickListener(this, 10));
        // This code 2 belongs to EqSettingObserver and is separate from code 2 of
        // EqSettingClickListener.
        binding.equalizerView.setOnEqualizerValueChange(new EqSettingObserver(this, 2));
        binding.ivReset.setOnClickListener(new EqSettingClickListener(this, 1));
        binding.ivEditName.setOnClickListener(new EqSettingClickListener(this, 2));

    }

}

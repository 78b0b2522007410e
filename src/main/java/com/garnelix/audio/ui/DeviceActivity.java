package com.garnelix.audio.ui;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.c0_2;

import com.garnelix.audio.R;
import com.garnelix.audio.ui.base.BaseActivity;

import app.bluetooth.upgrade.DeviceModel;
import app.databinding.DeviceBinding;
import app.dialog.InputDialogFragment;
import app.dialog.MessageDialogFragment;
import app.dispatch2.ActionDispatcher;
import app.listeners.AiHomeClickListener;
import app.listeners.DeviceClickListener;
import app.listeners.DeviceLiveDataObserver;
import app.listeners.DeviceSwitchListener;
import app.viewmodel.DeviceInfoObserver;
import app.viewmodel.DeviceViewModel;
import provider.ModelProvider;
import q2.a_2;

/**
 * The current earbuds: name and picture, batteries, noise control and its level, two switches,
 * and the ways to EQ, key settings, firmware upgrade, more settings and the AI home. Closes on
 * disconnect.
 */
public class DeviceActivity extends BaseActivity<a_2> {
    public static final int DEFAULT_FLAG = 0;
    public DeviceBinding binding;
    public DeviceViewModel viewModel;
    public InputDialogFragment inputDialog;
    public MessageDialogFragment renameDialog;

    @Override
    public a_2 createPresenter() {
        View root = getLayoutInflater().inflate(R.layout.device_detail_activity, null, false);
        binding = new DeviceBinding(root,
                (TextView) root.findViewById(R.id.device_detail_name),
                (ImageView) root.findViewById(R.id.device_detail_image),
                (TextView) root.findViewById(R.id.device_detail_left_battery),
                (TextView) root.findViewById(R.id.device_detail_right_battery),
                (ImageView) root.findViewById(R.id.device_detail_case_battery_image),
                (TextView) root.findViewById(R.id.device_detail_case_battery),
                root.findViewById(R.id.device_detail_anc),
                root.findViewById(R.id.device_detail_pass),
                root.findViewById(R.id.device_detail_off),
                root.findViewById(R.id.device_detail_level_1),
                root.findViewById(R.id.device_detail_level_2),
                root.findViewById(R.id.device_detail_level_3),
                (CompoundButton) root.findViewById(R.id.device_detail_auto_switch),
                (CompoundButton) root.findViewById(R.id.device_detail_speak_switch));
        return binding;
    }

    @Override
    public void initView() {
        inputDialog = new InputDialogFragment();
        renameDialog = new MessageDialogFragment();
    }

    @Override
    public void initData() {
        viewModel = (DeviceViewModel) new ModelProvider(this).get(DeviceViewModel.class);
        DeviceViewModel vm = viewModel;
        DeviceModel repository = vm.repository;
        // The holders are created once per view model, together with the callback that fills them.
        if (vm.deviceInfo == null) {
            vm.deviceInfo = new c0_2();
            vm.connected = new c0_2();
            vm.batteryInfo = new c0_2();
            vm.settingsInfo = new c0_2();
            vm.modeInfo = new c0_2();
            vm.statusInfo = new c0_2();
            vm.volume = new c0_2();
            repository.setDeviceInfoCallback(new DeviceInfoObserver(vm, 7));
            repository.setConnectionCallback(new DeviceInfoObserver(vm, 0));
            repository.setLowLatencyCallback(new DeviceInfoObserver(vm, 3));
            repository.setAncModeCallback(new DeviceInfoObserver(vm, 4));
            repository.setWorkModeCallback(new DeviceInfoObserver(vm, 1));
            repository.setOneDragTwoCallback(new DeviceInfoObserver(vm, 6));
            repository.setAncGainCallback(new DeviceInfoObserver(vm, 2));
            repository.setTransparencyGainCallback(new DeviceInfoObserver(vm, 2));
        }
        vm.deviceInfo.observe(this, new DeviceLiveDataObserver(this, 0));
        vm.batteryInfo.observe(this, new DeviceLiveDataObserver(this, 1));
        vm.settingsInfo.observe(this, new DeviceLiveDataObserver(this, 2));
        vm.connected.observe(this, new DeviceLiveDataObserver(this, 3));
        vm.modeInfo.observe(this, new DeviceLiveDataObserver(this, 4));
        vm.statusInfo.observe(this, new DeviceLiveDataObserver(this, 5));
        // The level views are selected by the level number the device reports.
        vm.volume.observe(this, new ActionDispatcher(0, this));
        repository.getDeviceInfo();
        repository.requestDeviceInfo();
    }

    @Override
    public void initListener() {
        View root = binding.getRoot();
        root.findViewById(R.id.device_detail_back).setOnClickListener(new DeviceClickListener(this, 0));
        root.findViewById(R.id.device_detail_eq).setOnClickListener(new DeviceClickListener(this, 1));
        root.findViewById(R.id.device_detail_key).setOnClickListener(new DeviceClickListener(this, 2));
        root.findViewById(R.id.device_detail_firmware).setOnClickListener(new DeviceClickListener(this, 3));
        root.findViewById(R.id.device_detail_more).setOnClickListener(new DeviceClickListener(this, 4));
        root.findViewById(R.id.device_detail_ai).setOnClickListener(new AiHomeClickListener(0));
        root.findViewById(R.id.device_detail_edit_name).setOnClickListener(new DeviceClickListener(this, 5));
        binding.ancButton.setOnClickListener(new DeviceClickListener(this, 6));
        binding.offButton.setOnClickListener(new DeviceClickListener(this, 7));
        binding.passButton.setOnClickListener(new DeviceClickListener(this, 8));
        binding.modeView1.setOnClickListener(new DeviceClickListener(this, 9));
        binding.modeView2.setOnClickListener(new DeviceClickListener(this, 10));
        binding.modeView3.setOnClickListener(new DeviceClickListener(this, 11));
        binding.autoSwitch.setOnCheckedChangeListener(new DeviceSwitchListener(this, 0));
        binding.speakSwitch.setOnCheckedChangeListener(new DeviceSwitchListener(this, 1));
    }
}

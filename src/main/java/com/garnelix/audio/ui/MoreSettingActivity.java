/*
 * Shows a settings screen with back, rename, prompt-tone and reset-factory entries, and keeps it
 * in step with two view models. createPresenter inflates and binds the views. initData wires
 * status and connection data into observers. initListener attaches one click listener per entry,
 * each told apart by an int. The status and connection holders are created, and their repository
 * callbacks installed, only while the view model's holder is still null; showTipDialog shows a
 * one-button message through the renameDialog instance.
 */
package com.garnelix.audio.ui;

import app.bluetooth.upgrade.DeviceModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.viewbinding.ViewBindings;

import app.listeners.MoreSettingClickListener;
import app.listeners.MoreSettingObserver;

import com.garnelix.audio.R;
import com.garnelix.audio.ui.base.BaseActivity;
import com.hjq.shape.layout.ShapeFrameLayout;

import app.dialog.InputDialogFragment;
import app.dialog.MessageDialogFragment;
import app.dialog.PrivacyDialog;

import app.viewmodel.DeviceInfoObserver;
import app.viewmodel.DeviceViewModel;
import app.viewmodel.ViewEventHandler;
import app.viewmodel.StatusViewModel;

import provider.ModelProvider;

import viewbinding.ViewBinding;

import binding.MoreSettingBinding;

public class MoreSettingActivity extends BaseActivity<MoreSettingBinding> {
    public static final int DEFAULT_STATE = 0;
    /**
     * Each dialog is built once per activity instance and reused, so every later show goes through
     * the same fragment object.
     */
    public final MessageDialogFragment confirmDialog = new MessageDialogFragment();
    public final MessageDialogFragment renameDialog = new MessageDialogFragment();
    public final InputDialogFragment pickerDialog = new InputDialogFragment();
    public final PrivacyDialog resetDialog = new PrivacyDialog();
    public StatusViewModel viewModel;

    // Inflates the layout and binds its views; a missing view fails with its resource name.
    @Override
    public final ViewBinding createPresenter() {
        View view = getLayoutInflater().inflate(R.layout.activity_more_setting, null, false);
        // id is moved to each view's ID just before that view is looked up, so a null lookup makes
        // the exception name exactly that view; e.g. if fl_rename is absent the nested checks stop
        // with id = R.id.fl_rename.
        int id = R.id.fl_prompt_tone;
        ShapeFrameLayout flPromptTone = ViewBindings.findChildViewById(view, R.id.fl_prompt_tone);
        if (flPromptTone != null) {
            id = R.id.fl_rename;
            ShapeFrameLayout flRename = ViewBindings.findChildViewById(view, R.id.fl_rename);
            if (flRename != null) {
                id = R.id.fl_reset_factory;
                ShapeFrameLayout flResetFactory = ViewBindings.findChildViewById(view, R.id.fl_reset_factory);
                if (flResetFactory != null) {
                    id = R.id.iv_arrow;
                    ImageView ivArrow = ViewBindings.findChildViewById(view, R.id.iv_arrow);
                    if (ivArrow != null) {
                        // The root is cast to LinearLayout, so the layout's top element must be
                        // one.
                        return new MoreSettingBinding((LinearLayout) view, flPromptTone, flRename, flResetFactory,
                                ivArrow);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {

    }

    @Override
    public final void initData() {
        final StatusViewModel statusViewModel = (StatusViewModel) new ModelProvider(this).get(StatusViewModel.class);
        viewModel = statusViewModel;
        // The holder is created and the repository listener set only the first time; when this
        // view model already has a holder, initData only adds a new observer below.
        if (statusViewModel.status == null) {
            statusViewModel.status = new androidx.lifecycle.c0_2();
            final ViewEventHandler statusCallback = new ViewEventHandler(0, statusViewModel);
            statusViewModel.repository.setListener(statusCallback);
        }
        statusViewModel.status.observe(this, new MoreSettingObserver(this, 0));
        // The status request is made after the observer is attached, on every initData call,
        // whether or not the holder was new.
        viewModel.repository.requestStatus();
        final DeviceViewModel dvm = (DeviceViewModel) new ModelProvider(this).get(DeviceViewModel.class);
        // Same lazy pattern as status: the connection callback is registered and the current
        // connection pushed only when the holder is first made.
        if (dvm.connected == null) {
            dvm.connected = new androidx.lifecycle.c0_2();
            final DeviceInfoObserver deviceCallback = new DeviceInfoObserver(dvm, 0);
            final DeviceModel deviceModel = dvm.repository;
            deviceModel.setConnectionCallback(deviceCallback);
            deviceModel.notifyCurrentConnection();
        }
        dvm.connected.observe(this, new MoreSettingObserver(this, 1));
    }

    @Override
    public final void initListener() {
        binding.ivArrow.setOnClickListener(new MoreSettingClickListener(this, 0));
        binding.flRename.setOnClickListener(new MoreSettingClickListener(this, 1));
        binding.flPromptTone.setOnClickListener(new MoreSettingClickListener(this, 2));
        binding.flResetFactory.setOnClickListener(new MoreSettingClickListener(this, 3));
    }

    public static void showTipDialog(final MoreSettingActivity owner, String msg) {
        final MessageDialogFragment dialog = owner.renameDialog;
        // Returns without changes if the dialog is already up, so rapid calls never show it twice.
        if (dialog.isShowing()) return;
        dialog.title = owner.getString(R.string.tips);
        dialog.message = msg;
        dialog.showCancel = false;
        dialog.show(owner.getSupportFragmentManager(), owner.tag);
    }

}

package com.garnelix.audio.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnelix.audio.R;
import com.garnelix.audio.ui.base.BaseActivity;

import app.ai.adapter.MultiTypeAdapter;
import app.core.CallbackDispatcher;
import app.device.BluetoothManager;
import app.dialog.LoadingDialogFragment;
import app.listeners.ActionClickListener;
import app.listeners.DeviceListObserver;
import app.viewmodel.ListenerViewModel;
import provider.ModelProvider;
import q2.a_2;

/**
 * Scans for nearby earbuds and lists them; picking one connects it and closes the screen with
 * result 1. The scan stops when the view model is cleared.
 */
public class DeviceScanActivity extends BaseActivity<a_2> {
    public static final int DEFAULT_STATE = 0;
    public static final int FLAGS = 0;
    public MultiTypeAdapter deviceAdapter;
    public LoadingDialogFragment loadingDialog;
    public LoadingDialogFragment progressDialog;
    public ListenerViewModel viewModel;
    private View root;

    @Override
    public a_2 createPresenter() {
        root = getLayoutInflater().inflate(R.layout.device_scan_activity, null, false);
        return () -> root;
    }

    @Override
    public void initView() {
        // Mode 1 lists DeviceListItem rows; a tap connects through DeviceListObserver.
        deviceAdapter = new MultiTypeAdapter(1);
        RecyclerView list = root.findViewById(R.id.device_scan_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(deviceAdapter);
        loadingDialog = new LoadingDialogFragment();
        progressDialog = loadingDialog;
    }

    @Override
    public void initData() {
        viewModel = (ListenerViewModel) new ModelProvider(this).get(ListenerViewModel.class);
        DeviceListObserver observer = new DeviceListObserver(this);
        deviceAdapter.payload = observer;
        if (viewModel.deviceList == null) viewModel.deviceList = new androidx.lifecycle.c0_2();
        viewModel.deviceList.observe(this, observer);
        // The scan model hands its results to the view model that its listener targets.
        viewModel.listener.scanListener = new CallbackDispatcher(0, viewModel);
        BluetoothManager.scanListeners.add(viewModel.listener);
        viewModel.listener.bluetoothManager.startLeScan();
    }

    @Override
    public void initListener() {
        root.findViewById(R.id.device_scan_back).setOnClickListener(new ActionClickListener(0, this));
    }
}

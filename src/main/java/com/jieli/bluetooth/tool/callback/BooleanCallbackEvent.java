/*
 * Carries a target, a type code and one boolean, and replays them in one of two ways. onCallback
 * treats the target as a BluetoothDevice: type 0 goes to
 * RcspEventListenerManager.dispatchAuxStatusChange, and every other type goes to
 * TwsEventListenerHelper.dispatchBooleanEvent. enableTorch instead treats the target as a
 * TorchController and queues the boolean on its executor.
 */
package com.jieli.bluetooth.tool.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.interfaces.rcsp.callback.IRcspEventListener;
import com.jieli.bluetooth.interfaces.rcsp.callback.ITwsEventListener;

import futures.ResultCompleter;
import async.TorchListener;

import app.core.TaskRunnable;
import app.core.TorchController;

/**
 * Boolean类型回调事件
 */
public final class BooleanCallbackEvent implements CbBasicHelper.ICallbackHandler, TorchListener {
    private final int type;
    private final Object target;
    private final boolean enabled;

    public BooleanCallbackEvent(Object target, int type, boolean inQuiring) {
        this.type = type;
        this.target = target;
        this.enabled = inQuiring;
    }

    @Override
    public void onCallback(Object o) {
        int t = type;
        boolean inQuiring = enabled;
        Object target = this.target;
        switch (t) {
            case 0:
                RcspEventListenerManager.dispatchAuxStatusChange((BluetoothDevice)target, inQuiring, (IRcspEventListener) o);return;
            default:
                TwsEventListenerHelper.dispatchBooleanEvent((BluetoothDevice)target, inQuiring, (ITwsEventListener)o);return;
        }
    }

    @Override
    public String enableTorch(ResultCompleter torchConsumer) {
        TorchController controller = (TorchController)target;
        boolean enable = enabled;
        // The TaskRunnable with code 0 runs later on the executor, so the returned text reports
        // the state requested at queue time, not a result.
        controller.executor.execute(new TaskRunnable(controller, torchConsumer, enable, 0));
        return "enableTorch: " + enable;
    }
}

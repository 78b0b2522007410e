/*
 * Runs one deferred call chosen by kind, carrying two untyped arguments and a flag that each
 * branch casts to the types it needs. Kind 2 hands a BLE send task to SendBleDataThread, kind 0
 * asks a TorchController to enable the torch, kind 1 notifies work listeners, and any other kind
 * passes a list to a FileBrowseManager.
 */
package app.core;

import com.jieli.bluetooth.interfaces.bluetooth.OnWriteDataCallback;
import com.jieli.bluetooth.tool.ble.SendBleDataThread;
import com.jieli.filebrowse.FileBrowseManager;

import java.util.Iterator;
import java.util.List;

import app.work.WorkSpecGeneration;
import futures.ResultCompleter;
import model.WorkListener;
import model.WorkProcessor;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;

    public TaskRunnable(Object first, Object second, boolean flag, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                SendBleDataThread.a((OnWriteDataCallback) first, (SendBleDataThread.BleSendTask) second, flag);
                return;
            case 1:
                WorkProcessor owner = (WorkProcessor) first;
                WorkSpecGeneration generation = (WorkSpecGeneration) second;
                boolean value = flag;
                // Listeners are called while holding owner.lock, so code that synchronizes on that
                // lock cannot change the list during the loop, and a slow listener delays that
                // code.
                synchronized (owner.lock) {
                    Iterator it = owner.listeners.iterator();
                    while (it.hasNext()) {
                        ((WorkListener) it.next()).onFinished(generation, value);
                    }
                }
                return;
            case 0:
                ((TorchController) first).enableTorch((ResultCompleter) second, flag);
                return;
            default:
                ((FileBrowseManager) first).a((List) second, flag);
                return;
        }
    }
}

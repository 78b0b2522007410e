/*
 * Runnable that does one of three jobs picked by mode, so a single class can be posted to a
 * handler for each. Modes 0 and 1 read the EQ entry for a device tag and index from the app
 * database and pass it to an EqInfoCallback, or report failure when none exists. They differ only
 * in where the database comes from. The four-argument constructor fixes mode 2, which hands its
 * fields to a static RcspAuth method.
 */
package app.bluetooth.upgrade;

import android.bluetooth.BluetoothDevice;

import com.garnelix.audio.database.AppDatabase;
import com.garnelix.audio.database.entity.EqInfoEntity;
import com.jieli.jl_bt_ota.impl.RcspAuth;

public final class EqLoadTask implements Runnable {
    public final int mode;
    public final Object target;
    public final String tag;
    public final int index;
    public final Object payload;

    /**
     * The caller picks mode 0 or 1, and the target must match it; for mode 0 it must be an
     * EqModelImpl, or run throws ClassCastException.
     */
    public EqLoadTask(DeviceController target, String tag, int index, EqInfoCallback payload, int mode) {
        this.mode = mode;
        this.target = target;
        this.tag = tag;
        this.index = index;
        this.payload = payload;
    }

    public EqLoadTask(RcspAuth rcspAuth, BluetoothDevice bluetoothDevice, int i, String str) {
        this.mode = 2;
        this.target = rcspAuth;
        this.payload = bluetoothDevice;
        this.index = i;
        this.tag = str;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                EqModelImpl eqModelImpl = (EqModelImpl) this.target;
                String str = this.tag;
                int i = this.index;
                EqInfoCallback eqInfoCallback = (EqInfoCallback) this.payload;
                // Runs on the thread the task is posted to; EqModelImpl posts it to its background
                // handler, which keeps this query off the main thread.
                EqInfoEntity eqInfo = eqModelImpl.database.eqInfoDao().getEqInfo(str, i);
                if (eqInfo != null) {
                    eqInfoCallback.onSuccess(eqInfo);
                } else {
                    eqInfoCallback.onFail();
                }
                break;
            case 1:
                android.support.v4.media.l_2 controller = (android.support.v4.media.l_2) this.target;
                String str2 = this.tag;
                int i2 = this.index;
                EqInfoCallback eqInfoCallback2 = (EqInfoCallback) this.payload;
                EqInfoEntity eqInfo2 = ((AppDatabase) controller.f).eqInfoDao().getEqInfo(str2, i2);
                if (eqInfo2 != null) {
                    eqInfoCallback2.onSuccess(eqInfo2);
                } else {
                    eqInfoCallback2.onFail();
                }
                break;
            default:
                RcspAuth.d((RcspAuth) this.target, (BluetoothDevice) this.payload, this.index, this.tag);
                break;
        }
    }
}

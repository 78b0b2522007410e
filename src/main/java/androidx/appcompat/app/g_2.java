package androidx.appcompat.app;

import com.garnelix.audio.data.CommonEqInfo;
import com.garnelix.audio.database.entity.EqInfoEntity;

import java.util.List;

import app.bluetooth.upgrade.EqInfoCallback;
import app.bluetooth.upgrade.EqModelImpl;
import app.device.RcspEventDispatcher;
import app.viewmodel.ViewEventHandler;
import eq.EqSpKeys;

/**
 * Receives a saved custom EQ curve of slot index. Kind 5 (owner EqModelImpl): the curve is sent
 * to the earbuds. Kind 6 (owner the JieLi EQ event
 * dispatcher): the curve is shown and re-applied on the earbuds. A slot never saved is a flat curve.
 */
public final class g_2 implements EqInfoCallback {
    public final int index;
    public final int kind;
    public final Object owner;

    public g_2(int index, int kind, Object owner) {
        this.index = index;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onSuccess(EqInfoEntity entity) {
        List<Integer> freqList = entity.getFreq();
        int[] freq = new int[freqList.size()];
        for (int i = 0; i < freq.length; i++) {
            freq[i] = freqList.get(i);
        }
        List<Float> gainList = entity.getGain();
        float[] gain = new float[gainList.size()];
        for (int i = 0; i < gain.length; i++) {
            gain[i] = gainList.get(i);
        }
        apply(freq, gain);
    }

    @Override
    public void onFail() {
        apply(EqSpKeys.DEFAULT_FREQ.clone(), new float[EqSpKeys.DEFAULT_FREQ.length]);
    }

    private void apply(int[] freq, float[] gain) {
        if (kind == 5) {
            ((EqModelImpl) owner).sendEqToDevice(index, freq, gain);
            return;
        }
        android.support.v4.media.l_2 controller = (android.support.v4.media.l_2) ((RcspEventDispatcher) owner).owner;
        CommonEqInfo info = new CommonEqInfo();
        info.setIndex(index);
        info.setFreq(freq);
        info.setGain(gain);
        if (controller.c != null) {
            ((ViewEventHandler) controller.c).a(info);
        }
        controller.sendEqToDevice(index, freq, gain);
    }
}

/*
 * Runnable whose fields are typed Object so that three unrelated jobs can share them, with run
 * casting each field back according to mode. In modes 0 and 1 the fields carry a device tag, a
 * preset index and the frequency and gain arrays, which become one EqInfoEntity added through the
 * EQ DAO. The two database modes differ only in where the database comes from. In mode 2 the
 * fields carry an activity and two lists for the selection dialog.
 */
package app.bluetooth.upgrade;

import android.app.Activity;

import com.garnelix.audio.database.AppDatabase;
import com.garnelix.audio.database.entity.EqInfoEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import app.callback.CallbackDispatcher;
import app.dialog.SelectionDialog;
import app.selection.SelectionHandler;

public final class EqSaveTask implements Runnable {
    public final int mode;
    public final Object target;
    /**
     * Holds the device tag in modes 0 and 1 and the Activity in mode 2; values and extra hold the
     * frequency and gain arrays, or the two lists.
     */
    public final Object label;
    public final int index;
    public final Object values;
    public final Object extra;

    /**
     * The arrays are kept by reference, so changing them before the task runs changes what is
     * saved.
     */
    public EqSaveTask(DeviceController target, String tag, int index, int[] freq, float[] gain, int mode) {
        this.mode = mode;
        this.target = target;
        this.label = tag;
        this.index = index;
        this.values = freq;
        this.extra = gain;
    }

    /**
     * Always mode 2; the index is passed on to the SelectionHandler.
     */
    public EqSaveTask(androidx.appcompat.widget.y_2 host, Activity activity, ArrayList mArrayList, List mList, int index) {
        this.mode = 2;
        this.target = host;
        this.label = activity;
        this.values = mArrayList;
        this.extra = mList;
        this.index = index;
    }

    @Override
    public final void run() {
        // modes 0 and 1 store a custom EQ preset, mode 2 opens the selection dialog
        switch (mode) {
            case 0:
                EqModelImpl eqModelImpl = (EqModelImpl) this.target;
                String tag = (String) this.label;
                int[] freq = (int[]) this.values;
                float[] gain = (float[]) this.extra;
                eqModelImpl.getClass();
                EqInfoEntity entity = new EqInfoEntity();
                entity.setDeviceTag(tag);
                entity.setCustomIndex(index);
                // The preset's name is its index as text, so index 2 is saved under the name 2.
                entity.setName(String.valueOf(index));
                // Frequencies are boxed into a List<Integer> and gains copied into a List<Float>,
                // both in array order, because the entity setters take lists.
                List<Integer> freqList = Arrays.stream(freq).boxed().collect(Collectors.toList());
                entity.setFreq(freqList);
                ArrayList<Float> arrayList = new ArrayList<>();
                for (float f : gain) {
                    arrayList.add(f);
                }
                entity.setGain(arrayList);
                // Runs on whatever thread the task is posted to; EqModelImpl posts it to its
                // background handler.
                eqModelImpl.database.eqInfoDao().addEqInfo(entity);
                break;
            case 1:
                android.support.v4.media.l_2 controller = (android.support.v4.media.l_2) this.target;
                String tag2 = (String) this.label;
                int[] freq2 = (int[]) this.values;
                float[] gain2 = (float[]) this.extra;
                controller.getClass();
                EqInfoEntity entity2 = new EqInfoEntity();
                entity2.setDeviceTag(tag2);
                entity2.setCustomIndex(index);
                entity2.setName(String.valueOf(index));
                List<Integer> freqList2 = Arrays.stream(freq2).boxed().collect(Collectors.toList());
                entity2.setFreq(freqList2);
                ArrayList<Float> arrayList2 = new ArrayList<>();
                for (float f2 : gain2) {
                    arrayList2.add(f2);
                }
                entity2.setGain(arrayList2);
                ((AppDatabase) controller.f).eqInfoDao().addEqInfo(entity2);
                break;
            default:
                androidx.appcompat.widget.y_2 host = (androidx.appcompat.widget.y_2) this.target;
                Activity activity = (Activity) this.label;
                ArrayList mArrayList = (ArrayList) this.values;
                List mList = (List) this.extra;
                host.getClass();
                // Showing a dialog needs a thread with a looper, normally the main thread, so this
                // mode must be posted there, unlike the database modes.
                SelectionDialog.show(activity, mArrayList, new CallbackDispatcher(8, host), new SelectionHandler(host, mList, index, mArrayList));
                break;
        }
    }
}

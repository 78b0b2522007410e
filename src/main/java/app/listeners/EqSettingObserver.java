/*
 * Updates the equalizer screen from observed data. With kind 0 it receives the current
 * CommonEqInfo and redraws the curve and the selection of each preset and custom button. With any
 * other kind it receives a Boolean and closes the activity when that value is false. For kind 0
 * the reported index is looked up among the DeviceCommand values to decide whether the curve is a
 * fixed preset or an editable custom one.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.garnelix.audio.data.CommonEqInfo;
import com.garnelix.audio.ui.EqSettingActivity;
import y4.EqSettingBinding;
import eq.DeviceCommand;
import widget.EqualizerValueListener;

public final class EqSettingObserver implements Observer, EqualizerValueListener {

    public final int kind;
    public final EqSettingActivity activity;

    public EqSettingObserver(EqSettingActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        EqSettingActivity activity = this.activity;
        switch (i) {
            case 0:
                CommonEqInfo commonEqInfo = (CommonEqInfo) obj;
                int defaultValue = EqSettingActivity.DEFAULT_VALUE;
                activity.getClass();
                // Selection is by raw index, e.g. 32 matches no preset, so the curve becomes
                // movable, rename and restore appear, and custom1View is selected. Note that 3
                // selects balanceView and 4 selects highFrequencyView, an order that differs from
                // the click kinds.
                int index = commonEqInfo.getIndex();
                DeviceCommand[] values = DeviceCommand.values();
                int length = values.length;
                DeviceCommand deviceCommand = null;
                int i2 = 0;
                // Linear scan over all DeviceCommand values for one whose getIndex equals the
                // reported index; the first match is kept, and deviceCommand stays null if none
                // matches.
                while (true) {
                    if (i2 >= length) {
                        break;
                    }
                    DeviceCommand deviceCommand2 = values[i2];
                    if (deviceCommand2.getIndex() == index) {
                        deviceCommand = deviceCommand2;
                        break;
                    }
                    i2++;
                }
                // an index outside the presets is a custom curve that can be edited
                boolean z = deviceCommand == null;
                ((EqSettingBinding) activity.presenter).eqView.setMove(z);
                ((EqSettingBinding) activity.presenter).eqView.setXAxialVal(commonEqInfo.getFreq());
                ((EqSettingBinding) activity.presenter).eqView.setDataVal(commonEqInfo.getGain());
                ((EqSettingBinding) activity.presenter).renameView.setVisibility(z ? 0 : 8);
                ((EqSettingBinding) activity.presenter).restoreView.setVisibility(z ? 0 : 8);
                ((EqSettingBinding) activity.presenter).originalSoundView.setSelected(index == 0);
                ((EqSettingBinding) activity.presenter).lowFrequencyView.setSelected(index == 1);
                ((EqSettingBinding) activity.presenter).voiceView.setSelected(index == 2);
                ((EqSettingBinding) activity.presenter).highFrequencyView.setSelected(index == 4);
                ((EqSettingBinding) activity.presenter).balanceView.setSelected(index == 3);
                ((EqSettingBinding) activity.presenter).dynamicView.setSelected(index == 5);
                ((EqSettingBinding) activity.presenter).custom1View.setSelected(index == 32);
                ((EqSettingBinding) activity.presenter).custom2View.setSelected(index == 33);
                return;
            default:
                // obj must be a non-null Boolean, because booleanValue() is called on it without a
                // check.
                Boolean bool = (Boolean) obj;
                int defaultValue2 = EqSettingActivity.DEFAULT_VALUE;
                activity.getClass();
                // Only false ends the screen; true changes nothing.
                if (!bool.booleanValue()) {
                    activity.finish();
                    return;
                }
                return;
        }
    }
}

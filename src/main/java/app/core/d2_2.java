package app.core;

import com.garnelix.audio.data.DeviceSide;
import com.garnelix.audio.ui.KeySettingActivity;

import java.util.List;

import app.dialog.ItemSelectListener;
import app.settings.ClickType;
import app.settings.KeyFunctionType;

/** Choice in the key function picker: the chosen function is set for that side's click on the earbuds. */
public final class d2_2 implements ItemSelectListener {
    public final KeySettingActivity activity;
    public final List<KeyFunctionType> functions;
    public final DeviceSide side;
    public final ClickType clickType;

    public d2_2(KeySettingActivity activity, List<KeyFunctionType> functions, DeviceSide side, ClickType clickType) {
        this.activity = activity;
        this.functions = functions;
        this.side = side;
        this.clickType = clickType;
    }

    @Override
    public void onItemSelected(int index, String name) {
        if (index < 0 || index >= functions.size()) {
            return;
        }
        activity.viewModel.deviceManager.applySetting(side, clickType, functions.get(index));
    }
}

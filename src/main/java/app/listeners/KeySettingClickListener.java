/*
 * Routes clicks on the key-setting screen by the action code given at construction. Code 0 closes
 * the screen. Codes 2 to 7 open the function picker for single click, double click, triple hit,
 * long press, four hit and five hit. Codes 1 and 9 select the right side, while 8 and any other
 * code select the left side. Selecting a side writes it into the activity's DeviceSideViewModel
 * before calling uiInfo.refresh() and updateSideSelection, so anything those calls trigger sees
 * the new side, which KeySettingObserver reads to choose which side's labels to show.
 */
package app.listeners;

import android.view.View;

import app.settings.ClickType;
import app.viewmodel.DeviceSideViewModel;

import com.garnelix.audio.data.DeviceSide;
import com.garnelix.audio.ui.KeySettingActivity;

public final class KeySettingClickListener implements View.OnClickListener {

    public final int action;
    public final KeySettingActivity activity;

    public KeySettingClickListener(KeySettingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0 -> {
                int state = KeySettingActivity.DEFAULT_FLAG;
                activity.finish();
            }
            case 1 -> {
                DeviceSideViewModel viewModel = activity.viewModel;
                DeviceSide current = viewModel.deviceSide;
                DeviceSide side = DeviceSide.RIGHT;
                // Tapping the side already selected does nothing, so no refresh or selection
                // update is issued.
                if (current != side) {
                    viewModel.deviceSide = side;
                    viewModel.uiInfo.refresh();
                    activity.updateSideSelection(side);
                }
            }
            // Codes 2 to 7 differ only in the ClickType passed to the picker.
            case 2 -> {
                int state = KeySettingActivity.DEFAULT_FLAG;
                activity.showFunctionPicker(ClickType.CLICK);
            }
            case 3 -> {
                int state = KeySettingActivity.DEFAULT_FLAG;
                activity.showFunctionPicker(ClickType.DOUBLE_CLICK);
            }
            case 4 -> {
                int state = KeySettingActivity.DEFAULT_FLAG;
                activity.showFunctionPicker(ClickType.TRIPLE_HIT);
            }
            case 5 -> {
                int state = KeySettingActivity.DEFAULT_FLAG;
                activity.showFunctionPicker(ClickType.LONG_PRESS);
            }
            case 6 -> {
                int state = KeySettingActivity.DEFAULT_FLAG;
                activity.showFunctionPicker(ClickType.FOUR_HIT);
            }
            case 7 -> {
                int state = KeySettingActivity.DEFAULT_FLAG;
                activity.showFunctionPicker(ClickType.FIVE_HIT);
            }
            // Mirror of code 1 for the left side.
            case 8 -> {
                DeviceSideViewModel viewModel = activity.viewModel;
                DeviceSide current = viewModel.deviceSide;
                DeviceSide side = DeviceSide.LEFT;
                if (current != side) {
                    viewModel.deviceSide = side;
                    viewModel.uiInfo.refresh();
                    activity.updateSideSelection(side);
                }
            }
            // Behaves the same as code 1 and selects the right side.
            case 9 -> {
                DeviceSideViewModel viewModel = activity.viewModel;
                DeviceSide current = viewModel.deviceSide;
                DeviceSide side = DeviceSide.RIGHT;
                if (current != side) {
                    viewModel.deviceSide = side;
                    viewModel.uiInfo.refresh();
                    activity.updateSideSelection(side);
                }
            }
            // Any code not listed above, including 10 or a negative value, selects the left side
            // like code 8.
            default -> {
                DeviceSideViewModel viewModel = activity.viewModel;
                DeviceSide current = viewModel.deviceSide;
                DeviceSide side = DeviceSide.LEFT;
                if (current != side) {
                    viewModel.deviceSide = side;
                    viewModel.uiInfo.refresh();
                    activity.updateSideSelection(side);
                }
            }
        }
    }
}

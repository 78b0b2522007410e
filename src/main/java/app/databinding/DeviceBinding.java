package app.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import viewbinding.ViewBinding;

/**
 * View binding of the earbud device screen (com.garnelix.audio.ui.DeviceActivity): name and image,
 * battery levels, noise-control buttons, three mode views and two switches. No code inflates that
 * screen's layout yet, so the views are handed in.
 */
public final class DeviceBinding implements ViewBinding {
    public final View rootView;
    public final TextView deviceNameText;
    public final ImageView deviceImage;
    public final TextView leftBatteryText;
    public final TextView rightBatteryText;
    public final ImageView caseBatteryImage;
    public final TextView caseBatteryText;
    public final View ancButton;
    public final View passButton;
    public final View offButton;
    public final View modeView1;
    public final View modeView2;
    public final View modeView3;
    public final CompoundButton autoSwitch;
    public final CompoundButton speakSwitch;

    public DeviceBinding(View rootView, TextView deviceNameText, ImageView deviceImage, TextView leftBatteryText,
                         TextView rightBatteryText, ImageView caseBatteryImage, TextView caseBatteryText, View ancButton,
                         View passButton, View offButton, View modeView1, View modeView2, View modeView3,
                         CompoundButton autoSwitch, CompoundButton speakSwitch) {
        this.rootView = rootView;
        this.deviceNameText = deviceNameText;
        this.deviceImage = deviceImage;
        this.leftBatteryText = leftBatteryText;
        this.rightBatteryText = rightBatteryText;
        this.caseBatteryImage = caseBatteryImage;
        this.caseBatteryText = caseBatteryText;
        this.ancButton = ancButton;
        this.passButton = passButton;
        this.offButton = offButton;
        this.modeView1 = modeView1;
        this.modeView2 = modeView2;
        this.modeView3 = modeView3;
        this.autoSwitch = autoSwitch;
        this.speakSwitch = speakSwitch;
    }

    public View getRoot() {
        return rootView;
    }

    /** The root view, under the name the screens' base activity asks for. */
    public View g() {
        return rootView;
    }
}

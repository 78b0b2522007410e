package com.garnelix.audio.ui;

import static com.garnelix.audio.ui.EarbudSteps.findText;
import static com.garnelix.audio.ui.EarbudSteps.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.galvozo.earbud.SppEarbud;
import com.garnelix.audio.R;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.impl.rcsp.RcspEarbud;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.databinding.DeviceBinding;
import product.DeviceStatus;

/**
 * The device page's own controls on both kinds of earbud, from the home page: name, picture and
 * batteries (also on the home row), noise control and its level, work mode, two phones, rename,
 * and the earbuds switching off.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceActivityTest {

    private static String text(View view) {
        return ((android.widget.TextView) view).getText().toString();
    }

    /** A user's tap on a switch (the page sends only what a touch changes). */
    private static void press(CompoundButton button) {
        button.setPressed(true);
        button.performClick();
        button.setPressed(false);
    }

    private static void rename(DeviceActivity device, String name) {
        device.findViewById(R.id.device_detail_edit_name).performClick();
        idle(0);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.tv_msg)).setText(name);
        input.findViewById(R.id.tv_confirm).performClick();
    }

    /** The home row of this earbud shows these batteries. */
    private static void rowShows(String name, String battery) {
        Earbuds.waitFor(() -> {
            View row = EarbudSteps.showRow(Earbuds.home.mDeviceFragment.binding.rvDeviceList, name);
            return row != null && findText((View) row.getParent(), battery) != null;
        });
    }

    @Test
    public void rcspEarbuds() {
        RcspEarbud earbud = Earbuds.rcsp();
        DeviceActivity device = Earbuds.page;
        DeviceBinding page = device.binding;
        assertEquals(earbud.name, text(page.deviceNameText));
        assertEquals(DeviceStatus.fromProductId(1).getImageResId(),
                shadowOf(page.deviceImage.getDrawable()).getCreatedFromResId());
        assertEquals("90%", text(page.leftBatteryText));
        rowShows(earbud.name, "90% | 90%");
        earbud.setBattery(40, 30, 20);
        idle(0);
        assertEquals("40%", text(page.leftBatteryText));
        assertEquals("30%", text(page.rightBatteryText));
        rowShows(earbud.name, "40% | 30%");

        page.ancButton.performClick();
        Earbuds.waitFor(() -> earbud.voiceMode == 1 && page.ancButton.isSelected() && !page.offButton.isSelected());
        page.modeView3.performClick();
        Earbuds.waitFor(() -> earbud.voiceModes.get(1).getLeftCurVal() == 60 && page.modeView3.isSelected());
        press(page.autoSwitch);
        Earbuds.waitFor(() -> earbud.workModel == 2);
        press(page.speakSwitch);
        Earbuds.waitFor(() -> earbud.oneDragTwo == 1);
        rename(device, "");
        assertEquals(device.getString(R.string.please_enter_name), ShadowToast.getTextOfLatestToast());
        rename(device, "Studio R");
        Earbuds.waitFor(() -> "Studio R".equals(earbud.name) && "Studio R".equals(text(page.deviceNameText)));

        // A page opened now shows what the earbuds report.
        DeviceBinding again = Robolectric.buildActivity(DeviceActivity.class).setup().get().binding;
        Earbuds.waitFor(() -> again.ancButton.isSelected() && again.modeView3.isSelected()
                && again.autoSwitch.isChecked() && again.speakSwitch.isChecked());

        page.passButton.performClick();
        Earbuds.waitFor(() -> earbud.voiceMode == 2 && page.passButton.isSelected() && !page.ancButton.isSelected());
        page.modeView2.performClick();
        Earbuds.waitFor(() -> earbud.voiceModes.get(2).getLeftCurVal() == 50 && page.modeView2.isSelected());
        DeviceBinding pass = Robolectric.buildActivity(DeviceActivity.class).setup().get().binding;
        Earbuds.waitFor(() -> pass.passButton.isSelected() && pass.modeView2.isSelected());

        RCSPController.getInstance().disconnectDevice(RCSPController.getInstance().getUsingDevice());
        Earbuds.waitFor(device::isFinishing);
        rowShows("Studio R", device.getString(R.string.device_disconnected));
    }

    @Test
    public void sppEarbuds() throws Exception {
        SppEarbud earbud = Earbuds.spp();
        DeviceActivity device = Earbuds.page;
        DeviceBinding page = device.binding;
        String name = earbud.name;
        assertEquals(name, text(page.deviceNameText));
        assertEquals(DeviceStatus.fromProductId(2).getImageResId(),
                shadowOf(page.deviceImage.getDrawable()).getCreatedFromResId());
        // A single-battery model: one level.
        Earbuds.waitFor(() -> "90%".equals(text(page.caseBatteryText)));
        earbud.setPower(40, 30, 20);
        Earbuds.waitFor(() -> "40%".equals(text(page.caseBatteryText)));
        rowShows(name, "40%");

        page.ancButton.performClick();
        Earbuds.waitFor(() -> earbud.noiseMode == 1 && page.ancButton.isSelected() && !page.offButton.isSelected());
        page.modeView3.performClick();
        Earbuds.waitFor(() -> earbud.noiseLevel == 2 && page.modeView3.isSelected());
        press(page.autoSwitch);
        Earbuds.waitFor(() -> earbud.workMode == 1);
        press(page.speakSwitch);
        Earbuds.waitFor(() -> earbud.oneDragTwo == 1);
        rename(device, "Studio");
        Earbuds.waitFor(() -> "Studio".equals(earbud.name) && "Studio".equals(text(page.deviceNameText)));

        DeviceBinding again = Robolectric.buildActivity(DeviceActivity.class).setup().get().binding;
        Earbuds.waitFor(() -> again.ancButton.isSelected() && again.modeView3.isSelected()
                && again.autoSwitch.isChecked() && again.speakSwitch.isChecked());

        page.passButton.performClick();
        Earbuds.waitFor(() -> earbud.noiseMode == 2 && page.passButton.isSelected() && !page.ancButton.isSelected());
        Earbuds.waitFor(page.modeView1::isSelected); // the earbuds' transparency level, not the ANC level
        page.modeView2.performClick();
        Earbuds.waitFor(() -> earbud.transparencyLevel == 1 && page.modeView2.isSelected());
        DeviceBinding pass = Robolectric.buildActivity(DeviceActivity.class).setup().get().binding;
        Earbuds.waitFor(() -> pass.passButton.isSelected() && pass.modeView2.isSelected());

        earbud.close();
        Earbuds.waitFor(device::isFinishing);
    }
}

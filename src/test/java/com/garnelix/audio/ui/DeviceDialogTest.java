package com.garnelix.audio.ui;

import static com.garnelix.audio.ui.EarbudSteps.findText;
import static com.garnelix.audio.ui.EarbudSteps.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.garnelix.audio.R;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.selviro.lib.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialog.DeviceDialog;
import device.DeviceManagerHolder;

/** The pop-up that offers a nearby earbud on the home page, with the mine page's automatic pop-up switch. */
@RunWith(RobolectricTestRunner.class)
public class DeviceDialogTest {

    /** The mine page's automatic pop-up switch, tapped; then back to the device list page. */
    private static void tapAutoPopup(HomeActivity home) {
        home.mBinding.bottomNavigationView.findViewById(R.id.menu_mine).performClick();
        idle(0);
        Switch popup = (Switch) findText(home.mMineFragment.getView(), home.getString(R.string.mine_auto_popup));
        popup.setPressed(true);
        popup.performClick();
        popup.setPressed(false);
        home.mBinding.bottomNavigationView.findViewById(R.id.menu_device).performClick();
        idle(0);
    }

    @Test
    public void aNearbyEarbudPopsUpOnlyWithAutomaticPopUpAndConnectsFromIt() {
        // A fresh phone: no earbud of an earlier test is the current one (the device manager is a static of the app).
        DeviceManagerHolder.INSTANCE.currentAddress = null;
        EarbudSteps.phone(true);
        SpUtil.getInstance().putInt("auto_popup_state", 0);
        HomeActivity home = EarbudSteps.startHome();
        DeviceDialog dialog = home.mDeviceFragment.scanDialog;

        // Off (the default): an earbud heard by the scan screen's scan pops nothing up at home.
        DeviceScanActivity scan = EarbudSteps.openScan(home);
        EarbudSteps.advertise(EarbudSteps.addresses(), 1, "Pop Buds Off");
        scan.finish();
        idle(0);
        assertFalse(dialog.isShowing());

        // On: the home page scans, and a nearby earbud pops up with its name and picture.
        tapAutoPopup(home);
        assertEquals(1, SpUtil.getInstance().getInt("auto_popup_state", 0));
        String[] first = EarbudSteps.addresses();
        EarbudSteps.advertise(first, 1, "Pop Buds");
        assertTrue(dialog.isShowing());
        View view = dialog.getDialog().getWindow().getDecorView();
        assertEquals("Pop Buds", ((TextView) view.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(R.drawable.ic_earbuds,
                shadowOf(((ImageView) view.findViewById(R.id.iv_device)).getDrawable()).getCreatedFromResId());

        // Cancel: the same earbud doesn't pop up again for a while.
        view.findViewById(R.id.iv_cancel).performClick();
        idle(0);
        assertFalse(dialog.isShowing());
        EarbudSteps.advertise(first, 1, "Pop Buds");
        assertFalse(dialog.isShowing());

        // Another earbud pops up; connect links it and opens its device page.
        String[] second = EarbudSteps.addresses();
        EarbudSteps.advertise(second, 1, "Pop Buds Two");
        assertTrue(dialog.isShowing());
        dialog.getDialog().getWindow().getDecorView().findViewById(R.id.tv_connect).performClick();
        idle(600);
        assertFalse(dialog.isShowing());
        assertEquals(second[1], RCSPController.getInstance().getUsingDevice().getAddress());
        DeviceActivity device = EarbudSteps.devicePage(home);
        assertEquals("Pop Buds Two", device.binding.deviceNameText.getText().toString());

        // Off again on the mine page: nothing pops up.
        RCSPController.getInstance().disconnectDevice(RCSPController.getInstance().getUsingDevice());
        idle(0);
        tapAutoPopup(home);
        assertEquals(0, SpUtil.getInstance().getInt("auto_popup_state", 0));
        scan = EarbudSteps.openScan(home);
        EarbudSteps.advertise(EarbudSteps.addresses(), 1, "Pop Buds Three");
        scan.finish();
        idle(0);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void automaticPopUpTurnsOffWithBluetoothOff() {
        EarbudSteps.phone(false);
        SpUtil.getInstance().putInt("auto_popup_state", 1);
        tapAutoPopup(EarbudSteps.startHome());
        assertEquals(0, SpUtil.getInstance().getInt("auto_popup_state", 0));
    }
}

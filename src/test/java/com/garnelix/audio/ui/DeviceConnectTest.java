package com.garnelix.audio.ui;

import static com.garnelix.audio.ui.EarbudSteps.findText;
import static com.garnelix.audio.ui.EarbudSteps.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnelix.audio.R;
import com.jieli.bluetooth.impl.rcsp.RcspEarbud;
import com.selviro.ai.ui.AIHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Finding and connecting earbuds from the home page, their device page and its AI entry. */
@RunWith(RobolectricTestRunner.class)
public class DeviceConnectTest {

    @Test
    public void twoEarbudsAreFoundOneConnectsAndItsRowOpensItsDevicePage() {
        EarbudSteps.phone(false);
        RcspEarbud.get().setBattery(70, 60, 50);
        HomeActivity home = EarbudSteps.startHome();

        // Bluetooth off: the add icon asks to turn it on and opens nothing.
        home.mDeviceFragment.binding.ivAddDevice.performClick();
        idle(0);
        View dialog = home.mDeviceFragment.tipDialog.getDialog().getWindow().getDecorView();
        assertEquals(home.getString(R.string.please_open_bluetooth),
                ((TextView) dialog.findViewById(R.id.tv_msg_title)).getText().toString());
        assertNull(shadowOf(home).getNextStartedActivity());
        dialog.findViewById(R.id.tv_cancel).performClick();
        idle(0);

        EarbudSteps.bluetooth(true);
        DeviceScanActivity scan = EarbudSteps.openScan(home);
        String[] rcsp = EarbudSteps.addresses();
        EarbudSteps.advertise(rcsp, 1, "Buds One");
        EarbudSteps.advertise(EarbudSteps.addresses(), 2, "Buds Two");
        RecyclerView list = scan.findViewById(R.id.device_scan_list);
        assertNotNull(EarbudSteps.showRow(list, "Buds One"));
        assertNotNull(EarbudSteps.showRow(list, "Buds Two"));

        EarbudSteps.tapRow(list, "Buds One");
        assertTrue(scan.isFinishing());
        idle(600);
        View row = EarbudSteps.showRow(home.mDeviceFragment.binding.rvDeviceList, "Buds One");
        assertNotNull(row);
        assertNotNull(findText((View) row.getParent(), home.getString(R.string.device_connected)));

        EarbudSteps.tapRow(home.mDeviceFragment.binding.rvDeviceList, "Buds One");
        assertFalse(home.mDeviceFragment.loadingDialog.isShowing());
        DeviceActivity device = EarbudSteps.devicePage(home);
        assertEquals("Buds One", device.binding.deviceNameText.getText().toString());
        assertEquals("70%", device.binding.leftBatteryText.getText().toString());
        assertEquals("60%", device.binding.rightBatteryText.getText().toString());
    }

    @Test
    public void theDevicePagesAiEntryOpensTheAiHomeForTheEarbud() {
        EarbudSteps.phone(true);
        HomeActivity home = EarbudSteps.startHome();
        String[] rcsp = EarbudSteps.connectAndOpen(home, "Buds Three");
        DeviceActivity device = EarbudSteps.devicePage(home);

        device.findViewById(R.id.device_detail_ai).performClick();
        Intent ai = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AIHomeActivity.class.getName(), ai.getComponent().getClassName());
        assertEquals(rcsp[1], ai.getStringExtra("device_id"));
        assertEquals("LIC1", ai.getStringExtra("device_license"));
        assertEquals("1", ai.getStringExtra("brand_id"));
        assertEquals("1", ai.getStringExtra("product_id"));
    }
}

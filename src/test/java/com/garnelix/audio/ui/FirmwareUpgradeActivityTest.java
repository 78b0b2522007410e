package com.garnelix.audio.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.galvozo.earbud.SppEarbud;
import com.garnelix.audio.R;
import com.jieli.bluetooth.impl.rcsp.RcspEarbud;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import app.databinding.FirmwareUpgradeBinding;
import server.StandInServer;

/** Firmware upgrade from the device page: the offered version, the transfer to 100%, the earbuds holding the image. */
@RunWith(RobolectricTestRunner.class)
public class FirmwareUpgradeActivityTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Before
    public void resetServer() {
        StandInServer.reset();
    }

    private static FirmwareUpgradeActivity openFirmware() {
        DeviceActivity device = Earbuds.page;
        device.findViewById(R.id.device_detail_firmware).performClick();
        Intent intent = shadowOf(device).getNextStartedActivity();
        return Robolectric.buildActivity(FirmwareUpgradeActivity.class, intent).setup().visible().get();
    }

    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    /** The RCSP earbuds: the server offers 1.0.3 for their 1.0.0; its file goes over to them whole. */
    @Test
    public void rcspEarbudsTakeTheServersFirmware() throws Exception {
        RcspEarbud earbud = Earbuds.rcsp();
        FirmwareUpgradeActivity fw = openFirmware();
        FirmwareUpgradeBinding b = fw.mBinding;
        Earbuds.waitFor(() -> "1.0.3".equals(text(b.tvUpgradeVersion)));
        assertEquals("1.0.0", text(b.tvCurrentVersion));
        assertEquals(View.VISIBLE, b.llUpgradeTip.getVisibility());

        b.tvUpgradeNow.performClick();
        Earbuds.waitFor(() -> earbud.firmware != null && !fw.mUpgrading);
        assertEquals(100, b.piUpgrade.getProgress());
        assertEquals(fw.getString(R.string.latest_version), text(b.tvUpgradeTip));
        byte[] downloaded = Files.readAllBytes(new File(fw.getCacheDir(), "upgrade_1.0.3.ufw").toPath());
        assertEquals(4096, downloaded.length);
        assertArrayEquals(downloaded, earbud.firmware);
    }

    /** The SPP earbuds take the bundled image; once the copied file is gone the upgrade stops with a message. */
    @Test
    public void sppEarbudsTakeTheBundledFirmwareAndAMissingFileFails() throws Exception {
        SppEarbud earbud = Earbuds.spp();
        FirmwareUpgradeActivity fw = openFirmware();
        FirmwareUpgradeBinding b = fw.mBinding;
        Earbuds.waitFor(() -> "0.0.8".equals(text(b.tvUpgradeVersion)) && "1.0.0".equals(text(b.tvCurrentVersion)));

        b.tvUpgradeNow.performClick();
        Earbuds.waitFor(() -> earbud.firmware != null && !fw.mUpgrading);
        assertEquals(100, b.piUpgrade.getProgress());
        byte[] bundled;
        try (InputStream in = fw.getAssets().open("update_earbuds.fot")) {
            bundled = in.readAllBytes();
        }
        assertArrayEquals(bundled, earbud.firmware);

        FirmwareUpgradeActivity again = openFirmware();
        Earbuds.waitFor(() -> "0.0.8".equals(text(again.mBinding.tvUpgradeVersion)));
        new File(fw.getFilesDir(), "update_earbuds.fot").delete();
        again.mBinding.tvUpgradeNow.performClick();
        Earbuds.waitFor(() -> again.mBinding.tvErrorTip.getVisibility() == View.VISIBLE);
        assertEquals(fw.getString(R.string.upgrade_download_failed), text(again.mBinding.tvErrorTip));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}

package com.selviro.ai.ui;

import static com.garnelix.audio.ui.EarbudSteps.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.view.View;
import android.widget.TextView;

import com.garnelix.audio.R;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import app.config.AuthManagerHolder;
import server.StandInServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The AI home, opened from a connected earbud's device page: its entries and the checks before each feature. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AiHomeSteps.Adapter.class)
public class AIHomeActivityTest {

    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    @Before
    public void reset() {
        StandInServer.reset();
    }

    @Test
    public void eachFeatureChecksPermissionsTheEarbudAndTheLicenceWhichIsRefused() {
        AIHomeActivity ai = AiHomeSteps.open("Buds AI");
        String mac = AuthManagerHolder.INSTANCE.deviceId;
        assertEquals("Buds AI", ai.binding.tvDeviceName.getText().toString());
        assertTrue(ai.binding.llDevice.isShown());
        View[] entries = {ai.binding.btMt, ai.binding.btCt, ai.binding.btVt, ai.binding.btSi, ai.binding.btFreeTalk,
                ai.binding.llAiChat, ai.binding.llAiDraw, ai.binding.llAiDeepseek, ai.binding.llRecordSummary};
        for (View entry : entries) {
            assertTrue(entry.isShown());
        }
        // Call translation comes with a licence that includes it.
        assertEquals(View.GONE, ai.binding.llCallTranslation.getVisibility());
        // Opening, the home asks the licence server about the earbud, which refuses.
        refusal(ai, mac);

        // A second pair is connected too; picked in the device picker, it becomes the current earbud.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice other = adapter.getRemoteDevice("A0:16:00:00:7F:02");
        shadowOf(other).setName("Buds Two");
        shadowOf(other).setConnected(true);
        shadowOf(adapter).setBondedDevices(new HashSet<>(Arrays.asList(adapter.getRemoteDevice(mac), other)));
        ai.binding.llDevice.performClick();
        idle();
        View picker = ai.aiDialog.getDialog().getWindow().getDecorView();
        assertNotNull(findText(picker, "Buds AI"));
        findText(picker, "Buds Two").performClick();
        idle();
        assertEquals("Buds Two", ai.binding.tvDeviceName.getText().toString());
        mac = other.getAddress();

        // Without the microphone the user is asked for it; with it and without the earbud as the
        // audio output, told to use the earbuds; neither reaches the licence server.
        ai.binding.btVt.performClick();
        idle();
        assertEquals(ai.getString(R.string.voice_assistant_permission_prompt), message(ai.permissionRequestDialog.getDialog()));
        ai.permissionRequestDialog.getDialog().findViewById(R.id.tv_cancel).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ai.binding.btVt.performClick();
        idle();
        assertEquals(ai.getString(R.string.use_earphone_tip), ShadowToast.getTextOfLatestToast());
        assertEquals(2, StandInServer.licenceChecks().size());

        // With the earbud as the output, each feature asks the licence server for this earbud,
        // which refuses: the user sees the refusal and no feature opens.
        AiHomeSteps.audioOutput();
        for (View entry : entries) {
            entry.performClick();
            refusal(ai, mac);
            assertNull(shadowOf(ai).getNextStartedActivity());
        }
        List<StandInServer.Received> checks = StandInServer.licenceChecks();
        assertEquals(2 + 2 * entries.length, checks.size());
        for (StandInServer.Received check : checks.subList(2, checks.size())) {
            assertEquals(mac, check.field("mac"));
        }
        assertEquals("/web.php/tranplugV2/checkMacActivation", checks.get(0).path);
        assertEquals("/web.php/tranplugV2/bindLicense", checks.get(1).path);
    }

    /** The refusal of the earbud's activation shows; the user closes it. */
    private static void refusal(AIHomeActivity ai, String mac) {
        HostPart.await("the refusal", () -> ai.authDialog.getDialog() != null && ai.authDialog.getDialog().isShowing());
        String shown = message(ai.authDialog.getDialog());
        assertTrue(shown, shown.startsWith(ai.getString(R.string.auth_fail) + "（1）"));
        assertTrue(shown, shown.contains(mac));
        ai.authDialog.getDialog().findViewById(R.id.tv_ok).performClick();
        idle();
    }

    private static String message(Dialog dialog) {
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString();
    }

    private static void idle() {
        HostPart.await("the main looper", () -> true);
    }
}

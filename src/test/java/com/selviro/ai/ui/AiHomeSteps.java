package com.selviro.ai.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import com.garnelix.audio.R;
import com.garnelix.audio.ui.DeviceActivity;
import com.garnelix.audio.ui.EarbudSteps;
import com.garnelix.audio.ui.HomeActivity;

import java.util.Collections;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.ShadowBluetoothAdapter;

/**
 * The way from the start to the AI home with a connected RCSP earbud (its stand-in), as a user goes:
 * the home list, the earbud's device page, its AI entry. The phone's part: the earbud is bonded and
 * connected (the adapter's hidden connection state, which {@link Adapter} plays; a test class using
 * these steps declares it with {@code @Config(shadows = AiHomeSteps.Adapter.class)}), and, once a
 * test calls {@link #audioOutput()}, the earbud is the phone's audio output.
 */
public final class AiHomeSteps {
    private AiHomeSteps() {
    }

    /** Robolectric's adapter with the connection state that BluetoothAdapter keeps hidden (2 = connected). */
    @Implements(BluetoothAdapter.class)
    public static class Adapter extends ShadowBluetoothAdapter {
        public int connectionState;

        @Implementation
        protected int getConnectionState() {
            return connectionState;
        }
    }

    /**
     * From the start: an RCSP earbud by this name connects from the home list, its device page
     * opens, the phone has it bonded and connected, and the page's AI entry opens the AI home.
     * Returns the AI home; its earbud's classic address is {@code AuthManagerHolder.INSTANCE.deviceId}.
     */
    public static AIHomeActivity open(String name) {
        EarbudSteps.phone(true);
        HomeActivity home = EarbudSteps.startHome();
        String mac = EarbudSteps.connectAndOpen(home, name)[1];
        DeviceActivity device = EarbudSteps.devicePage(home);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice earbud = adapter.getRemoteDevice(mac);
        shadowOf(earbud).setName(name);
        shadowOf(earbud).setConnected(true);
        shadowOf(adapter).setBondedDevices(Collections.singleton(earbud));
        ((Adapter) shadowOf(adapter)).connectionState = BluetoothAdapter.STATE_CONNECTED;

        device.findViewById(R.id.device_detail_ai).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AIHomeActivity.class.getName(), intent.getComponent().getClassName());
        AIHomeActivity ai = Robolectric.buildActivity(AIHomeActivity.class, intent).setup().visible().get();
        EarbudSteps.idle(100);
        return ai;
    }

    /** The earbud becomes the phone's audio output (A2DP). */
    public static void audioOutput() {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        shadowOf(audio).addOutputDevice(
                AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BLUETOOTH_A2DP).build(), false);
    }
}

package com.selviro.ai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import app.config.AppSettings;
import app.config.AuthManager;
import app.config.AuthManagerHolder;
import app.config.SettingsHolder;
import com.garnelix.audio.R;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.selviro.ai.FeatureAi;
import dialog.ConfirmDialogFragment;

import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The AI settings screen: the pickers' and switches' choices are saved and read back after a
 * restart, the version shows, and start authorisation acts once the voice permissions are held.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private Locale locale;

    @Before
    public void keepLocale() {
        locale = Locale.getDefault();
    }

    @After
    public void restoreDefaults() {
        Locale.setDefault(locale);
        AuthManager auth = AuthManagerHolder.INSTANCE;
        auth.deviceId = "";
        auth.license = "";
        auth.remainingCount = 0;
    }

    @Test
    public void choicesAreSavedAndReadBackAfterARestart() {
        // A licence for the device as AuthManager.saveLicense stores it: unlimited (2), so the
        // server type row shows.
        AuthManagerHolder.INSTANCE.setDeviceId("AA:BB:CC:DD:EE:FF");
        AuthManager.saveLicense(AuthManagerHolder.INSTANCE, "AA:BB:CC:DD:EE:FF", "LICENSE-1", 2, 1,
                System.currentTimeMillis() / 1000);

        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("V1.0.0", screen.binding.tvVersionName.getText().toString());
        assertEquals(View.VISIBLE, screen.binding.llServerType.getVisibility());

        pick(screen, screen.binding.llVoiceSpeed, screen.speedOptions, R.string.fast);
        assertEquals(screen.getString(R.string.fast), screen.binding.tvTtsSpeed.getText().toString());
        pick(screen, screen.binding.llBroadcastPreference, screen.voiceOutputOptions, R.string.earphone);
        assertEquals(screen.getString(R.string.earphone), screen.binding.tvBroadcastPreference.getText().toString());
        pick(screen, screen.binding.llServerType, screen.serverTypeOptions, R.string.server_type_china);
        assertEquals(screen.getString(R.string.server_type_china), screen.binding.tvServerType.getText().toString());
        tap(screen.binding.swAutomaticBroadcast);
        assertFalse(screen.binding.swAutomaticBroadcast.isChecked());
        pick(screen, screen.binding.llLanguageSelect, screen.languageOptions, R.string.language_select_french);

        // A restart: the settings in memory are gone, the start reads them back.
        AppSettings settings = SettingsHolder.instance;
        settings.appMode = 0;
        settings.sortOrder = 0;
        settings.serverType = 0;
        settings.autoPlay = true;
        FeatureAi.getInstance().init(RuntimeEnvironment.getApplication());

        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(again.getString(R.string.fast), again.binding.tvTtsSpeed.getText().toString());
        assertEquals(70, settings.appMode);
        assertEquals(again.getString(R.string.earphone), again.binding.tvBroadcastPreference.getText().toString());
        assertEquals(again.getString(R.string.server_type_china), again.binding.tvServerType.getText().toString());
        assertFalse(again.binding.swAutomaticBroadcast.isChecked());
        assertEquals(again.getString(R.string.language_select_french), again.binding.tvLanguage.getText().toString());
        assertEquals("V1.0.0", again.binding.tvVersionName.getText().toString());
    }

    @Test
    public void startAuthorisationWithThePermissionsHeldAsksForTheEarbuds() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT);
        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(View.VISIBLE, screen.binding.llStartAuth.getVisibility());

        screen.binding.llStartAuth.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ConfirmDialogFragment shown = screen.activationDialog;
        assertTrue(shown.isAdded());
        assertEquals(screen.getString(R.string.connect_tip), shown.message);
    }

    /** Opens a picker from its row, turns the wheel to the label and confirms. */
    private static void pick(SettingsActivity screen, View row, List options, int label) {
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = screen.tipDialog.getDialog().getWindow().getDecorView();
        OptionWheelLayout wheel = dialog.findViewById(R.id.wheel_option);
        wheel.getWheelView().setCurrentPosition(options.indexOf(screen.getString(label)));
        ((TextView) dialog.findViewById(R.id.tv_ok)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger down and up on the view, as a user's tap reaches it. */
    private static void tap(Switch view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5f, 5f, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}

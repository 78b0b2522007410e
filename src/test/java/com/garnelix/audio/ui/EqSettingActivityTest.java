package com.garnelix.audio.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.galvozo.earbud.SppEarbud;
import com.garnelix.audio.R;
import com.garnelix.audio.ui.customview.EqualizerNewView;
import com.jieli.bluetooth.impl.rcsp.RcspEarbud;
import com.selviro.lib.util.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import y4.EqSettingBinding;

/** The equalizer from the device page: a preset, then a custom curve dragged, renamed and reset. */
@RunWith(RobolectricTestRunner.class)
public class EqSettingActivityTest {

    @Before
    public void forgetCustomNames() {
        SpUtil.getInstance().putString("eq_custom_name_1", null);
    }

    private static EqSettingActivity openEq() {
        DeviceActivity device = Earbuds.page;
        device.findViewById(R.id.device_detail_eq).performClick();
        Intent intent = shadowOf(device).getNextStartedActivity();
        return Robolectric.buildActivity(EqSettingActivity.class, intent).setup().visible().get();
    }

    /** Picks bass boost, then custom 1: drags its first band up, renames it and resets it to flat. */
    private static void presetAndCustom(EqSettingActivity eq, BooleanSupplier idle, byte[][] deviceGains) {
        EqSettingBinding b = eq.binding;
        b.tvLowFrequencyEnhance.performClick();
        Earbuds.waitFor(() -> idle.getAsBoolean() && b.lowFrequencyView.isSelected());
        assertArrayEquals(new byte[]{6, 5, 4, 2, 0, 0, 0, 0, 0, 0}, deviceGains[0]);

        b.tvCustom1.performClick();
        Earbuds.waitFor(() -> idle.getAsBoolean() && b.custom1View.isSelected());
        assertEquals(0, b.renameView.getVisibility());

        EqualizerNewView view = b.equalizerView;
        float x = view.originX;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, view.bottomY - 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, view.bottomY - 18 * view.valueScale, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, view.bottomY - 18 * view.valueScale, 0));
        Earbuds.waitFor(() -> idle.getAsBoolean() && deviceGains[0][0] == 6);
        // A drag that starts below every column moves no band.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, view.bottomY + 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, view.bottomY - 1, 0));
        assertEquals(6f, view.values[0], 0f);

        b.ivEditName.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.tv_msg)).setText("");
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals(eq.getString(R.string.please_enter_name), ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.tv_msg)).setText("Deep");
        dialog.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Deep", ((TextView) eq.findViewById(R.id.tv_custom1)).getText().toString());

        b.ivReset.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        Earbuds.waitFor(() -> idle.getAsBoolean() && deviceGains[0][0] == 0);
        assertArrayEquals(new byte[10], deviceGains[0]);
        Earbuds.waitFor(() -> view.values[0] == 0);
        assertArrayEquals(new float[10], view.values, 0f);
        assertTrue(b.custom1View.isSelected());
    }

    @Test
    public void rcspEarbuds() {
        RcspEarbud earbud = Earbuds.rcsp();
        byte[][] gains = new byte[1][];
        presetAndCustom(openEq(), () -> {
            gains[0] = earbud.eq.getValue();
            return true;
        }, gains);
    }

    @Test
    public void sppEarbuds() throws Exception {
        SppEarbud earbud = Earbuds.spp();
        byte[][] gains = new byte[1][];
        presetAndCustom(openEq(), () -> {
            gains[0] = earbud.eqGains.clone();
            return true;
        }, gains);
    }
}

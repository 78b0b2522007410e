package com.garnelix.audio.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galvozo.earbud.SppEarbud;
import com.garnelix.audio.R;
import com.jieli.bluetooth.impl.rcsp.RcspEarbud;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.IntSupplier;
import java.util.function.Supplier;

/** More settings from the device page: rename (an empty name first), prompt-tone level set and read back, factory reset. */
@RunWith(RobolectricTestRunner.class)
public class MoreSettingActivityTest {

    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void settings(String product, Supplier<String> name, IntSupplier promptTone) {
        DeviceActivity device = Earbuds.page;
        device.findViewById(R.id.device_detail_more).performClick();
        Intent intent = shadowOf(device).getNextStartedActivity();
        MoreSettingActivity more = Robolectric.buildActivity(MoreSettingActivity.class, intent).setup().visible().get();
        idle();

        more.binding.flRename.performClick();
        idle();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.tv_msg)).setText("");
        input.findViewById(R.id.tv_confirm).performClick();
        idle();
        assertSame(input, ShadowDialog.getLatestDialog());
        ((EditText) input.findViewById(R.id.tv_msg)).setText("Studio");
        input.findViewById(R.id.tv_confirm).performClick();
        Earbuds.waitFor(() -> more.confirmDialog.isShowing());
        assertEquals("Studio", name.get());
        assertEquals(more.getString(R.string.edit_device_name_success), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg_title)).getText().toString());
        assertEquals("Studio", ((TextView) device.findViewById(R.id.device_detail_name)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        idle();

        more.binding.flPromptTone.performClick();
        idle();
        View tone = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(tone, SeekBar.class, null).setProgress(3);
        find(tone, TextView.class, more.getString(R.string.ok)).performClick();
        Earbuds.waitFor(() -> promptTone.getAsInt() == 0x64 && more.resetDialog.currentLevel == 3);
        more.binding.flPromptTone.performClick();
        idle();
        assertEquals(3, find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), SeekBar.class, null).getProgress());
        more.resetDialog.dismissInternal(false, false);
        idle();

        more.binding.flResetFactory.performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        Earbuds.waitFor(() -> more.renameDialog.isShowing());
        assertEquals(more.getString(R.string.reset_success), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg)).getText().toString());
        assertEquals(product, name.get());
    }

    @Test
    public void rcspEarbuds() {
        RcspEarbud earbud = Earbuds.rcsp();
        earbud.setKey(1, 1, 2);
        settings("S820", () -> earbud.name, () -> earbud.promptToneLevel);
        assertEquals(0, earbud.getKeyFunction(1, 1));
        assertArrayEquals(new byte[10], earbud.eq.getValue());
    }

    @Test
    public void sppEarbuds() throws Exception {
        SppEarbud earbud = Earbuds.spp();
        settings("Earbuds", () -> earbud.name, () -> earbud.promptToneLevel);
        assertEquals(0, (int) earbud.keys.get(1));
        assertArrayEquals(new byte[10], earbud.eqGains);
    }
}

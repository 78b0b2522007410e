package com.garnelix.audio.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvozo.earbud.SppEarbud;
import com.garnelix.audio.R;
import com.jieli.bluetooth.impl.rcsp.RcspEarbud;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.IntSupplier;

import binding.KeySettingBinding;

/** Key settings from the device page: left single press and right long press, read back from the earbuds. */
@RunWith(RobolectricTestRunner.class)
public class KeySettingActivityTest {

    private static KeySettingActivity openKeys() {
        DeviceActivity device = Earbuds.page;
        device.findViewById(R.id.device_detail_key).performClick();
        Intent intent = shadowOf(device).getNextStartedActivity();
        return Robolectric.buildActivity(KeySettingActivity.class, intent).setup().visible().get();
    }

    /** Opens the picker of one row and confirms the function with this label. */
    private static void pick(KeySettingActivity keys, View row, int label) {
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.rv_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        String text = keys.getString(label);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), text)) list.getChildAt(i).performClick();
        }
        dialog.findViewById(R.id.tv_ok).performClick();
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView) return text.contentEquals(((TextView) view).getText());
        if (!(view instanceof android.view.ViewGroup)) return false;
        android.view.ViewGroup group = (android.view.ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (hasText(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Left single press: next song; right long press: volume up; each label shows what the earbuds hold. */
    private static void setTwoKeys(KeySettingActivity keys, IntSupplier leftSingle, IntSupplier rightLong,
                                   int nextSong, int volumeUp) {
        KeySettingBinding b = keys.presenter;
        String next = keys.getString(R.string.next_song);
        String up = keys.getString(R.string.increase_volume);
        Earbuds.waitFor(() -> keys.getString(R.string.play_or_pause).contentEquals(b.tvTwoClick.getText()));

        pick(keys, b.llOneClick, R.string.next_song);
        Earbuds.waitFor(() -> next.contentEquals(b.tvOneClick.getText()));
        assertEquals(nextSong, leftSingle.getAsInt());

        b.tvRightEar.performClick();
        pick(keys, b.llLongClick, R.string.increase_volume);
        Earbuds.waitFor(() -> up.contentEquals(b.tvLongClick.getText()));
        assertEquals(volumeUp, rightLong.getAsInt());
        b.tvLeftEar.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(next, b.tvOneClick.getText().toString());
    }

    @Test
    public void rcspEarbuds() {
        RcspEarbud earbud = Earbuds.rcsp();
        // Keys {earbud 1 left / 2 right, press 1 single / 4 long}; functions 2 next song, 7 volume up.
        setTwoKeys(openKeys(), () -> earbud.getKeyFunction(1, 1), () -> earbud.getKeyFunction(2, 4), 2, 7);
    }

    @Test
    public void sppEarbuds() throws Exception {
        SppEarbud earbud = Earbuds.spp();
        // Key codes 1 left single, 8 right long; functions 2 next song, 4 volume up.
        KeySettingActivity keys = openKeys();
        setTwoKeys(keys, () -> earbud.keys.getOrDefault(1, -1), () -> earbud.keys.getOrDefault(8, -1), 2, 4);
        // The SPP picker offers the 10 functions of the SPP protocol: no answer, hang up or take photo.
        keys.presenter.llDoubleClick.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_list)).getAdapter().getItemCount());
    }
}

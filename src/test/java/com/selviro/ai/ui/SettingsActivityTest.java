package com.selviro.ai.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Switch;

import app.config.SettingsHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The AI settings screen: a switch the user flips is kept and shown again when the screen reopens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @After
    public void restoreDefault() {
        SettingsHolder.instance.autoPlay = true;
    }

    @Test
    public void flippedAutomaticBroadcastIsShownOffWhenTheScreenOpensAgain() {
        SettingsActivity first = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Switch broadcast = first.binding.swAutomaticBroadcast;
        assertTrue(broadcast.isChecked());

        tap(broadcast);
        assertFalse(broadcast.isChecked());
        assertFalse(SettingsHolder.instance.autoPlay);

        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertFalse(again.binding.swAutomaticBroadcast.isChecked());
    }

    /** A finger down and up on the view, as a user's tap reaches it. */
    private static void tap(Switch view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5f, 5f, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}

package com.selviro.ai.ui;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnelix.audio.R;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

/**
 * What the tests of the translation screens play beside the app: the user's touches and picks, the
 * microphone (a tone in stretches, as Robolectric's AudioRecord source) and waiting for the app's
 * background work (idling the main looper, where the answers arrive).
 */
final class HostPart {
    private HostPart() {
    }

    /** Idles the main looper until cond holds (10 s at most). */
    static void await(String what, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Idles the main looper until actual gives expected (10 s at most). */
    static void awaitEquals(String what, Object expected, java.util.function.Supplier<?> actual) {
        try {
            await(what, () -> expected.equals(actual.get()));
        } catch (AssertionError e) {
            org.junit.Assert.assertEquals(what, expected, actual.get());
            throw e;
        }
    }

    /**
     * Every recording (each AudioRecord) hears this: a 440 Hz tone and silence in turn, for the given milliseconds
     * (tone, silence, tone, ...), then silence.
     */
    static void microphone(int... ms) {
        long total = 0;
        for (int m : ms) total += m * 16L;
        long last = total;
        java.util.Map<Object, ShadowAudioRecord.AudioRecordSource> sources = new java.util.WeakHashMap<>();
        ShadowAudioRecord.setSourceProvider(record -> sources.computeIfAbsent(record, r -> new ShadowAudioRecord.AudioRecordSource() {
            long sample;

            @Override
            public int readInShortArray(short[] buf, int off, int size, boolean blocking) {
                for (int i = 0; i < size; i++, sample++) {
                    buf[off + i] = tone(sample) ? (short) (8000 * Math.sin(2 * Math.PI * 440 * sample / 16000.0)) : 0;
                }
                try {
                    // the script plays at a quarter of real time, the silence after it faster
                    Thread.sleep(sample > last ? 20 : size / 64);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }

            private boolean tone(long s) {
                long at = 0;
                for (int i = 0; i < ms.length; i++) {
                    at += ms[i] * 16L;
                    if (s < at) return i % 2 == 0;
                }
                return false;
            }
        }));
    }

    /** A touch on v: ACTION_DOWN, MOVE to (dx, dy) from its start, or UP. */
    static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** Clicks anchor, then the language named name in the picker pop-up it opens. */
    static void pickLanguage(View anchor, String name) {
        anchor.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = popup.getContentView().findViewById(R.id.rv_content);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            if (holds(list.getChildAt(i), name)) {
                list.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no " + name + " in the language list");
    }

    /** The texts each row of list shows, in order, as the screen's own layout passes placed them. */
    static java.util.List<String> rows(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        java.util.List<String> rows = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder sb = new StringBuilder();
            texts(list.getChildAt(i), sb);
            rows.add(sb.toString().trim());
        }
        return rows;
    }

    private static void texts(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append(" | ");
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    private static boolean holds(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (holds(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}

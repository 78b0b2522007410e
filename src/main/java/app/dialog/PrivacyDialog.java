package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.m_2;

import com.garnelix.audio.R;

import app.ai.adapter.ClickDispatcher;
import app.dispatch2.ActionDispatcher;
import app.listeners.ActionClickListener;
import settingbinding.SeekBarHolder;
import volume.VolumeLevel;

/**
 * Volume level picker of the earbud settings: a seek bar over the VolumeLevel values; confirm
 * (ClickDispatcher kind 8) applies the chosen level through dispatcher's screen.
 */
public class PrivacyDialog extends m_2 {
    public static final int DEFAULT_FLAG = 0;
    public ActionDispatcher dispatcher;
    /** The earbuds' current level, shown when the dialog opens. */
    public int currentLevel;

    @Override
    public Dialog createDialog() {
        Context context = requireActivity();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        SeekBar seekBar = new SeekBar(context);
        VolumeLevel[] levels = VolumeLevel.values();
        seekBar.setMax(levels[levels.length - 1].value);
        seekBar.setProgress(currentLevel);
        root.addView(seekBar);
        SeekBarHolder holder = new SeekBarHolder(seekBar);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        buttons.setPadding(0, pad, 0, 0);
        TextView cancel = new TextView(context);
        cancel.setText(android.R.string.cancel);
        cancel.setPadding(pad, pad / 2, pad, pad / 2);
        cancel.setOnClickListener(new ActionClickListener(10, this));
        TextView confirm = new TextView(context);
        confirm.setText(R.string.ok);
        confirm.setPadding(pad, pad / 2, pad, pad / 2);
        confirm.setOnClickListener(new ClickDispatcher(this, 8, holder));
        buttons.addView(cancel);
        buttons.addView(confirm);
        root.addView(buttons);
        return new AlertDialog.Builder(context).setView(root).create();
    }
}

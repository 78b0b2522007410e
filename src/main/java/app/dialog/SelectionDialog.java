package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.ArrayList;

import app.listeners2.ActionCallback;
import app.selection.SelectionHandler;

/** A plain list-choice dialog: the chosen row goes to the handler, then the callback hears the choice is made. */
public final class SelectionDialog {
    private SelectionDialog() {
    }

    /** Shows the rows with the handler's current row checked; cancelling without a choice calls callback.onCancel. */
    public static void show(Activity activity, ArrayList items, ActionCallback callback, SelectionHandler handler) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        CharSequence[] rows = new CharSequence[items.size()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = String.valueOf(items.get(i));
        }
        new AlertDialog.Builder(activity)
                .setSingleChoiceItems(rows, handler.selectedIndex, (dialog, which) -> {
                    handler.onSelect(which);
                    dialog.dismiss();
                    callback.onFinish();
                })
                .setOnCancelListener(dialog -> callback.onCancel())
                .show();
    }
}

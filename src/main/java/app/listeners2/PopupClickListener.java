/*
 * Handles the three entries of a popup menu on the record summary screen, which its prompt texts
 * name as renaming, deleting and summarising again. Each entry first dismisses the popup. It then
 * fills one of the activity's reusable dialogs with a title, text and result listener and shows
 * it, doing nothing more if that dialog is already visible. The delete and re-summary entries
 * share one confirmation dialog and differ only in message and listener, so the listener set last
 * decides what confirming does.
 */
package app.listeners2;

import android.view.View;
import android.widget.PopupWindow;

import com.garnelix.audio.R;
import com.selviro.ai.ui.RecordSummaryActivity;

import dialog.CommonEditDialog;
import dialog.ConfirmDialogFragment;

public final class PopupClickListener implements View.OnClickListener {

    public final RecordSummaryActivity activity;
    public final PopupWindow popup;
    public final int action;

    public PopupClickListener(RecordSummaryActivity recordSummaryActivity, PopupWindow popupWindow, int action) {
        this.action = action;
        this.activity = recordSummaryActivity;
        this.popup = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        ConfirmDialogFragment confirmDialogFragment;
        int i2;
        PopupWindow popupWindow7;
        PopupWindow popupWindow;
        switch (action) {
            case 0:
                i2 = RecordSummaryActivity.DEFAULT_STATE;
                popupWindow = popup;
                activity.getClass();
                // The popup is dismissed before the dialog check, so it closes even when the
                // dialog is already showing and nothing else follows.
                popupWindow.dismiss();
                CommonEditDialog commonEditDialog3 = activity.confirmDialog;
                if ((commonEditDialog3.isShowing())) {
                    return;
                }
                commonEditDialog3.title = activity.getString(R.string.record_name);
                commonEditDialog3.hint = activity.getString(R.string.please_input_record_name);
                // The edit dialog's listener is a CallbackDispatcher built with code 13 around the
                // activity.
                commonEditDialog3.listener = new CallbackDispatcher(13, activity);
                commonEditDialog3.show(activity.fragmentManager(), activity.tag);
                return;
            case 1:
                i2 = RecordSummaryActivity.DEFAULT_STATE;
                popupWindow = popup;
                activity.getClass();
                popupWindow.dismiss();
                confirmDialogFragment = activity.resultDialog;
                if ((confirmDialogFragment.isShowing())) {
                    return;
                }
                confirmDialogFragment.title = activity.getString(R.string.ai_tip);
                confirmDialogFragment.message = activity.getString(R.string.delete_confirm_tip);
                // RecordSummaryCallback replaces whatever listener the re-summary entry left on
                // the shared dialog.
                confirmDialogFragment.listener = new RecordSummaryCallback(activity);
                confirmDialogFragment.show(activity.fragmentManager(), activity.tag);
                return;
            default:
                i2 = RecordSummaryActivity.DEFAULT_STATE;
                popupWindow7 = popup;
                activity.getClass();
                popupWindow7.dismiss();
                ConfirmDialogFragment fragment7 = activity.resultDialog;
                if ((fragment7.isShowing())) return;
                fragment7.title = activity.getString(R.string.ai_tip);
                fragment7.message = activity.getString(R.string.re_summary_confirm_tip);
                // RecordPlayerListener replaces whatever listener the delete entry left on the
                // shared dialog.
                fragment7.listener = new RecordPlayerListener(activity);
                fragment7.show(activity.fragmentManager(), activity.tag);
                return;
        }
    }
}

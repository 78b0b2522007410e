/*
 * Handles taps on the three items of the call-summary popup menu: rename (action 0), delete (1)
 * and re-summarise (any other value). Each branch first dismisses the popup. It then returns early
 * if the target dialog is already showing; otherwise it sets the dialog's texts and listener and
 * shows it. Delete and re-summarise share the activity's single resultDialog, so whichever runs
 * last decides its message and listener.
 */
package app.listeners2;

import android.view.View;
import android.widget.PopupWindow;

import com.garnelix.audio.R;
import com.selviro.ai.ui.CallTransSummaryActivity;
import dialog.CommonEditDialog;
import dialog.ConfirmDialogFragment;

/* 通话摘要页弹出菜单项 */
public final class PopupMenuClickListener implements View.OnClickListener {
	/**
	 * Index of the menu item, matching the values SummaryMenuClickListener assigns.
	 */
	public final int action;
	/**
	 * Dismissed before any dialog is shown, even when the dialog is already visible.
	 */
	public final PopupWindow popup;
	public final CallTransSummaryActivity activity;

	public PopupMenuClickListener(CallTransSummaryActivity activity, PopupWindow window, int action) {
		this.action = action;
		this.activity = activity;
		this.popup = window;
	}

	@Override
	public final void onClick(View view) {
		CallTransSummaryActivity activity = this.activity;
		final PopupWindow popup = this.popup;
		switch (action) {
			case 0:
				// 重命名
				popup.dismiss();
				CommonEditDialog progressHelper = activity.editDialog;
				// Prevents reconfiguring a dialog that is already on screen.
				if (progressHelper.isShowing()) break;
				progressHelper.hint = activity.getString(R.string.please_input_record_name);
				progressHelper.title = activity.getString(R.string.record_name);
				// The listener receives the rename input; it is replaced on every open.
				progressHelper.listener = new CallbackDispatcher(3, activity);
				progressHelper.show(activity.p(), activity.tag);
				break;
			case 1:
				// 删除
				popup.dismiss();
				ConfirmDialogFragment confirmDialog = activity.resultDialog;
				// The dialog is already showing, so its current title, message and listener are
				// kept.
				if (confirmDialog.isShowing()) break;
				confirmDialog.title = activity.getString(R.string.ai_tip);
				confirmDialog.message = activity.getString(R.string.delete_confirm_tip);
				// The listener decides what confirming does, so it must be set before show.
				confirmDialog.listener = new CallTransSummaryViewCallback(activity);
				confirmDialog.show(activity.p(), activity.tag);
				break;
			default:
				// 重新总结
				popup.dismiss();
				// Same dialog instance as the delete branch, so the listener set here replaces the
				// delete one.
				ConfirmDialogFragment confirmDialog2 = activity.resultDialog;
				if (confirmDialog2.isShowing()) break;
				confirmDialog2.title = activity.getString(R.string.ai_tip);
				confirmDialog2.message = activity.getString(R.string.re_summary_confirm_tip);
				confirmDialog2.listener = new CallTransSummaryPlayerListener(activity);
				confirmDialog2.show(activity.p(), activity.tag);
				break;
		}
	}
}

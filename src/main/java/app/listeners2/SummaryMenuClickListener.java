/*
 * Handles taps on the call-summary page: back (action 0), copy (1) and the overflow menu (any
 * other value). Copy picks the full transcript or the summary from the view model, based on the
 * current tab. The menu inflates a bubble layout and wires three PopupMenuClickListener items to
 * one shared PopupWindow. It shows that window just below the tapped view, anchored to the top
 * end.
 */
package app.listeners2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.daasuu.bl.BubbleLayout;
import com.garnelix.audio.R;
import com.selviro.ai.ui.CallTransSummaryActivity;
import app.viewmodel2.CallTransSummaryViewModel;
import app.core.DebugLog;
import app.work.ToastHelper;
import popup.PopupWindowFactory;

/* 通话摘要页按钮点击 */
public final class SummaryMenuClickListener implements View.OnClickListener {
	/**
	 * Chosen by the caller when the listener is attached.
	 */
	public final int action;
	public final CallTransSummaryActivity activity;

	public SummaryMenuClickListener(CallTransSummaryActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		CallTransSummaryActivity activity = this.activity;
		switch (action) {
			case 0:
				// 返回
				activity.finish();
				break;
			case 1:
				// 复制
				CallTransSummaryViewModel viewModel = activity.viewModel;
				// Both texts are read before the tab is checked, though only one is copied.
				String orig = viewModel.fullText;
				String summary = (String) viewModel.getSummaryLiveData().getValue();
				// 得到剪贴板管理器
				ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
				// Ordinal 0 copies the original text and 1 the summary; any other ordinal copies
				// nothing and shows no toast.
				switch (DebugLog.ordinal(activity.currentTab)) {
					case 0: {
						// The clip label is empty; only the text matters.
						cmb.setPrimaryClip(ClipData.newPlainText("", orig));
						ToastHelper.show(activity, activity.getString(R.string.copied_original_text));
						break;
					}
					case 1:
						cmb.setPrimaryClip(ClipData.newPlainText("", summary));
						ToastHelper.show(activity, activity.getString(R.string.copied_summary));
						break;
				}
				break;
			default:
				// 弹出操作菜单
				BubbleLayout bubbleLayout = (BubbleLayout) LayoutInflater.from(activity).inflate(R.layout.ai_popup_record, null);
				PopupWindow popupWindow = PopupWindowFactory.create(activity, bubbleLayout);

				TextView tvRename = (TextView) bubbleLayout.findViewById(R.id.tv_rename);
				TextView tvDelete = (TextView) bubbleLayout.findViewById(R.id.tv_delete);
				TextView tvReSummary = (TextView) bubbleLayout.findViewById(R.id.tv_re_summary);

				// Values 0, 1 and 2 select rename, delete and re-summarise in
				// PopupMenuClickListener. All three receive the same popup so each can dismiss it.
				tvRename.setOnClickListener(new PopupMenuClickListener(activity, popupWindow, 0));
				tvDelete.setOnClickListener(new PopupMenuClickListener(activity, popupWindow, 1));
				tvReSummary.setOnClickListener(new PopupMenuClickListener(activity, popupWindow, 2));

				int[] location = new int[2];
				// Fills location with the view's x and y in window coordinates; only y is used.
				view.getLocationInWindow(location);

				bubbleLayout.c();
				bubbleLayout.d(com.bumptech.glide.d_2.dpToPx(activity, 95f));

				// Placed 8 dp in from the end edge, and vertically at the view's top plus its
				// height. A view at y 200 px with height 48 px puts the popup at 248 px.
				popupWindow.showAtLocation(view, Gravity.TOP | Gravity.END, com.bumptech.glide.d_2.dpToPx(activity, 8f), location[1] + view.getHeight());
				break;
		}
	}
}

/*
 * Handles the record summary screen's clicks by action code. Action 0 closes the activity, and
 * action 1 copies text to the clipboard according to the selected tab. Any other value shows a
 * bubble popup with rename, delete and re-summary entries below the clicked view. Each popup entry
 * gets a PopupClickListener holding the same PopupWindow, with codes 0, 1 and 2.
 */
package app.listeners2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.core.DebugLog;
import popup.PopupWindowFactory;
import app.viewmodel2.RecordSummaryViewModel;
import app.work.ToastHelper;
import com.bumptech.glide.d_2;
import com.daasuu.bl.BubbleLayout;
import com.garnelix.audio.R;
import com.selviro.ai.ui.RecordSummaryActivity;

public final class RecordSummaryClickListener implements View.OnClickListener {

    public final int action;
    public final RecordSummaryActivity activity;

    public RecordSummaryClickListener(RecordSummaryActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int a = this.action;
        RecordSummaryActivity act = this.activity;
        switch(a) {
            case 0: {
                int defaultState = RecordSummaryActivity.DEFAULT_STATE;
                act.finish();
                break;
            }
            case 1:
                RecordSummaryViewModel viewModel = act.viewModel;
                // Both texts are read up front: the original from textData, and the summary from
                // the LiveData's current value, which is null if nothing has been set.
                String originalText = viewModel.textData;
                String summaryText = (String)viewModel.getSummaryLiveData().getValue();
                ClipboardManager clipboard = (ClipboardManager)act.getSystemService("clipboard");
                int selectedIndex = act.selectedTab;
                // the first tab copies the original text, the second the summary
                switch(DebugLog.ordinal(selectedIndex)) {
                    case 0:
                        ClipData originClip = ClipData.newPlainText("", originalText);
                        clipboard.setPrimaryClip(originClip);
                        ToastHelper.show(act, act.getString(R.string.copied_original_text));
                        break;
                    case 1:
                        ClipData summaryClip = ClipData.newPlainText("", summaryText);
                        clipboard.setPrimaryClip(summaryClip);
                        ToastHelper.show(act, act.getString(R.string.copied_summary));
                }
                break;
            default: {
                int defaultState = RecordSummaryActivity.DEFAULT_STATE;
                BubbleLayout popupView = (BubbleLayout)LayoutInflater.from(act)
                        .inflate(R.layout.ai_popup_record, null);
                PopupWindow popupWindow = PopupWindowFactory.create(act, popupView);
                TextView renameBtn = (TextView)popupView.findViewById(R.id.tv_rename);
                TextView deleteBtn = (TextView)popupView.findViewById(R.id.tv_delete);
                TextView reSummaryBtn = (TextView)popupView.findViewById(R.id.tv_re_summary);
                renameBtn.setOnClickListener(new PopupClickListener(act, popupWindow, 0));
                deleteBtn.setOnClickListener(new PopupClickListener(act, popupWindow, 1));
                reSummaryBtn.setOnClickListener(new PopupClickListener(act, popupWindow, 2));
                // The popup's y is the view's window top plus its height, so a view at y 200 px
                // that is 48 px tall puts the popup at y 248, and x is an 8 dp offset.
                int[] loc = new int[2];
                v.getLocationInWindow(loc);
                popupView.c();
                popupView.d(d_2.dpToPx(act, 95.0F));
                popupWindow.showAtLocation(v, 8388661, d_2.dpToPx(act, 8.0F), v.getHeight() + loc[1]);
            }
        }
    }
}

/*
 * Reacts to edits on the feedback form. Only onTextChanged does work, and every action id
 * refreshes the submit button state.
 */
package app.listeners2;

import android.text.Editable;
import android.text.TextWatcher;

import databinding.FeedbackBinding;
import com.selviro.ai.ui.FeedbackActivity;

public final class FeedbackTextWatcher implements TextWatcher {
    public final int actionId;
    public final FeedbackActivity activity;

    public FeedbackTextWatcher(FeedbackActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch(this.actionId) {
            case 0:
                int defaultCode = FeedbackActivity.DEFAULT_CODE;
                ((FeedbackBinding) this.activity.binding).tvCount.setText(String.format("(%s/300)", Integer.valueOf(s.length())));
                FeedbackActivity.updateSubmitState(this.activity);
                return;
            default:
                // Other ids only recheck the submit state, with no counter.
                FeedbackActivity.updateSubmitState(this.activity);
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}

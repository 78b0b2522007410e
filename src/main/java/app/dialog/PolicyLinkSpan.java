/*
 * Clickable text span whose kind selects the ToastHelper method a click calls with the view's
 * context: showUserAgreement for kind 0, showPrivacyPolicy otherwise.
 */
package app.dialog;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.work.ToastHelper;

public final class PolicyLinkSpan extends ClickableSpan {
    public final int kind;


    public PolicyLinkSpan(int kind) {
        super();
        this.kind = kind;
    }


    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ToastHelper.showUserAgreement(view.getContext());
                return;
            }
            default: {
                ToastHelper.showPrivacyPolicy(view.getContext());
                return;
            }
        }
    }


    /**
     * Skips super.updateDrawState, so ClickableSpan's link colour is not applied; both kinds only
     * turn the underline off and keep the paint's current colour.
     */
    @Override
    public final void updateDrawState(TextPaint textPaint) {
        switch (kind) {
            case 0: {
                textPaint.setUnderlineText(false);
                return;
            }
            default: {
                textPaint.setUnderlineText(false);
                return;
            }
        }
    }
}

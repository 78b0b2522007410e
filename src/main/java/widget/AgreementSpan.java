package widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.work.ToastHelper;

/** Link in the agreement check box text: kind 0 opens the privacy policy, 1 the user agreement. */
public final class AgreementSpan extends ClickableSpan {
    public final int kind;

    public AgreementSpan(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            ToastHelper.showPrivacyPolicy(view.getContext());
        } else {
            ToastHelper.showUserAgreement(view.getContext());
        }
    }

    /** No underline; the colour comes from the span laid over the same range. */
    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setUnderlineText(false);
    }
}

package app.listeners2;

import android.view.View;

import com.selviro.ai.ui.CallTranslationActivity;

import lang.LangDirection;

/** Call translation screen clicks: 0 back, 1 pick the input language, 2 pick the output language. */
public final class CallTranslationClickListener implements View.OnClickListener {
    public final CallTranslationActivity activity;
    public final int kind;

    public CallTranslationClickListener(CallTranslationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                activity.showLanguageSelector(view, LangDirection.SRC);
                return;
            default:
                activity.showLanguageSelector(view, LangDirection.OUT);
        }
    }
}

package com.google.android.material.textfield;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.selviro.ai.ui.VoiceTranslationActivity;

import app.databinding.VoiceTranslationBinding;

/**
 * Press-to-talk button (kind 1: the voice translation screen). Pressing enters the talk state,
 * sliding above the button arms cancelling (the cancel tip shows), letting go above it cancels,
 * letting go on it ends the talk and leaves the pending translation running.
 */
public final class i_2 implements View.OnTouchListener {
    public final int kind;
    public final Object activity;

    public i_2(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        VoiceTranslationActivity screen = (VoiceTranslationActivity) activity;
        VoiceTranslationBinding b = (VoiceTranslationBinding) screen.binding;
        boolean outside = event.getY() < 0;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                screen.isTalking = true;
                b.ivVoiceLevel.setVisibility(View.VISIBLE);
                b.flTalk.setVisibility(View.VISIBLE);
                b.tvShowVoiceValue.setVisibility(View.VISIBLE);
                b.tvCancelTip.setVisibility(View.GONE);
                b.llLanguageSelect.setAlpha(0.5f);
                b.llLanguageIn.setEnabled(false);
                b.llLanguageOut.setEnabled(false);
                b.ivChange.setEnabled(false);
                b.ivClear.setAlpha(0.5f);
                b.ivClear.setEnabled(false);
                b.ivBack.setAlpha(0.5f);
                b.ivBack.setEnabled(false);
                return true;
            case MotionEvent.ACTION_MOVE:
                b.tvCancelTip.setVisibility(outside ? View.VISIBLE : View.GONE);
                return true;
            case MotionEvent.ACTION_UP:
                if (outside) {
                    screen.resetTalkUi();
                    return true;
                }
                // The talk ends normally: the controls come back, the translation keeps going.
                b.ivVoiceLevel.setVisibility(View.INVISIBLE);
                b.flTalk.setVisibility(View.GONE);
                b.tvCancelTip.setVisibility(View.GONE);
                b.tvShowVoiceValue.setVisibility(View.GONE);
                b.llLanguageSelect.setAlpha(1);
                b.llLanguageIn.setEnabled(true);
                b.llLanguageOut.setEnabled(true);
                b.ivChange.setEnabled(true);
                b.ivClear.setAlpha(1);
                b.ivClear.setEnabled(true);
                b.ivBack.setAlpha(1);
                b.ivBack.setEnabled(true);
                screen.isTalking = false;
                view.performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                screen.resetTalkUi();
                return true;
            default:
                return false;
        }
    }
}

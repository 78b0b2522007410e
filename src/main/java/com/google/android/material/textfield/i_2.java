package com.google.android.material.textfield;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.jieli.bluetooth.tool.handler.a_2;
import com.selviro.ai.constant.Role;
import com.selviro.ai.ui.VoiceTranslationActivity;

import app.ai.TaskRunnable;
import app.config.DefaultConfigHolder;
import app.databinding.VoiceTranslationBinding;
import app.tasks.DispatchTask;

/**
 * Press-to-talk button (kind 1: the voice translation screen). Pressing starts recognition for
 * the speaker whose turn it is (A speaks the source language into the target, B the other way),
 * shows the loading state until the talk views come up (a_2 kind 15 with TaskRunnable kind 7) and
 * the talk duration (DispatchTask kind 15). Letting go on the button stops recognition, so the last
 * sentence and its translation arrive, and hands the turn to the other speaker; sliding above the
 * button and letting go there cancels the talk.
 */
public final class i_2 implements View.OnTouchListener {
    /** How long the microphone route takes to come up before the talk views show. */
    private static final long READY_DELAY_MS = 300;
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
                if (screen.isTalking) {
                    return true;
                }
                screen.isTalking = true;
                b.pbLoading.setVisibility(View.VISIBLE);
                b.tvCancelTip.setAlpha(0.5f);
                b.llLanguageSelect.setAlpha(0.5f);
                b.llLanguageIn.setEnabled(false);
                b.llLanguageOut.setEnabled(false);
                b.ivChange.setEnabled(false);
                b.ivClear.setAlpha(0.5f);
                b.ivClear.setEnabled(false);
                b.ivBack.setAlpha(0.5f);
                b.ivBack.setEnabled(false);
                DefaultConfigHolder.value.prepareRecording();
                boolean a = screen.role == Role.A;
                screen.viewModel.translationService.start(screen.role.name(),
                        a ? screen.fromLanguage : screen.toLanguage, a ? screen.toLanguage : screen.fromLanguage);
                screen.lastActionTime = System.currentTimeMillis();
                screen.isActive = true;
                screen.pendingRunnable = new DispatchTask(15, screen);
                screen.handler.post(screen.pendingRunnable);
                screen.handler.postDelayed(new a_2(screen, 15, new TaskRunnable(7, screen)), READY_DELAY_MS);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Above the button the cancel tip stands out: letting go there cancels.
                b.tvCancelTip.setAlpha(outside ? 1f : 0.5f);
                return true;
            case MotionEvent.ACTION_UP:
                if (!screen.isTalking) {
                    return true;
                }
                endTalk(screen);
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
                screen.viewModel.repository.stopRecognition();
                screen.role = screen.role == Role.A ? Role.B : Role.A;
                view.performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (screen.isTalking) {
                    endTalk(screen);
                    screen.resetTalkUi();
                }
                return true;
            default:
                return false;
        }
    }

    /** Stops the duration ticker and the microphone route and hides the loading state. */
    private static void endTalk(VoiceTranslationActivity screen) {
        screen.isActive = false;
        if (screen.pendingRunnable != null) {
            screen.handler.removeCallbacks(screen.pendingRunnable);
        }
        ((VoiceTranslationBinding) screen.binding).pbLoading.setVisibility(View.GONE);
        screen.lastTalkTime = System.currentTimeMillis();
        DefaultConfigHolder.value.stop();
    }
}

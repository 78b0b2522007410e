package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;

import com.selviro.ai.ui.AIChatCallActivity;
import com.selviro.ai.ui.AuthPayActivity;
import com.selviro.ai.ui.CallTranslationActivity;
import com.selviro.ai.ui.ConvTranslationActivity;
import com.selviro.ai.ui.FreeTalkActivity;
import com.selviro.ai.ui.RecordActivity;
import com.selviro.ai.ui.SimulInterpActivity;
import com.selviro.ai.ui.VoiceTranslationActivity;

/**
 * Back-key handler of the AI screens: the system back key does what the screen's own back arrow
 * does (each screen may first ask before leaving a running session). kind picks the screen.
 */
public final class f0_2 extends OnBackPressedCallback {
    public final Object activity;
    public final int kind;

    public f0_2(Object activity, int kind, boolean enabled) {
        super(enabled);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        switch (kind) {
            case 1:
                ((binding.AIChatCallBinding) ((AIChatCallActivity) activity).binding).ivBack.performClick();
                break;
            case 2:
                ((databinding.AuthPayBinding) ((AuthPayActivity) activity).binding).ivBack.performClick();
                break;
            case 3:
                ((databinding.CallTranslationBinding) ((CallTranslationActivity) activity).binding).ivBack.performClick();
                break;
            case 4:
                ((databinding.ConvTranslationBinding) ((ConvTranslationActivity) activity).binding).ivBack.performClick();
                break;
            case 5:
                ((databinding.FreeTalkBinding) ((FreeTalkActivity) activity).binding).ivBack.performClick();
                break;
            case 6:
                ((databinding.RecordBinding) ((RecordActivity) activity).binding).ivBack.performClick();
                break;
            case 7:
                ((databinding.SimulInterpBinding) ((SimulInterpActivity) activity).binding).ivBack.performClick();
                break;
            case 8:
                ((app.databinding.VoiceTranslationBinding) ((VoiceTranslationActivity) activity).binding).ivBack.performClick();
                break;
            default:
                break;
        }
    }
}

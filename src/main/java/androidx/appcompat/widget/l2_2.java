package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Merged input watcher of the account and translation screens: after each edit, kind picks the
 * screen whose button state is brought up to date.
 */
public final class l2_2 implements TextWatcher {
    public final Object target;
    public final int kind;

    public l2_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (kind) {
            case 1: {
                y4.EditEmailBinding b = ((com.garnelix.audio.ui.EditEmailActivity) target).presenter;
                b.tvConfirm.setEnabled(b.etEmail.getText().length() > 0 && b.etVcode.getText().length() > 0);
                break;
            }
            case 2: {
                y4.EditPasswordBinding b = ((com.garnelix.audio.ui.EditPasswordActivity) target).presenter;
                b.tvConfirm.setEnabled(b.etPassword.getText().length() > 0);
                break;
            }
            case 3: {
                y4.EditPhoneBinding b = ((com.garnelix.audio.ui.EditPhoneActivity) target).presenter;
                b.tvConfirm.setEnabled(b.etPhone.getText().length() > 0 && b.etVcode.getText().length() > 0);
                break;
            }
            case 4:
                ((com.garnelix.audio.ui.FeedbackActivity) target).updateSubmitState();
                break;
            case 5:
                ((com.garnelix.audio.ui.LoginActivity) target).refreshLoginButton();
                break;
            case 6:
                ((com.garnelix.audio.ui.LoginCodeActivity) target).refreshLoginButton();
                break;
            case 7:
                ((com.garnelix.audio.ui.RegisterActivity) target).updateButtonState();
                break;
            case 8:
                ((com.garnelix.audio.ui.RetrievePasswordActivity) target).updateButtonState();
                break;
            case 10:
                com.selviro.ai.ui.BindPhoneActivity.updateButtonColor((com.selviro.ai.ui.BindPhoneActivity) target);
                break;
            case 11:
                com.selviro.ai.ui.EditEmailActivity.updateSubmitState((com.selviro.ai.ui.EditEmailActivity) target);
                break;
            case 12: {
                com.selviro.ai.ui.EditPasswordActivity a = (com.selviro.ai.ui.EditPasswordActivity) target;
                a.updateSubmitEnabled();
                a.updateSubmitColor();
                break;
            }
            case 13:
                com.selviro.ai.ui.EditPhoneActivity.updateSubmitState((com.selviro.ai.ui.EditPhoneActivity) target);
                break;
            case 14:
                ((com.selviro.ai.ui.LoginActivity) target).updateLoginButton();
                break;
            case 15:
                // The translate button lights up once there is text to translate.
                ((com.selviro.ai.ui.MachineTranslationActivity) target).binding.tvTranslation.setSelected(s.toString().trim().length() > 0);
                break;
            case 16: {
                com.selviro.ai.ui.RegisterActivity a = (com.selviro.ai.ui.RegisterActivity) target;
                a.updateGetVcodeColor();
                a.updateSubmitEnabled();
                break;
            }
            case 17: {
                com.selviro.ai.ui.RetrievePasswordActivity a = (com.selviro.ai.ui.RetrievePasswordActivity) target;
                a.updateGetVcodeColor();
                a.updateSubmitEnabled();
                break;
            }
            default:
                break;
        }
    }
}

/*
 * Drives the once-a-second countdowns behind the get-code buttons of several activities, and the
 * remaining-time label of the white-noise player. The kind given at construction names the
 * activity: both onTick and onFinish cast the stored activity to that class and update views on
 * its presenter. During the count a get-code button shows the seconds left; at the end it is
 * enabled again and shows its get-code text. Kinds 0 to 4 use the seconds and get_vcode strings,
 * kind 5 formats a minutes-and-seconds label, and the remaining kinds use the ai_ strings.
 */
package app.listeners;

import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;

import com.garnelix.audio.R;
import com.garnelix.audio.ui.EditEmailActivity;
import com.garnelix.audio.ui.EditPhoneActivity;
import com.garnelix.audio.ui.LoginCodeActivity;
import com.garnelix.audio.ui.RegisterActivity;
import com.garnelix.audio.ui.RetrievePasswordActivity;
import com.garnelix.audio.ui.WhiteNoisePlayActivity;
import com.selviro.ai.ui.BindPhoneActivity;
import com.selviro.ai.ui.EditPasswordActivity;

/**
 * <p>
 * 发送验证码及白噪音播放的倒计时
 * </p>
 */
public final class VerifyCodeCountDownTimer extends CountDownTimer
{
    /**
     * Kinds 0 to 10 each map to one activity class, listed in the same order in both switches. Any
     * other value is taken as the com.selviro.ai.ui RetrievePasswordActivity.
     */
    public final int kind;
    /**
     * Must be an instance of the class that kind selects, since every branch casts it; a mismatch
     * throws ClassCastException on the first tick.
     */
    public final AppCompatActivity activity;

    /**
     * 倒计时的定时器
     *
     * @param millisInFuture    发送验证码时间,即倒计时时间
     */
    public VerifyCodeCountDownTimer(AppCompatActivity activity, long millisInFuture, int kind) {
        // The interval is fixed at 1000 ms, so onTick runs about once a second until
        // millisInFuture has passed.
        super(millisInFuture, 1000);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        // Restores each get-code button to its enabled state and label; kind 5 instead shows 0:00
        // on the remaining-time label.
        switch (kind) {
            case 0: {
                // Kind 0 serves the EditEmailActivity whose get-code button EditEmailClickListener
                // disables before sending a code.
                EditEmailActivity ctxt = (EditEmailActivity) activity;
                // When the presenter is null, the finish changes nothing for this activity.
                if (ctxt.presenter != null) {
                    ((y4.EditEmailBinding) ctxt.presenter).tvGetVcode.setEnabled(true);
                    ((y4.EditEmailBinding) ctxt.presenter).tvGetVcode.setText(R.string.get_vcode);
                }
                break;
            }
            case 1: {
                EditPhoneActivity ctxt = (EditPhoneActivity) activity;
                if (ctxt.presenter != null) {
                    ((y4.EditPhoneBinding) ctxt.presenter).tvGetVcode.setEnabled(true);
                    ((y4.EditPhoneBinding) ctxt.presenter).tvGetVcode.setText(R.string.get_vcode);
                }
                break;
            }
            case 2: {
                LoginCodeActivity ctxt = (LoginCodeActivity) activity;
                if (ctxt.presenter != null) {
                    ((binding.LoginCodeBinding) ctxt.presenter).tvGetVcode.setEnabled(true);
                    ((binding.LoginCodeBinding) ctxt.presenter).tvGetVcode.setText(R.string.get_vcode);
                }
                break;
            }
            case 3: {
                // Kind 3 serves the RegisterActivity whose get-code button RegisterClickListener
                // disables before requesting a code.
                RegisterActivity ctxt = (RegisterActivity) activity;
                if (ctxt.presenter != null) {
                    ((app.databinding.RegisterBinding) ctxt.presenter).tvGetVcode.setEnabled(true);
                    ((app.databinding.RegisterBinding) ctxt.presenter).tvGetVcode.setText(R.string.get_vcode);
                }
                break;
            }
            case 4: {
                RetrievePasswordActivity ctxt = (RetrievePasswordActivity) activity;
                if (ctxt.presenter != null) {
                    ((databinding.RetrievePasswordBinding) ctxt.presenter).tvGetVcode.setEnabled(true);
                    ((databinding.RetrievePasswordBinding) ctxt.presenter).tvGetVcode.setText(R.string.get_vcode);
                }
                break;
            }
            case 5: {
                // Unlike the other kinds, this branch does not touch a button; it only sets the
                // remaining-time label.
                WhiteNoisePlayActivity ctxt = (WhiteNoisePlayActivity) activity;
                ((binding.WhiteNoisePlayBinding) ctxt.presenter).tvRemainTime.setText("0:00");
                break;
            }
            case 6: {
                BindPhoneActivity ctxt = (BindPhoneActivity) activity;
                if (ctxt.presenter != null) {
                    ((databinding.BindPhoneBinding) ctxt.presenter).tvGetVcode.setEnabled(true);
                    // From kind 6 on, the button is enabled first and then the activity's own
                    // refresh method is called, before the ai_get_vcode text is set.
                    BindPhoneActivity.updateButtonColor(ctxt);
                    ((databinding.BindPhoneBinding) ctxt.presenter).tvGetVcode.setText(R.string.ai_get_vcode);
                }
                break;
            }
            case 7: {
                // Uses the com.selviro.ai.ui EditEmailActivity, not the com.garnelix.audio.ui one
                // handled by kind 0, so these two kinds cannot be swapped.
                com.selviro.ai.ui.EditEmailActivity ctxt = (com.selviro.ai.ui.EditEmailActivity) activity;
                if (ctxt.presenter != null) {
                    ((databinding.EditEmailBinding) ctxt.presenter).tvGetVcode.setEnabled(true);
                    com.selviro.ai.ui.EditEmailActivity.updateSubmitState(ctxt);
                    ((databinding.EditEmailBinding) ctxt.presenter).tvGetVcode.setText(R.string.ai_get_vcode);
                }
                break;
            }
            case 8: {
                // The EditPasswordActivity here is the com.selviro.ai.ui class, whose
                // updateSubmitColor runs after the button is enabled.
                EditPasswordActivity ctxt = (EditPasswordActivity) activity;
                if (ctxt.presenter != null) {
                    ((databinding.EditPasswordBinding) ctxt.presenter).tvGetVcode.setEnabled(true);
                    ctxt.updateSubmitColor();
                    ((databinding.EditPasswordBinding) ctxt.presenter).tvGetVcode.setText(R.string.ai_get_vcode);
                }
                break;
            }
            case 9: {
                // Again the com.selviro.ai.ui class, distinct from the EditPhoneActivity of kind
                // 1.
                com.selviro.ai.ui.EditPhoneActivity ctxt = (com.selviro.ai.ui.EditPhoneActivity) activity;
                if (ctxt.presenter != null) {
                    ((databinding.AiEditPhoneBinding) ctxt.presenter).tvGetVcode.setEnabled(true);
                    com.selviro.ai.ui.EditPhoneActivity.updateSubmitState(ctxt);
                    ((databinding.AiEditPhoneBinding) ctxt.presenter).tvGetVcode.setText(R.string.ai_get_vcode);
                }
                break;
            }
            case 10: {
                // The com.selviro.ai.ui RegisterActivity, distinct from the one of kind 3, with
                // its own bindings.RegisterBinding.
                com.selviro.ai.ui.RegisterActivity ctxt = (com.selviro.ai.ui.RegisterActivity) activity;
                if (ctxt.presenter != null) {
                    ((bindings.RegisterBinding) ctxt.presenter).tvGetVcode.setEnabled(true);
                    ctxt.updateGetVcodeColor();
                    ((bindings.RegisterBinding) ctxt.presenter).tvGetVcode.setText(R.string.ai_get_vcode);
                }
                break;
            }
            // Reached for kind 11 and any value outside 0 to 10.
            default: {
                com.selviro.ai.ui.RetrievePasswordActivity ctxt = (com.selviro.ai.ui.RetrievePasswordActivity) activity;
                if (ctxt.presenter != null) {
                    ((app.databinding.RetrievePasswordBinding) ctxt.presenter).tvGetVcode.setEnabled(true);
                    ctxt.updateGetVcodeColor();
                    ((app.databinding.RetrievePasswordBinding) ctxt.presenter).tvGetVcode.setText(R.string.ai_get_vcode);
                }
                break;
            }
        }
    }

    @Override//单位毫秒
    public final void onTick(long millisUntilFinished) {
        switch (kind) {
            case 0: {
                // For 59,400 ms left this gives 59, which fills the placeholder of
                // R.string.seconds.
                String msg = String.valueOf((int) (millisUntilFinished / 1000));
                EditEmailActivity ctxt = (EditEmailActivity) activity;
                // The update is skipped when the presenter is null.
                if (ctxt.presenter != null) {
                    ((y4.EditEmailBinding) ctxt.presenter).tvGetVcode.setText(ctxt.getString(R.string.seconds, msg));
                }
                break;
            }
            case 1: {
                // Kinds 1 to 4 repeat this step for their own activity and binding.
                String msg = String.valueOf((int) (millisUntilFinished / 1000));
                EditPhoneActivity ctxt = (EditPhoneActivity) activity;
                if (ctxt.presenter != null) {
                    ((y4.EditPhoneBinding) ctxt.presenter).tvGetVcode.setText(ctxt.getString(R.string.seconds, msg));
                }
                break;
            }
            case 2: {
                String msg = String.valueOf((int) (millisUntilFinished / 1000));
                LoginCodeActivity ctxt = (LoginCodeActivity) activity;
                if (ctxt.presenter != null) {
                    ((binding.LoginCodeBinding) ctxt.presenter).tvGetVcode.setText(ctxt.getString(R.string.seconds, msg));
                }
                break;
            }
            case 3: {
                String msg = String.valueOf((int) (millisUntilFinished / 1000));
                RegisterActivity ctxt = (RegisterActivity) activity;
                if (ctxt.presenter != null) {
                    ((app.databinding.RegisterBinding) ctxt.presenter).tvGetVcode.setText(ctxt.getString(R.string.seconds, msg));
                }
                break;
            }
            case 4: {
                String msg = String.valueOf((int) (millisUntilFinished / 1000));
                RetrievePasswordActivity ctxt = (RetrievePasswordActivity) activity;
                if (ctxt.presenter != null) {
                    ((databinding.RetrievePasswordBinding) ctxt.presenter).tvGetVcode.setText(ctxt.getString(R.string.seconds, msg));
                }
                break;
            }
            case 5: {
                // The white-noise kind shows a time label rather than a bare count of seconds.
                WhiteNoisePlayActivity ctxt = (WhiteNoisePlayActivity) activity;
                if (ctxt.presenter != null) {
                    // Splits the whole seconds into hours, minutes and seconds: 125 s gives 0 h, 2
                    // min and 5 s.
                    int iSecond = (int) (millisUntilFinished / 1000);
                    int Hour = iSecond / 3600;
                    int Minute = (iSecond - Hour * 3600) / 60;
                    int Second = iSecond % 60;

                    String remainTime;
                    // At zero seconds the label is cleared instead of showing 00:00. Otherwise
                    // minutes and seconds are padded to two digits, so 125 s reads 02:05.
                    if (iSecond == 0) {
                        remainTime = "";
                    } else {
                        remainTime = String.format("%02d:%02d", Minute, Second);
                    }

                    ((binding.WhiteNoisePlayBinding) ctxt.presenter).tvRemainTime.setText(remainTime);
                }
                break;
            }
            case 6: {
                String msg = String.valueOf((int) (millisUntilFinished / 1000));
                BindPhoneActivity ctxt = (BindPhoneActivity) activity;
                // Kinds 6 and higher fill R.string.ai_vcode_second instead of R.string.seconds.
                if (ctxt.presenter != null) {
                    ((databinding.BindPhoneBinding) ctxt.presenter).tvGetVcode.setText(ctxt.getString(R.string.ai_vcode_second, msg));
                }
                break;
            }
            case 7: {
                String msg = String.valueOf((int) (millisUntilFinished / 1000));
                com.selviro.ai.ui.EditEmailActivity ctxt = (com.selviro.ai.ui.EditEmailActivity) activity;
                if (ctxt.presenter != null) {
                    ((databinding.EditEmailBinding) ctxt.presenter).tvGetVcode.setText(ctxt.getString(R.string.ai_vcode_second, msg));
                }
                break;
            }
            case 8: {
                String msg = String.valueOf((int) (millisUntilFinished / 1000));
                EditPasswordActivity ctxt = (EditPasswordActivity) activity;
                if (ctxt.presenter != null) {
                    ((databinding.EditPasswordBinding) ctxt.presenter).tvGetVcode.setText(ctxt.getString(R.string.ai_vcode_second, msg));
                }
                break;
            }
            case 9: {
                String msg = String.valueOf((int) (millisUntilFinished / 1000));
                com.selviro.ai.ui.EditPhoneActivity ctxt = (com.selviro.ai.ui.EditPhoneActivity) activity;
                if (ctxt.presenter != null) {
                    ((databinding.AiEditPhoneBinding) ctxt.presenter).tvGetVcode.setText(ctxt.getString(R.string.ai_vcode_second, msg));
                }
                break;
            }
            case 10: {
                String msg = String.valueOf((int) (millisUntilFinished / 1000));
                com.selviro.ai.ui.RegisterActivity ctxt = (com.selviro.ai.ui.RegisterActivity) activity;
                if (ctxt.presenter != null) {
                    ((bindings.RegisterBinding) ctxt.presenter).tvGetVcode.setText(ctxt.getString(R.string.ai_vcode_second, msg));
                }
                break;
            }
            // Any kind other than 0 to 10 lands here, matching the default branch of onFinish.
            default: {
                String msg = String.valueOf((int) (millisUntilFinished / 1000));
                com.selviro.ai.ui.RetrievePasswordActivity ctxt = (com.selviro.ai.ui.RetrievePasswordActivity) activity;
                if (ctxt.presenter != null) {
                    ((app.databinding.RetrievePasswordBinding) ctxt.presenter).tvGetVcode.setText(ctxt.getString(R.string.ai_vcode_second, msg));
                }
                break;
            }
        }
    }
}

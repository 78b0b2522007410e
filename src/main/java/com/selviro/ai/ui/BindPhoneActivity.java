/*
 * Sets up a screen with a phone-number field, a verification-code field and a dialing-code row. It
 * builds the view binding from the layout, failing fast if a required view is absent, then shows
 * the default +86 code, obtains a LoginViewModel and wires each clickable view to a
 * BindPhoneClickListener picked by an index. Button coloring lives in the static
 * updateButtonColor, which takes the activity so listener classes can call it. The activity owns
 * the verification countdown timer and cancels it on destroy.
 */
package com.selviro.ai.ui;

import app.util.ActivityContextHelper;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.l2_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.core2.ObjectHolder;
import app.listeners.VerifyCodeCountDownTimer;
import app.listeners2.BindPhoneClickListener;
import app.viewmodel2.LoginViewModel;

import com.garnelix.audio.R;
import com.google.android.material.textfield.e_2;
import com.google.android.material.textfield.l_2;
import com.selviro.ai.ui.base.BaseActivity;

import databinding.BindPhoneBinding;

import dialog.CountryCodeDialog;
import dialog.ConfirmDialogFragment;
import dialog.DialogActionListener;

import q2.a_2;

public class BindPhoneActivity extends BaseActivity<BindPhoneBinding>  {

    public static final int NONE = 0;
    public CountryCodeDialog countryCodeDialog = new CountryCodeDialog();
    /**
     * Created lazily by showTipDialog and then reused, so every tip is shown through the same
     * fragment instance.
     */
    public ConfirmDialogFragment tipDialog;
    public LoginViewModel viewModel;
    // 验证码倒计时 60 秒
    public final VerifyCodeCountDownTimer countDownTimer = new VerifyCodeCountDownTimer(this, 60000L, 6);

    /**
     * Shows +86 and hides the row that holds it, so while the row is GONE its click listener from
     * setListeners gets no taps and the code stays +86.
     */
    @Override
    public final void initViews() {
        l_2.M(getWindow());
        ActivityContextHelper.setupWindow(this);

        // 默认中国区号 86
        binding.tvPhoneCode.setText("+86");
        binding.llPhoneCode.setVisibility(View.GONE);
    }

    @Override
    public final void initViewModel() {
        viewModel = new ObjectHolder(this).obtainViewModel(LoginViewModel.class);
    }

    /**
     * Each BindPhoneClickListener gets this activity and an index from 0 to 4, and the listener
     * class picks the action from that index, so changing a number here reroutes that view's
     * click.
     */
    @Override
    public final void setListeners() {
        // 返回
        binding.ivBack.setOnClickListener(new BindPhoneClickListener(this, 0));
        // 暂不绑定
        binding.tvNotBind.setOnClickListener(new BindPhoneClickListener(this, 1));
        // 区号选择
        binding.llPhoneCode.setOnClickListener(new BindPhoneClickListener(this, 2));
        // 更换
        binding.tvChange.setOnClickListener(new BindPhoneClickListener(this, 3));
        // 验证码
        binding.tvGetVcode.setOnClickListener(new BindPhoneClickListener(this, 4));

        // The l2_2 watcher is built with this activity and the selector 10, and it is told of
        // every edit to the phone field.
        l2_2 inputWatcher = new l2_2(this, 10);
        binding.tvUserId.addTextChangedListener(inputWatcher);
    }

    @Override
    public final a_2 createViewBinding() {
        // Inflated with no parent and attachToRoot false; the root must be a ConstraintLayout
        // because the binding constructor casts it.
        View view = getLayoutInflater().inflate(R.layout.ai_activity_bind_phone, null, false);
        // 缺失视图时用于报错的资源 ID
        int id = R.id.cl_title_bar;
        // Each required view is looked up in turn, and id is set just before each lookup, so on
        // failure id names the first missing view. cl_title_bar, cl_user_id, cl_vcode and tv_title
        // are only checked for presence and are not kept in the binding.
        if (ViewBindings.findChildViewById(view, R.id.cl_title_bar) != null) {
            id = R.id.cl_user_id;
            if (ViewBindings.findChildViewById(view, R.id.cl_user_id) != null) {
                id = R.id.cl_vcode;
                if (ViewBindings.findChildViewById(view, R.id.cl_vcode) != null) {
                    id = R.id.iv_back;
                    ImageView ivBack = ViewBindings.findChildViewById(view, R.id.iv_back);
                    if (ivBack != null) {
                        id = R.id.ll_phone_code;
                        LinearLayout llPhoneCode = ViewBindings.findChildViewById(view, R.id.ll_phone_code);
                        if (llPhoneCode != null) {
                            id = R.id.tv_change;
                            TextView tvChange = ViewBindings.findChildViewById(view, R.id.tv_change);
                            if (tvChange != null) {
                                id = R.id.tv_get_vcode;
                                TextView tvGetVcode = ViewBindings.findChildViewById(view, R.id.tv_get_vcode);
                                if (tvGetVcode != null) {
                                    id = R.id.tv_not_bind;
                                    TextView tvNotBind = ViewBindings.findChildViewById(view, R.id.tv_not_bind);
                                    if (tvNotBind != null) {
                                        id = R.id.tv_phone_code;
                                        TextView tvPhoneCode = ViewBindings.findChildViewById(view, R.id.tv_phone_code);
                                        if (tvPhoneCode != null) {
                                            id = R.id.tv_title;
                                            if (ViewBindings.findChildViewById(view, R.id.tv_title) != null) {
                                                id = R.id.tv_user_id;
                                                EditText tvUserId = ViewBindings.findChildViewById(view, R.id.tv_user_id);
                                                if (tvUserId != null) {
                                                    id = R.id.tv_vcode;
                                                    EditText tvVcode = ViewBindings.findChildViewById(view, R.id.tv_vcode);
                                                    if (tvVcode != null) {
                                                        return new BindPhoneBinding((ConstraintLayout) view, ivBack,
                                                                llPhoneCode, tvChange, tvGetVcode, tvNotBind,
                                                                tvPhoneCode, tvUserId, tvVcode);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if tv_change is missing, id equals R.id.tv_change and the message ends with
        // its full name in package:id/tv_change form.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * A call made while the dialog is already showing is dropped, message and listener included. A
     * null listener keeps the one set by an earlier call, so a later tip can still run an old
     * action.
     */
    public final void showTipDialog(String str, DialogActionListener listener) {
        if (tipDialog == null) {
            tipDialog = new ConfirmDialogFragment();
        }
        if (tipDialog.isShowing()) return;

        tipDialog.title = getString(R.string.ai_tip);
        tipDialog.showNegative = false;
        tipDialog.message = str;
        if (listener != null) {
            tipDialog.listener = listener;
        }
        tipDialog.show(p(), TAG);
    }
    /**
     * Uses the primary color only when the phone field holds exactly eleven digits and the button
     * is enabled, and the hint color otherwise. For example, 12345678901 with the button enabled
     * gives the primary color, while ten digits or a disabled button give the hint color. The
     * dialing code plays no part.
     */
    public static void updateButtonColor(BindPhoneActivity activity) {
        boolean passPhone = e_2.matchesRegex(activity.binding.tvUserId.getText().toString(), "^\\d{11}$");
        TextView textView = activity.binding.tvGetVcode;
        textView.setTextColor(activity.getColor(passPhone && textView.isEnabled() ? R.color.ai_primary_color : R.color.ai_hint_text_color));
    }

    @Override
    protected void onDestroy() {
        // The timer was given this activity, so it is cancelled before teardown to stop further
        // ticks reaching it.
        countDownTimer.cancel();
        super.onDestroy();
    }
}

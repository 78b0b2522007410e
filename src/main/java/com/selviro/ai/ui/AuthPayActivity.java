/*
 * Shows the paid activation plans for one device, lets the user pick a plan, and then starts
 * either a free-trial activation or a WeChat payment through AuthPayViewModel. initData reads the
 * device from the launching Intent, creates the WeChat API, attaches observers to the view model's
 * LiveData and then fires its requests. bindChargeOptions fills the four price rows from an
 * eight-entry charge list, and selectOneCharge records the chosen ChargeInfo in
 * selectedChargeInfo, which payNow later reads. discountShown picks which half of the list is
 * shown and is stored per user, so applyAutoDiscount can switch to the discounted half only once.
 * While waiting for a payment, onResume checks how long the user has been away against a 60-second
 * limit.
 */
package com.selviro.ai.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.f0_2;

import com.bumptech.glide.manager.r_2;
import com.garnelix.audio.R;
import com.google.android.material.textfield.e_2;
import com.google.android.material.textfield.l_2;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.selviro.ai.data.response.ChargeInfo;
import com.selviro.ai.data.response.UserInfo;
import com.selviro.ai.ui.base.BaseActivity;
import com.selviro.ai.ui.customview.ActivationAgreementCheckBox;

import account.UserManager;

import ads.AdsInitializer;
import androidx.viewbinding.ViewBindings;

import app.audio.DefaultInstanceHolder;
import app.audio.FeatureLogger;

import app.config.AppSettings;
import app.config.SettingsHolder;

import app.core2.ObjectHolder;

import databinding.AuthPayBinding;

import dialog.ConfirmDialogFragment;
import dialog.DialogActionListener;
import dialog.DiscountDialog;
import dialog.LoadingDialog;

import app.work.ToastHelper;

import java.util.HashMap;
import java.util.List;

import app.listeners2.AuthPayClickListener;
import app.listeners2.AuthPayObserver;
import app.listeners2.AuthPayResultCallback;
import app.listeners2.AuthPayRunnable;
import app.listeners2.PayActionTask;
import app.listeners2.WechatPayCallback;

import app.prefs.ConfigHolder;

import viewbinding.ViewBinding;

import app.viewmodel2.AuthPayViewModel;

/**
 * Screen for paying to activate a device, with its layout bound through AuthPayBinding.
 */
public class AuthPayActivity extends BaseActivity<AuthPayBinding> {

    public static final int DEFAULT_SELECTION = 0;
    /**
     * Each dialog is a single instance reused for the life of the activity, so callers check
     * isShowing before showing it again.
     */
    public final DiscountDialog discountDialog = new DiscountDialog();
    public final LoadingDialog loadingDialog = new LoadingDialog();
    public final ConfirmDialogFragment tipDialog = new ConfirmDialogFragment();

    /**
     * Created in initData; bindChargeOptions, payNow and applyAutoDiscount all use it, so they
     * need initData to have run first.
     */
    public AuthPayViewModel viewModel;

    /**
     * Optional identifiers that are sent with every request. initData turns a missing extra into
     * "" so that these are never null.
     */
    public String deviceBid = "";
    public String devicePid = "";
    /**
     * Required extras; initData closes the screen when e_2.L returns true for either one.
     */
    public String deviceName;
    public String deviceMac;
    public ChargeInfo selectedChargeInfo;
    /**
     * Created and registered with the configured app id in initData; payNow only asks it whether
     * WeChat is installed.
     */
    public IWXAPI wxApi;
    /**
     * When false, bindChargeOptions shows list entries 0–3; when true it shows 4–7. It is loaded
     * per user in initData and set once by applyAutoDiscount.
     */
    public boolean discountShown = false;

    /**
     * Start time in milliseconds for the payment wait; onResume compares it with the current time
     * when waitingForPayment is set.
     */
    public long waitStartTime;
    public boolean waitingForPayment;

    /**
     * Any IllegalStateException thrown by the dismiss is logged rather than thrown, so a caller
     * can hide the dialog at any point in the lifecycle.
     */
    public final void hideLoadingDialog() {
        try {
            loadingDialog.dismissInternal(false, false);
        } catch (IllegalStateException e) {
            FeatureLogger.logError(tag, "hideLoadingDialog error");
        }
    }

    /**
     * Shows one dialog with a title and message and a single positive action. callback may be
     * null, as it is from onResume.
     */
    public final void showTipDialog(String msg, DialogActionListener callback) {
        // Returns early so that repeated failures don't stack a second copy of the shared
        // tipDialog.
        if (tipDialog.isShowing()) return;
        tipDialog.iconResId = 0;
        tipDialog.showNegative = false;
        // With no negative button and no cancelling, the dialog can only be closed through its
        // positive action.
        tipDialog.setCancelable(false);
        tipDialog.title = getString(R.string.ai_tip);
        tipDialog.message = msg;
        tipDialog.listener = callback;
        tipDialog.show(getSupportFragmentManager(), tag);
    }

    /**
     * Posted on the shared handler from DefaultInstanceHolder and removed from it in onResume.
     */
    public final AuthPayRunnable paymentTimeoutTask = new AuthPayRunnable(this, 0);

    /**
     * Registered in bindListeners as this activity's back-press callback.
     */
    public final f0_2 lifecycleObserver = new f0_2(this, 2, true);

    /**
     * Needs at least eight entries in fixed slots: trial, one month, three months and six months,
     * once at 0–3 and again at 4–7.
     */
    public final void bindChargeOptions(List<ChargeInfo> chargeList) {
        // A null or short list leaves the rows as they are and leaves selectedChargeInfo
        // unchanged.
        if (chargeList == null || chargeList.size() < 8) return;

        // The discount flag shifts every index by 4. For example, when discountShown is true, the
        // one-month row reads entry 5 instead of 1.
        ChargeInfo trial   = chargeList.get(discountShown ? 4 : 0);
        ChargeInfo oneM    = chargeList.get(discountShown ? 5 : 1);
        ChargeInfo threeM  = chargeList.get(discountShown ? 6 : 2);
        ChargeInfo sixM    = chargeList.get(discountShown ? 7 : 3);

        // Each row stores its ChargeInfo as the view tag; selectOneCharge reads that tag back. The
        // trial entry goes to the fourth row.
        binding.llPrice1.setTag(oneM);
        binding.llPrice2.setTag(threeM);
        binding.llPrice3.setTag(sixM);
        binding.llPrice4.setTag(trial);

        SpannableString s;

        // Scaling character 0 to 0.5 draws the currency sign at half size. For example, sale price
        // 19.9 gives "¥19.9" with only "¥" made smaller.
        s = new SpannableString("¥" + oneM.getSalePrice());
        s.setSpan(new RelativeSizeSpan(0.5f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString oldStr = new SpannableString("¥" + oneM.getOldPrice());
        oldStr.setSpan(new RelativeSizeSpan(0.5f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvPriceTime1.setText(getValidityText(oneM));
        binding.tvPrice1.setText(s);
        // The old price is shown only when isDiscount is exactly "1". Any other value, null
        // included, hides it.
        binding.tvPriceOld1.setVisibility("1".equals(oneM.getIsDiscount()) ? View.VISIBLE : View.GONE);
        binding.tvPriceOld1.setText(oldStr);

        s = new SpannableString("¥" + threeM.getSalePrice());
        s.setSpan(new RelativeSizeSpan(0.5f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        oldStr = new SpannableString("¥" + threeM.getOldPrice());
        oldStr.setSpan(new RelativeSizeSpan(0.5f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvPriceTime2.setText(getValidityText(threeM));
        binding.tvPrice2.setText(s);
        binding.tvPriceOld2.setVisibility("1".equals(threeM.getIsDiscount()) ? View.VISIBLE : View.GONE);
        binding.tvPriceOld2.setText(oldStr);

        s = new SpannableString("¥" + sixM.getSalePrice());
        s.setSpan(new RelativeSizeSpan(0.5f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        oldStr = new SpannableString("¥" + sixM.getOldPrice());
        oldStr.setSpan(new RelativeSizeSpan(0.5f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvPriceTime3.setText(getValidityText(sixM));
        binding.tvPrice3.setText(s);
        binding.tvPriceOld3.setVisibility("1".equals(sixM.getIsDiscount()) ? View.VISIBLE : View.GONE);
        binding.tvPriceOld3.setText(oldStr);

        s = new SpannableString("¥" + trial.getSalePrice());
        s.setSpan(new RelativeSizeSpan(0.5f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        oldStr = new SpannableString("¥" + trial.getOldPrice());
        oldStr.setSpan(new RelativeSizeSpan(0.5f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvPriceTime4.setText(getValidityText(trial));
        binding.tvPrice4.setText(s);
        binding.tvPriceOld4.setVisibility("1".equals(trial.getIsDiscount()) ? View.VISIBLE : View.GONE);
        binding.tvPriceOld4.setText(oldStr);

        // Picks the first discounted row in the order trial, one, three, six months, and falls
        // back to one month. For example, if only three months is marked "1", row 2 is selected.
        if ("1".equals(trial.getIsDiscount())) {
            selectOneCharge(binding.llPrice4);
        } else if ("1".equals(oneM.getIsDiscount())) {
            selectOneCharge(binding.llPrice1);
        } else if ("1".equals(threeM.getIsDiscount())) {
            selectOneCharge(binding.llPrice2);
        } else if ("1".equals(sixM.getIsDiscount())) {
            selectOneCharge(binding.llPrice3);
        } else {
            selectOneCharge(binding.llPrice1);
        }
    }

    /**
     * Handles the return from the payment app while waitingForPayment is set.
     */
    @Override
    public final void onResume() {
        super.onResume();

        if (waitingForPayment) {
            long elapsed = System.currentTimeMillis() - waitStartTime;

            // After more than 60,000 ms away, for example 75 seconds, the wait ends: the pending
            // timeout task is dropped, loading is hidden and the failure tip is shown.
            if (elapsed > 60_000) {
                // timeout
                waitingForPayment = false;
                ((android.os.Handler) DefaultInstanceHolder.instance.handler).removeCallbacks(paymentTimeoutTask);
                hideLoadingDialog();
                showTipDialog(getString(R.string.payment_failed), null);
            } else {
                // The task is removed before it is posted again, so only one copy is ever queued
                // on the handler.
                if (elapsed > 0) {
                    ((android.os.Handler) DefaultInstanceHolder.instance.handler).removeCallbacks(paymentTimeoutTask);
                    ((android.os.Handler) DefaultInstanceHolder.instance.handler).postDelayed(paymentTimeoutTask, elapsed);
                }
            }
        }
    }

    /**
     * Called with a price row; a view whose tag is not a ChargeInfo, such as a row not yet bound,
     * is ignored.
     */
    public void selectOneCharge(View view) {
        if (!(view.getTag() instanceof ChargeInfo)) return;
        selectedChargeInfo = (ChargeInfo) view.getTag();

        // All five rows are cleared first so that exactly one ends up selected. The free-trial row
        // is never tagged, so it can only be cleared here.
        binding.llPrice1.setSelected(false);
        binding.llPrice2.setSelected(false);
        binding.llPrice3.setSelected(false);
        binding.llPrice4.setSelected(false);
        binding.llFreeTrial.setSelected(false);

        view.setSelected(true);
    }

    // ---------- Overrides from BaseActivity ----------

    @Override
    public final ViewBinding createViewBinding() {
        // The view is inflated without a parent; BaseActivity receives the root through the
        // returned binding.
        View root = getLayoutInflater().inflate(R.layout.ai_activity_auth_pay, null, false);
        // id is set before each lookup so that, after a break, it still names the view that could
        // not be found.
        int id;
        // every required child has to be present, otherwise the first missing id is reported
        missing:
        {
            id = R.id.cb_user_agree_check;
            ActivationAgreementCheckBox cbUserAgreeCheck = ViewBindings.findChildViewById(root, id);
            if (cbUserAgreeCheck == null) break missing;
            id = R.id.cl_title_bar;
            // This id, and the other three whose views are not kept, must still be present even
            // though the binding does not store them.
            if (ViewBindings.findChildViewById(root, id) == null) break missing;
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(root, id);
            if (ivBack == null) break missing;
            id = R.id.ll_demo_video;
            LinearLayout llDemoVideo = ViewBindings.findChildViewById(root, id);
            if (llDemoVideo == null) break missing;
            id = R.id.ll_free_trial;
            LinearLayout llFreeTrial = ViewBindings.findChildViewById(root, id);
            if (llFreeTrial == null) break missing;
            id = R.id.ll_price_1;
            LinearLayout llPrice1 = ViewBindings.findChildViewById(root, id);
            if (llPrice1 == null) break missing;
            id = R.id.ll_price_2;
            LinearLayout llPrice2 = ViewBindings.findChildViewById(root, id);
            if (llPrice2 == null) break missing;
            id = R.id.ll_price_3;
            LinearLayout llPrice3 = ViewBindings.findChildViewById(root, id);
            if (llPrice3 == null) break missing;
            id = R.id.ll_price_4;
            LinearLayout llPrice4 = ViewBindings.findChildViewById(root, id);
            if (llPrice4 == null) break missing;
            id = R.id.tv_activate_now;
            TextView tvActivateNow = ViewBindings.findChildViewById(root, id);
            if (tvActivateNow == null) break missing;
            id = R.id.tv_device_info;
            TextView tvDeviceInfo = ViewBindings.findChildViewById(root, id);
            if (tvDeviceInfo == null) break missing;
            id = R.id.tv_free_trial_time;
            TextView tvFreeTrialTime = ViewBindings.findChildViewById(root, id);
            if (tvFreeTrialTime == null) break missing;
            id = R.id.tv_price_1;
            TextView tvPrice1 = ViewBindings.findChildViewById(root, id);
            if (tvPrice1 == null) break missing;
            id = R.id.tv_price_2;
            TextView tvPrice2 = ViewBindings.findChildViewById(root, id);
            if (tvPrice2 == null) break missing;
            id = R.id.tv_price_3;
            TextView tvPrice3 = ViewBindings.findChildViewById(root, id);
            if (tvPrice3 == null) break missing;
            id = R.id.tv_price_4;
            TextView tvPrice4 = ViewBindings.findChildViewById(root, id);
            if (tvPrice4 == null) break missing;
            id = R.id.tv_price_free_trial;
            if (ViewBindings.findChildViewById(root, id) == null) break missing;
            id = R.id.tv_price_old_1;
            TextView tvPriceOld1 = ViewBindings.findChildViewById(root, id);
            if (tvPriceOld1 == null) break missing;
            id = R.id.tv_price_old_2;
            TextView tvPriceOld2 = ViewBindings.findChildViewById(root, id);
            if (tvPriceOld2 == null) break missing;
            id = R.id.tv_price_old_3;
            TextView tvPriceOld3 = ViewBindings.findChildViewById(root, id);
            if (tvPriceOld3 == null) break missing;
            id = R.id.tv_price_old_4;
            TextView tvPriceOld4 = ViewBindings.findChildViewById(root, id);
            if (tvPriceOld4 == null) break missing;
            id = R.id.tv_price_old_free_trial;
            if (ViewBindings.findChildViewById(root, id) == null) break missing;
            id = R.id.tv_price_time_1;
            TextView tvPriceTime1 = ViewBindings.findChildViewById(root, id);
            if (tvPriceTime1 == null) break missing;
            id = R.id.tv_price_time_2;
            TextView tvPriceTime2 = ViewBindings.findChildViewById(root, id);
            if (tvPriceTime2 == null) break missing;
            id = R.id.tv_price_time_3;
            TextView tvPriceTime3 = ViewBindings.findChildViewById(root, id);
            if (tvPriceTime3 == null) break missing;
            id = R.id.tv_price_time_4;
            TextView tvPriceTime4 = ViewBindings.findChildViewById(root, id);
            if (tvPriceTime4 == null) break missing;
            id = R.id.tv_title;
            if (ViewBindings.findChildViewById(root, id) == null) break missing;
            // The root is cast to ConstraintLayout, so the layout's top element must be one.
            return new AuthPayBinding((ConstraintLayout) root, cbUserAgreeCheck,
                    ivBack, llDemoVideo, llFreeTrial, llPrice1,
                    llPrice2, llPrice3, llPrice4, tvActivateNow, tvDeviceInfo,
                    tvFreeTrialTime, tvPrice1, tvPrice2, tvPrice3, tvPrice4,
                    tvPriceOld1, tvPriceOld2, tvPriceOld3, tvPriceOld4, tvPriceTime1,
                    tvPriceTime2, tvPriceTime3, tvPriceTime4);
        }
        // Reached only by a break; the resource name of the missing id goes into the exception
        // message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        // The entry event with count 1 is reported through MobclickAgent only when flag b on the
        // tracker is set.
        r_2 tracker = AdsInitializer.tracker;
        if (tracker.b) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("count", 1);
            MobclickAgent.onEventObject((Context) tracker.d, "device_activation_payment_enter", map);
        }

        Intent intent = getIntent();
        deviceName = intent.getStringExtra("device_name");
        deviceMac  = intent.getStringExtra("device_mac");
        deviceBid  = intent.getStringExtra("device_bid");
        devicePid  = intent.getStringExtra("device_pid");

        // Without a usable name and MAC, the screen closes before any UI or request is set up.
        if (e_2.L(deviceName) || e_2.L(deviceMac)) {
            finish();
            return;
        }

        // Normalised here because both values go straight into view-model requests.
        if (deviceBid == null) deviceBid = "";
        if (devicePid == null) devicePid = "";

        // initial UI
        binding.tvDeviceInfo.setText(getString(R.string.device_name_mac_format, deviceName, deviceMac));

        // When session.v() returns true, the flag is read under "user_discount" plus the hash of
        // the uid. For example, a uid hash of 12345 gives "user_discount12345". Otherwise it stays
        // false.
        r_2 session = UserManager.session;
        if (session.v()) {
            UserInfo info = session.p();
            discountShown = ConfigHolder.getInstance().getBoolean2("user_discount" + info.getUid().hashCode(), false);
        }

        // WeChat
        AppSettings settings = SettingsHolder.instance;
        // The same configured app id is used both to create the API object and to register it.
        wxApi = WXAPIFactory.createWXAPI(this, settings.appId);
        wxApi.registerApp(settings.appId);

        // ViewModel
        viewModel = new ObjectHolder(this).obtainViewModel(AuthPayViewModel.class);
        // Observers are attached before the requests below are sent, so their results reach index
        // 0 (charge list) and index 1 (trial).
        viewModel.getChargeListLiveData().observe(this, new AuthPayObserver(this, 0));
        viewModel.getTrialLiveData().observe(this, new AuthPayObserver(this, 1));

        // The charge list request carries the possibly empty bid and pid.
        viewModel.getChargeList(deviceBid, devicePid);
        viewModel.getDemoVideo();
        viewModel.fetchUserEligibleForTrial();
    }

    @Override
    public final void bindListeners() {
        // Tied to this activity's lifecycle, so the callback goes away when the activity is
        // destroyed.
        getOnBackPressedDispatcher().addCallback(this, lifecycleObserver);
        binding.ivBack.setOnClickListener(new AuthPayClickListener(this, 0));
        // PayActionTask handles the activate button with index 0 and the demo-video row with index
        // 1. AuthPayClickListener uses 0 for back, 1–4 for the price rows and 5 for free trial.
        binding.tvActivateNow.setOnClickListener(new PayActionTask(this, 0));

        binding.llPrice1.setOnClickListener(new AuthPayClickListener(this, 1));
        binding.llPrice2.setOnClickListener(new AuthPayClickListener(this, 2));
        binding.llPrice3.setOnClickListener(new AuthPayClickListener(this, 3));
        binding.llPrice4.setOnClickListener(new AuthPayClickListener(this, 4));
        binding.llDemoVideo.setOnClickListener(new PayActionTask(this, 1));
        binding.llFreeTrial.setOnClickListener(new AuthPayClickListener(this, 5));
    }

    @Override
    public final void initViews() {
        l_2.M(getWindow());
        l_2.L(getWindow(), true);

        // OR-ing the flag in adds strike-through and keeps every paint flag that is already set.
        binding.tvPriceOld1.setPaintFlags(binding.tvPriceOld1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        binding.tvPriceOld2.setPaintFlags(binding.tvPriceOld2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        binding.tvPriceOld3.setPaintFlags(binding.tvPriceOld3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        binding.tvPriceOld4.setPaintFlags(binding.tvPriceOld4.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Runs its checks in order: agreement, then selection, then trial versus paid, then WeChat
     * availability.
     */
    public final void payNow() {
        // agreement first
        if (!binding.cbUserAgreeCheck.isChecked()) {
            ToastHelper.shake(binding.cbUserAgreeCheck);
            ToastHelper.showToast(this, getString(R.string.activation_agreement_warn));
            return;
        }
        // Null until a price row has been bound and selected.
        if (selectedChargeInfo == null) {
            FeatureLogger.logError(tag, "selectedChargeInfo is null");
            return;
        }

        String chargeId = selectedChargeInfo.getChargeId();
        FeatureLogger.logDebug(tag, "selectedChargeInfo " + selectedChargeInfo.toString());

        // Charge id "0" marks the free-trial plan, which is activated without payment.
        if (chargeId.equals("0")) {
            // The loading dialog cannot be cancelled; AuthPayResultCallback receives the result of
            // the trial request.
            if (!loadingDialog.isShowing()) {
                loadingDialog.setCancelable(false);
                loadingDialog.show(getSupportFragmentManager(), tag);
            }

            viewModel.userTrialActivation(
                    deviceBid,
                    devicePid,
                    deviceMac,
                    deviceName,
                    new AuthPayResultCallback(this, 0)
            );
            return;
        }

        // Paid plans need WeChat installed, and the check comes before any payment request.
        if (!wxApi.isWXAppInstalled()) {
            ToastHelper.showToast(this, getString(R.string.wechat_not_install));
            return;
        }

        // The pay type is the string "1".
        String payType = String.valueOf(1);
        viewModel.wechatPayment(
                chargeId,
                payType,
                deviceBid,
                devicePid,
                deviceMac,
                deviceName,
                new WechatPayCallback(this)
        );
    }

    /**
     * If the discounted half is not on screen yet, it is offered once; if it is already shown, the
     * screen closes.
     */
    public final void applyAutoDiscount() {
        if (!discountShown) {
            // Reads the list last delivered to the LiveData, which may still be null.
            List<ChargeInfo> liveList = (List<ChargeInfo>) viewModel.getChargeListLiveData().getValue();
            ChargeInfo discounted = null;
            // Checks entries 4–7 in the same priority order that bindChargeOptions uses. For
            // example, if only entry 5 is marked "1", the one-month plan is chosen.
            if (liveList != null && liveList.size() >= 8) {
                ChargeInfo trial   = liveList.get(4);
                ChargeInfo oneM    = liveList.get(5);
                ChargeInfo threeM  = liveList.get(6);
                ChargeInfo sixM    = liveList.get(7);
                if ("1".equals(trial.getIsDiscount())) discounted = trial;
                else if ("1".equals(oneM.getIsDiscount())) discounted = oneM;
                else if ("1".equals(threeM.getIsDiscount())) discounted = threeM;
                else if ("1".equals(sixM.getIsDiscount())) discounted = sixM;
            }

            // When nothing in the second half is discounted, nothing happens and the screen stays
            // open.
            if (discounted != null) {
                discountShown = true;
                bindChargeOptions((List<ChargeInfo>) viewModel.getChargeListLiveData().getValue());

                // The flag is stored under the same per-user key that initData reads, so a
                // signed-in user sees the offer only once.
                r_2 session = UserManager.session;
                if (session.v()) {
                    UserInfo info = session.p();
                    ConfigHolder.getInstance().putBoolean2("user_discount" + info.getUid().hashCode(), true);
                }

                // The hint combines the chosen plan's validity text with its sale price.
                String s = getString(R.string.discount_format,
                        getValidityText(discounted),
                        discounted.getSalePrice()
                );
                // The dialog's listener is a WechatPayCallback for this activity.
                if (!discountDialog.isShowing()) {
                    discountDialog.hint = s;
                    discountDialog.listener = new WechatPayCallback(this);
                    discountDialog.show(getSupportFragmentManager(), tag);
                }
            }
        } else {
            // Taken when the discount was already shown.
            finish();
        }
    }

    /**
     * Turns timeType and timeCount into display text; a null item or an unknown type gives "".
     */
    public final String getValidityText(ChargeInfo item) {
        if (item == null) return "";
        String timeType = item.getTimeType();

        // Type "1" ignores the count. Types "2", "3" and "4" format it as days, months or years;
        // for example, type "3" with count 6 uses months_format with 6.
        if ("1".equals(timeType)) {
            return getString(R.string.free_forever);
        } else if ("2".equals(timeType)) {
            return getString(R.string.days_format, item.getTimeCount());
        } else if ("3".equals(timeType)) {
            return getString(R.string.months_format, item.getTimeCount());
        } else if ("4".equals(timeType)) {
            return getString(R.string.years_format, item.getTimeCount());
        } else {
            return "";
        }
    }
}

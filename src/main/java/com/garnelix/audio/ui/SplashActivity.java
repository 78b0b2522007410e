/*
 * Splash screen that holds back third-party SDK setup until a stored policy-consent flag is true.
 * initData checks the flag. With consent, it calls initSdks and posts launchRunnable on the
 * main-thread handler to run after 2000 ms. Without consent, it shows the policy dialog with a
 * DialogListener built from this activity. The handler and launchRunnable are shared with
 * onBackPressed, which cancels the pending post so nothing runs after the user backs out.
 */
package com.garnelix.audio.ui;

import app.bluetooth.upgrade.DialogListener;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.work.CacheDirConfig;

import com.blankj.utilcode.util.f_2;
import com.blankj.utilcode.util.j_2;
import com.garnelix.audio.R;
import com.garnelix.audio.ui.base.BaseActivity;
import com.google.android.material.textfield.e_2;
import com.tencent.bugly.crashreport.CrashReport;
import com.selviro.ai.FeatureAi;
import com.selviro.lib.util.LogUtil;
import com.selviro.lib.util.MultiLanguageUtils;
import com.selviro.lib.util.SpUtil;

import app.dialog.PolicyDialog;

import app.config.SettingsHolder;

import app.device.BluetoothManager;
import app.device.DeviceListLoader;
import app.device.DeviceManager;
import app.device.DeviceManager2;
import app.device.DispatchRunnable;

import app.viewmodel2.ApiHelper;

import codec.CodecAdapterFactory;

import http.HttpBody;

import viewbinding.ViewBinding;

import language.LanguageCodes;

import ai.AiImageUnderstandingBinding;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends BaseActivity<CacheDirConfig> {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the activity, which is the main thread when the framework creates it.
     */
    public final Handler handler = new Handler();
    public final PolicyDialog mPolicyDialog = new PolicyDialog();
    /**
     * A single instance is kept so that removeCallbacks in onBackPressed matches the exact
     * Runnable posted in initData.
     */
    public final DispatchRunnable launchRunnable = new DispatchRunnable(7, this);

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Cancels the delayed launch if the 2000 ms have not yet passed.
        handler.removeCallbacks(launchRunnable);
        finish();
    }

    @Override
    public final ViewBinding createPresenter() {
        View view = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        ImageView logoView = ViewBindings.findChildViewById(view, R.id.iv_logo);
        // A layout without iv_logo fails at once, with the resource name in the exception message.
        if (logoView == null) {
            String resourceName = view.getResources().getResourceName(R.id.iv_logo);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new CacheDirConfig((ConstraintLayout) view, logoView, 18);
    }

    @Override
    public final void initView() {
    }

    @Override
    public final void initData() {
        // Runs before the consent check, so it happens whether or not the user has agreed.
        e_2.earbudUserPrefs.load();
        // 同意政策后再初始化第三方sdk
        if (SpUtil.getInstance().getBoolean("is_agree_policy", false)) {
            initSdks();
            handler.postDelayed(launchRunnable, 2000);
        } else {
            LogUtil.info(tag, "showPolicyDialog");
            showPolicyDialog();
        }
    }

    public final void initSdks() {
        // The device manager is registered for scan results and then given its own Handler on a
        // new HandlerThread, so the DeviceListLoader posted next runs off the main thread. The
        // thread must be started before getLooper, and the handler must be assigned before the
        // post.
        DeviceManager2 instance = DeviceManager.getInstance();
        BluetoothManager.scanListeners.add(instance);
        HandlerThread deviceThread = new HandlerThread("DeviceManager");
        deviceThread.start();
        instance.handler = new Handler(deviceThread.getLooper());
        instance.handler.post(new DeviceListLoader(instance, 0));
        CrashReport.initCrashReport(getApplication(), "YOUR_BUGLY_APP_ID", false);    //查看错误日志

        // 初始化AI Sdk
        AiImageUnderstandingBinding instance1 = AiImageUnderstandingBinding.getInstance();
        instance1.initSdk("YOUR_APP_ID", "YOUR_APP_KEY");
        LanguageCodes.init(getApplication());
        f_2.d.b = true;
        ApiHelper.getInstance().postSigned("home/index/b",
                new HttpBody(new ArrayList<>(),
                        new ArrayList<>()),
                new AiImageUnderstandingBinding(25));
        // 距上次检查超过7天时重新请求
        if (System.currentTimeMillis() - j_2.a("ysapp").a.getLong("appCheckTime", 0L) >= 604800000L) {
            ApiHelper.getInstance().postSigned("home/index/a", new HttpBody(new ArrayList<>(), new ArrayList<>()), new CodecAdapterFactory(24));
        }
        FeatureAi.getInstance().setUseUmReport(true).setUmAppKey("YOUR_UM_APP_KEY").initDataReportManager(getApplicationContext());

        // 初始化语言
        SettingsHolder.instance.setNowLanguage(MultiLanguageUtils.getAppLocale(this));
    }

    private void showPolicyDialog() {
        String dialogTag = tag;
        // Skips showing when the dialog is already up or the activity is destroyed, so repeated
        // calls do not stack dialogs.
        if (!mPolicyDialog.isShowing() && !isDestroyed()) {
            mPolicyDialog.listener = new DialogListener(9, this);
            mPolicyDialog.show(getSupportFragmentManager(), dialogTag);
        }
    }

    @Override
    public final void initListener() {
    }
}

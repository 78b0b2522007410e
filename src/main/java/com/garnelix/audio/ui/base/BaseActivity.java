/*
 * Sets up screens that are built on a presenter object. onCreate locks portrait orientation, makes
 * the status bar transparent, gets the presenter from the subclass, sets the content view from it
 * and then runs three setup hooks. The resumed flag follows the pause and resume callbacks.
 */
package com.garnelix.audio.ui.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.selviro.lib.util.MultiLanguageUtils;
import com.selviro.lib.util.ThemeUtil;

import q2.a_2;

public abstract class BaseActivity<T extends a_2> extends AppCompatActivity {
    /**
     * presenter, binding and mBinding all hold the same object, assigned in onCreate; they are
     * null before that.
     */
    public T presenter;
    public T binding;
    public T mBinding;
    /**
     * True only between onResume and the next onPause.
     */
    public boolean resumed;
    public final String tag = this.getClass().getSimpleName();
    @Override
    public final void attachBaseContext(Context newBase) {
        Context context = MultiLanguageUtils.attachBaseContext(newBase);
        super.attachBaseContext(context);
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ThemeUtil.setStatusBarTransparent(getWindow());
        // Must run before setContentView, which takes its view from the presenter's g().
        this.presenter = (T) createPresenter();
        this.binding = presenter;
        this.mBinding = presenter;
        setContentView(presenter.g());
        // The hooks run once, in this order, after the content view is set, so views exist before
        // data and listeners are set up.
        initView();
        initData();
        initListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    public abstract a_2 createPresenter();

    /** The fragment manager that this screen's dialogs are shown with. */
    public final androidx.fragment.app.FragmentManager p() {
        return getSupportFragmentManager();
    }

    /** Registers an activity-result contract with its callback; the launcher starts it. */
    public final androidx.activity.result.ActivityResultLauncher<Object> o(androidx.activity.result.ActivityResultCallback callback, androidx.activity.result.contract.ActivityResultContract contract) {
        return registerForActivityResult(contract, callback);
    }

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

}

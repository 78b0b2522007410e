package com.selviro.ai.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import q2.a_2;

/**
 * Base of the AI screens. onCreate builds the screen's binding through whichever binding hook
 * the screen overrides, shows its root, then runs the view-model, view, listener and data hooks
 * in that order. Screens override only the hooks they need; the others do nothing.
 */
public abstract class BaseActivity<B extends a_2> extends AppCompatActivity {
    public final String tag = getClass().getSimpleName();
    // The same tag under the names some screens and dialogs use.
    public final String mTag = tag;
    public final String dialogTag = tag;
    public final String TAG = tag;
    public B binding;
    /** The binding again, under the name the earbud screens' callers use. */
    public B presenter;
    /** The binding again, under the name some AI screens use. */
    public B mBinding;
    public boolean isResumed;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a_2 created = createBinding();
        if (created == null) created = createViewBinding();
        if (created == null) created = inflateBinding();
        if (created == null) created = inflateViewBinding();
        if (created == null) throw new IllegalStateException(tag + " creates no view binding");
        binding = (B) created;
        presenter = binding;
        mBinding = binding;
        setContentView(binding.g());
        initViewModel();
        initView();
        initViews();
        setupViews();
        initOptionLists();
        initListener();
        initListeners();
        bindListeners();
        bindClickListeners();
        setListeners();
        setClickListeners();
        initData();
        refreshSettingsView();
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    /** The fragment manager that dialogs of this screen are shown with. */
    public FragmentManager p() {
        return getSupportFragmentManager();
    }

    /** Registers an activity-result contract with its callback; the launcher starts it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final androidx.activity.result.ActivityResultLauncher<Object> o(androidx.activity.result.ActivityResultCallback callback, androidx.activity.result.contract.ActivityResultContract contract) {
        return registerForActivityResult(contract, callback);
    }

    public FragmentManager fragmentManager() {
        return getSupportFragmentManager();
    }

    // Binding hooks: a screen overrides one of them.
    public a_2 createBinding() {
        return null;
    }

    public a_2 createViewBinding() {
        return null;
    }

    public a_2 inflateBinding() {
        return null;
    }

    public a_2 inflateViewBinding() {
        return null;
    }

    // Set-up hooks, run once after the content view is set.
    public void initViewModel() {
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void setupViews() {
    }

    public void initOptionLists() {
    }

    public void initListener() {
    }

    public void initListeners() {
    }

    public void bindListeners() {
    }

    public void bindClickListeners() {
    }

    public void setListeners() {
    }

    public void setClickListeners() {
    }

    public void initData() {
    }

    // Data hook run after initData, for screens that show stored settings.
    public void refreshSettingsView() {
    }
}

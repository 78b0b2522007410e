/*
 * Handles debounced taps on the pay screen. Action 0 records an analytics event when enabled and
 * then starts payment. Any other action opens the demo video URL held by the view model through an
 * external VIEW intent. These run through onDebouncedClick, inherited from DebouncedClickListener,
 * rather than a raw click handler.
 */
package app.listeners2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.c0_2;

import com.bumptech.glide.manager.r_2;
import com.google.android.material.textfield.e_2;
import com.umeng.analytics.MobclickAgent;
import com.selviro.ai.ui.AuthPayActivity;

import app.audio.DebouncedClickListener;
import app.audio.FeatureLogger;
import ads.AdsInitializer;
import app.viewmodel2.AuthPayViewModel;

import java.util.HashMap;

public final class PayActionTask extends DebouncedClickListener {

    public final AuthPayActivity activity;
    public final int action;

    public PayActionTask(AuthPayActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onDebouncedClick() {
        String str;
        switch (action) {
            case 0:
                r_2 prefs = AdsInitializer.userPrefs;
                // The event is sent only when prefs.b is true, with a count of 1 per tap. payNow
                // runs either way.
                if (prefs.b) {
                    HashMap<String, Object> tuples = new HashMap<>();
                    tuples.put("count", 1);
                    MobclickAgent.onEventObject((Context) prefs.d, "device_activation_payment_click", tuples);
                }
                activity.payNow();
                return;
            default:
                final AuthPayViewModel viewModel = activity.viewModel;
                // Created on demand so the getValue() read below never runs on a null holder.
                if (viewModel.demoVideoUrlLiveData == null) {
                    viewModel.demoVideoUrlLiveData = new c0_2();
                }
                // If e_2.L holds for the stored URL, the tap does nothing.
                if (e_2.L(str = (String) viewModel.demoVideoUrlLiveData.getValue()) || e_2.L(str)) {
                    return;
                }
                // Opens the URL in an external browser
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(str));
                try {
                    activity.startActivity(intent);
                    return;
                }
                catch (ActivityNotFoundException e) {
                    // If no app can handle the VIEW intent, the failure is logged and the tap ends
                    // without an exception.
                    FeatureLogger.logError("AppUtil", "jumpWebBrowser Exception");
                    return;
                }
        }
    }
}

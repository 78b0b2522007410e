package com.bumptech.glide;

import android.content.Context;
import android.util.Log;

import androidx.profileinstaller.ProfileInstaller;

import java.util.concurrent.Executor;

/** Installs the app's baseline profile (A0), reporting through b, which logs what happened. */
public final class e_2 {
    /** Logs profile installer diagnostics and results. */
    public static final ProfileInstaller.DiagnosticsCallback b = new ProfileInstaller.DiagnosticsCallback() {
        @Override
        public void onDiagnosticReceived(int code, Object data) {
            Log.d("ProfileInstaller", "diagnostic " + code);
        }

        @Override
        public void onResultReceived(int code, Object data) {
            Log.d("ProfileInstaller", "result " + code);
        }
    };

    private e_2() {
    }

    /** Writes the profile on executor; force is ignored because the served installer decides itself when to rewrite. */
    public static void A0(Context context, Executor executor, ProfileInstaller.DiagnosticsCallback callback, boolean force) {
        ProfileInstaller.writeProfile(context, executor, callback);
    }
}

package com.google.gson.internal;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;

import app.permission.PermissionCallback;
import permission.PermissionBuilder;

/**
 * Runtime permission request of a screen: request(...) names the permissions, subscribe(..)
 * asks for those not yet granted and answers once: true when all are granted, else false.
 */
public final class PermissionRequester {
    public final Activity activity;
    public final ArrayList<String> permissions = new ArrayList<>();

    public PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    public PermissionRequester request(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    public void subscribe(PermissionCallback callback) {
        new PermissionBuilder(activity, permissions).request(callback);
    }
}

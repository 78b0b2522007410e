package com.bumptech.glide;

import android.content.Context;

/** Request manager of one screen: k loads a model, d downloads one to a file, j clears a target. */
public final class q_2 {
    public final b_2 a;
    public final Context b;
    public final RequestManager manager;

    public q_2(b_2 glide, RequestManager manager, Context context) {
        this.a = glide;
        this.manager = manager;
        this.b = context;
    }

    /** A drawable request for model (a URL, file, Uri or resource id). */
    public n_2 k(Object model) {
        return new n_2(manager.load(model));
    }

    /** A download-only request: its result is the cached file. */
    public n_2 d() {
        return new n_2(manager.downloadOnly());
    }

    /** Cancels the target's request and frees what it shows. */
    public void j(o_2 target) {
        manager.clear(target.view);
    }
}

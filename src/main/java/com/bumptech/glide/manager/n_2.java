package com.bumptech.glide.manager;

/** Told when the request it watches is cancelled. */
public interface n_2 {
    void onCancel();
}

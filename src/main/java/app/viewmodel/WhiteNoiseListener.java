package app.viewmodel;

import androidx.lifecycle.v0_2;

import app.manager.StateListener;

/**
 * Keeps only its owner and kind. WhiteNoiseViewModel adds and removes this same instance in the
 * shared listener set.
 */
public final class WhiteNoiseListener implements StateListener {
    public final int kind;
    public final v0_2 owner;

    public WhiteNoiseListener(v0_2 viewModel, int i) {
        this.kind = i;
        this.owner = viewModel;
    }
}

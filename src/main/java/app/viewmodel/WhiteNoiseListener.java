/*
 * StateListener that carries a kind number and its owning view model; WhiteNoiseViewModel
 * registers one with kind 1.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.manager.StateListener;

public final class WhiteNoiseListener implements StateListener {
    public final int kind;
    public final ViewModel owner;

    public WhiteNoiseListener(ViewModel viewModel, int i) {
        this.kind = i;
        this.owner = viewModel;
    }
}

package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.c0_2;

/** Holds the key-setting screen's UiInfo (gestures and functions of both earbuds) for its observers. */
public final class UiViewModel extends ViewModel {
    public final c0_2 uiInfo = new c0_2();

    /** Hands the current UiInfo to the observers again, e.g. after the screen switched earbud side. */
    public final void refresh() {
        uiInfo.setOrPostValue(uiInfo.getValue());
    }
}

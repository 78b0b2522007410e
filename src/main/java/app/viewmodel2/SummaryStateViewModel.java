/*
 * Holds a single summary live-data field and has nothing to release when cleared.
 */
package app.viewmodel2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.c0_2;

public final class SummaryStateViewModel extends ViewModel {
    public c0_2 summaryLiveData;

    @Override
    public final void onCleared() {

    }
}

/*
 * Holds the item list that CallTransListCallback creates and fills; onCleared does nothing.
 */
package app.viewmodel2;

public final class CallTransInfoListViewModel extends androidx.lifecycle.ViewModel {

    public androidx.lifecycle.c0_2 itemsLiveData;

    @Override
    public final void onCleared() {
    }
}

/*
 * Defines a view model with no state or behaviour beyond what ViewModel provides.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

public final class PlaceholderViewModel extends ViewModel {
    public PlaceholderViewModel() {
    }

}

/*
 * Holds the category and background live fields, which DialogBgCallback creates and fills.
 */
package app.viewmodel;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.ViewModel;

public final class DialogBgViewModel extends ViewModel {
    public c0_2 dialogBgCates;
    public c0_2 dialogBgs;
}

/*
 * Holds a category list in a c0_2 field that stays null until some caller assigns it.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

public final class CateViewModel extends ViewModel {
    public androidx.lifecycle.c0_2 cateList;
}

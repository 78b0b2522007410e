/*
 * Holds product categories and products, each null until a ProductCallback first creates it.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

public final class ProductViewModel extends ViewModel {
    public androidx.lifecycle.c0_2 cateList;
    public androidx.lifecycle.c0_2 productList;
}

package com.google.android.material.navigation;

/** A listener of navigation item selection: the served Material NavigationBarView's item-selected callback. */
public interface h_2 extends NavigationBarView.OnItemSelectedListener {
}

/*
 * Handles a click on a type-1 CategoryListAdapter row. It selects the position captured at bind
 * time, which redraws the list, and then passes the adapter's lifecycleOwner observer to
 * StringUtil2.notifyChanged.
 */
package app.ai.adapter;

import android.view.View;

import util.StringUtil2;

public final class ItemClickListener2 implements View.OnClickListener {
    public final CategoryListAdapter adapter;
    public final int position;

    public ItemClickListener2(CategoryListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        adapter.setSelectedPosition(position);
        StringUtil2.notifyChanged(adapter.lifecycleOwner);
    }
}

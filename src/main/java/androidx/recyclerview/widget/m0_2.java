package androidx.recyclerview.widget;

/**
 * List adapter whose items callers may read: a(position) is the item shown there; c(list) hands
 * a new list to the differ (submitList).
 */
public abstract class m0_2<T, VH extends RecyclerView.ViewHolder> extends ListAdapter<T, VH> {
    protected m0_2(DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    protected m0_2(AsyncDifferConfig<T> config) {
        super(config);
    }

    public T a(int position) {
        return getItem(position);
    }

    public void c(java.util.List<T> list) {
        submitList(list);
    }

    /** Shows list: hands it to the differ, as c does. */
    public void setItems(java.util.List<T> list) {
        submitList(list);
    }
}

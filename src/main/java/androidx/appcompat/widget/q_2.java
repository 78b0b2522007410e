package androidx.appcompat.widget;

/** Click listener of the items of an action menu view; implementers hand the item on. */
public interface q_2 {
}

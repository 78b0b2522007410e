package androidx.appcompat.widget;

/** The screen part that offers the EQ preset choice; the selection dialog and its handlers report back to it. */
public final class y_2 {
}

package picker;

/** Told when an action view is triggered. */
public interface ActionListener {
    void onAction();
}

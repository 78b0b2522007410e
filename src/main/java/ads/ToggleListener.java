package ads;

/** Told when the automatic device pop-up switch changes. */
public interface ToggleListener {
    void onAutoPopupChanged(boolean checked);
}

package actions;

/** Told that the user chose to go on with an action, or confirmed it. */
public interface ActionHandler {
    void onProceed();

    void onConfirm();
}

package dialog;

/** Receives the option picked in the option picker dialog (the settings screen's pickers). */
public interface OptionPresenter {
}

package ui.picker;

/** Listener of the picture picker's bottom bar (the "original" check box); the bar's handlers are NavBarHandler objects. */
public interface NavBarListener {
}

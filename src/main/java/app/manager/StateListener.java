package app.manager;

/** A white-noise screen's entry in the player's set of state listeners. */
public interface StateListener {
}

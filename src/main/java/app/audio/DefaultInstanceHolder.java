/*
 * Holds one SharedState, created when the class loads and shared through the static field.
 */
package app.audio;

import text.charset.SharedState;

public abstract class DefaultInstanceHolder {
    public static final SharedState instance = new SharedState();
}

package app.settings;

/** An on/off earbud setting; value is the byte the device uses for it. */
public enum SwitchState {
    ON((byte) 1),
    OFF((byte) 0);

    public final byte value;

    SwitchState(byte value) {
        this.value = value;
    }
}

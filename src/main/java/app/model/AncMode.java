package app.model;

/** Earbud noise control: active noise cancelling, off, or pass-through; value is the device's code. */
public enum AncMode {
    ANC(1),
    OFF(0),
    PASS(2);

    public final int value;

    AncMode(int value) {
        this.value = value;
    }
}

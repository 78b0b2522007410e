package setting;

/** Earbud work mode; value is the device setting byte (1 normal, 2 low-latency game mode). */
public enum WorkMode {
    NORMAL(1),
    GAME(2);

    public final int value;

    WorkMode(int value) {
        this.value = value;
    }
}

package widget;

/** Receiver of the equalizer view's band changes; the view hands them to its EQ screen observer. */
public interface EqualizerValueListener {
}

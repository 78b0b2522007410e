package d7;

/** Marker of what builds track choices from selection definitions (CompatHelper.buildTrackSelections). */
public interface SelectionFactory {
}

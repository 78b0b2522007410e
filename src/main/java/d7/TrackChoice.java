package d7;

/** A choice of tracks from one track group, made when the player's tracks are selected. */
public interface TrackChoice {
}

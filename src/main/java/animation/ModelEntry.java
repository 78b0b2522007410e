package animation;

import java.util.List;

/** An animated value of an animation model: its keyframes, in time order. */
public final class ModelEntry {
    public final List keyframes;

    public ModelEntry(List keyframes) {
        this.keyframes = keyframes;
    }

}

package app.usecase;

import java.util.LinkedHashSet;

/** Picks the camera to bind: the lens facings (CameraCharacteristics.LENS_FACING_*) it must have. */
public final class ResolutionSelector {
    public final LinkedHashSet<Integer> lensFacings;

    @SuppressWarnings("unchecked")
    public ResolutionSelector(LinkedHashSet lensFacings) {
        this.lensFacings = lensFacings;
    }

    /** Whether a camera with this lens facing fits (any camera when none is required). */
    public boolean accepts(int lensFacing) {
        return lensFacings.isEmpty() || lensFacings.contains(lensFacing);
    }
}

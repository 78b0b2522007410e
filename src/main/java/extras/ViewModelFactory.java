package extras;

import androidx.lifecycle.x0_2;

/** A view-model factory that a caller hands in explicitly instead of the owner's default. */
public interface ViewModelFactory extends x0_2 {
}

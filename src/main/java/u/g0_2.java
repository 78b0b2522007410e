package u;

import android.view.Surface;

/** A surface a camera session draws into, handed over once it exists. */
public class g0_2 {
    public Surface surface;
}

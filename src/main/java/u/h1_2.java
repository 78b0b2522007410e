package u;

import java.util.ArrayList;
import java.util.List;

/** Configuration of a capture session: b() its surfaces, e its error listeners. */
public final class h1_2 {
    public final ArrayList<g0_2> surfaces = new ArrayList<>();
    public final List<e1_2> e = new ArrayList<>();

    public List<g0_2> b() {
        return surfaces;
    }
}

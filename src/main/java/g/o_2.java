package g;

import java.util.ArrayList;
import java.util.List;

/** A menu: its items in order. */
public class o_2 {
    public final List<q_2> items = new ArrayList<>();
}

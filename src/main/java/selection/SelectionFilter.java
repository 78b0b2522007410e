package selection;

import java.util.ArrayList;

/** Reorders candidate output sizes, preferred first; the given list is left unchanged. */
public interface SelectionFilter {
    ArrayList prioritizeSelection(ArrayList sizes);
}

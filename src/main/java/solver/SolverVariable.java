package solver;

/** A variable of the layout constraint solver with one weight per strength level (nine levels). */
public class SolverVariable {
    public static final int MAX_STRENGTH = 9;
    public final float[] strengthVector = new float[MAX_STRENGTH];
}

package l0;

/** Turns a resolved result into its text form. */
public interface j_2 {
    String p(i_2 result);
}

package l0;

/** A resolver handed to a future chain: the chain stores it so that its result can be set once. */
public class i_2 {
}

package functions;

/** Maps one value to another. */
public interface MapFunction {
    Object apply(Object input);
}

package fe;

/** Converts a value to the node it stands for. */
public interface NodeMapper {
    Object convert(Object value);
}

package mapper;

/** Maps a result (an API request) to the value handed on. */
public interface ResultMapper {
    Object apply(Object result);
}

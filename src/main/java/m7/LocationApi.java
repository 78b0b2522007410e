package m7;

/** Location requests: submit(kind, request) starts one and gives its task (kind 0: the last known location). */
public interface LocationApi {
    f8.LocationTask submit(int kind, Object request);
}

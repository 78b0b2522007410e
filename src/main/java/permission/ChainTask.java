package permission;

/** One step of a chained permission request, run after the explanation dialog. */
public interface ChainTask {
}

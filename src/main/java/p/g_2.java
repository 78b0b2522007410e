package p;

/** A device quirk of the camera stack, looked up through the camera's quirk list. */
public final class g_2 {
}

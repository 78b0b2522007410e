package p;

/** A device quirk of the camera stack, present in the quirk list only on devices that have it. */
public final class m_2 {
}

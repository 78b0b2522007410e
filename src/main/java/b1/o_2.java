package b1;

/** Supplies the camera use-case settings it was built for. */
public interface o_2 {
    u.d0_2 s();
}

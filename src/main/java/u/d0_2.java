package u;

/** Settings of a camera use case, as its holder hands them out. */
public class d0_2 {
}

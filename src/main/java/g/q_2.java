package g;

/** An item of a menu; sub is the submenu it opens, if any. */
public class q_2 {
    public final int id;
    public o_2 sub;

    public q_2(int id) {
        this.id = id;
    }
}

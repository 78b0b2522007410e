package x;

/** Marks an outcome callback of a future chain (its methods are declared by u.z0_2). */
public interface d_2 {
}

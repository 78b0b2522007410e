package d4;

/** Marks a factory of model loaders (its methods are declared by app.dispatch2.z_2). */
public interface a_2 {
}

/*
 * Holds one shared instance, created with argument 4 on class load.
 */
package app.config;

public abstract class LifecycleHolder {

    public static final androidx.lifecycle.b0_2 INSTANCE = new androidx.lifecycle.b0_2(4);
}

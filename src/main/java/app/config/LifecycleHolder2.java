/*
 * Keeps one static b0_2 instance, built with argument 3, for shared use.
 */
package app.config;

public abstract class LifecycleHolder2 {
    public static final androidx.lifecycle.b0_2 instance = new androidx.lifecycle.b0_2(3);
}

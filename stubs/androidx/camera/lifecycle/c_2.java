// Stand-in for CameraX's camera provider (CameraX is not served by Maven Central): it records which use cases are bound to which lifecycle owner; it opens no camera.
package androidx.camera.lifecycle;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import camera.CameraRuntime;

/** The process-wide camera provider (f): e is its camera runtime, a() binds use cases to an owner, c() unbinds them all. */
public final class c_2 {
    /** A set of use cases bound to one lifecycle owner. */
    public static final class Binding {
        public final LifecycleOwner owner;
        public final Object selector;
        public final List<Object> useCases;

        Binding(LifecycleOwner owner, Object selector, List<Object> useCases) {
            this.owner = owner;
            this.selector = selector;
            this.useCases = Collections.unmodifiableList(useCases);
        }
    }

    public static final c_2 f = new c_2();

    public CameraRuntime e;
    private final List<Binding> bindings = new ArrayList<>();

    public synchronized Binding a(LifecycleOwner owner, Object selector, Object... useCases) {
        Binding binding = new Binding(owner, selector, new ArrayList<>(Arrays.asList(useCases)));
        bindings.add(binding);
        return binding;
    }

    public synchronized void c() {
        bindings.clear();
    }
}

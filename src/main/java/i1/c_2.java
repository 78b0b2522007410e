package i1;

/** A pool of reusable objects: c() takes one (null when empty), a() gives one back (false when the pool is full). */
public interface c_2 {
    Object c();

    boolean a(Object instance);
}

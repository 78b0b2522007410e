package q4;

/** An object that lives in a pool: c() is its state, whose a tells whether it is back in the pool. */
public interface c_2 {
    /** Pool state of an object. */
    final class State {
        public volatile boolean a;
    }

    State c();
}

package c0;

/** A surface request that can be refused: close() tells the requester it will not be served. */
public class q_2 extends s.j1_2 implements AutoCloseable {
    public boolean closed;

    public q_2(android.util.Size resolution) {
        super(resolution);
    }

    @Override
    public void close() {
        closed = true;
    }
}

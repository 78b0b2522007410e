package app.core;

/** An open camera capture session that can be stopped. */
public interface i2_2 {
    void stop();
}

package s;

/** Why a camera is in an error state: code and the failure behind it. */
public final class f_2 {
    public final int code;
    public final Throwable cause;

    public f_2(int code, Throwable cause) {
        this.code = code;
        this.cause = cause;
    }
}

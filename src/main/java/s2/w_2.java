package s2;

import androidx.work.WorkRequest;

/** A built background work request. */
public final class w_2 {
    public final WorkRequest request;

    public w_2(WorkRequest request) {
        this.request = request;
    }
}

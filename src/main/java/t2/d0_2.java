package t2;

import android.content.Context;

import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import java.util.ArrayList;
import java.util.List;

import s2.w_2;

/** The app's background work scheduler: C(context) gives it, B(requests) queues requests. */
public final class d0_2 {
    public final WorkManager manager;

    private d0_2(WorkManager manager) {
        this.manager = manager;
    }

    public static d0_2 C(Context context) {
        return new d0_2(WorkManager.getInstance(context));
    }

    public void B(List<w_2> requests) {
        List<WorkRequest> work = new ArrayList<>();
        for (w_2 request : requests) {
            work.add(request.request);
        }
        manager.enqueue(work);
    }
}

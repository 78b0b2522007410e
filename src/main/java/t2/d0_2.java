package t2;

import android.content.Context;

import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import java.util.ArrayList;
import java.util.List;

/** The app's background work scheduler: C(context) gives it, B(requests) queues requests. */
public final class d0_2 {
    public final WorkManager manager;

    private d0_2(WorkManager manager) {
        this.manager = manager;
    }

    public static d0_2 C(Context context) {
        return new d0_2(WorkManager.getInstance(context));
    }

    public void B(List<WorkRequest> requests) {
        List<WorkRequest> work = new ArrayList<>();
        for (WorkRequest request : requests) {
            work.add(request);
        }
        manager.enqueue(work);
    }
}

package s2;

import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;

import java.util.concurrent.TimeUnit;

/** Builder of a one-time request that runs workerClass once, after the delay in b.g. */
public final class v_2 extends b0_2 {
    public final Class<? extends ListenableWorker> workerClass;

    public v_2(Class<? extends ListenableWorker> workerClass) {
        this.workerClass = workerClass;
    }

    @Override
    public WorkRequest a() {
        return new OneTimeWorkRequest.Builder(workerClass)
                .setInitialDelay(b.g, TimeUnit.MILLISECONDS)
                .build();
    }
}

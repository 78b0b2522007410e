/*
 * Passes each list observed for the simultaneous interpretation list screen straight to the
 * activity's adapter, with no filtering or empty-state handling.
 */
package app.listeners2;

import androidx.lifecycle.Observer;

import com.selviro.ai.ui.SimulInterpListActivity;
import java.util.List;

public final class SimulInterpListObserver implements Observer<Object> {

    public final SimulInterpListActivity activity;

    public SimulInterpListObserver(SimulInterpListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        List entities = (List)obj;
        this.activity.adapter.c(entities);
    }
}

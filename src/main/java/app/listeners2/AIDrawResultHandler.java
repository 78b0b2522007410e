/*
 * Serves AIDrawActivity in two roles: it observes drawing results and feeds them to the activity's
 * adapter, and it listens to the delete dialog, where only a positive answer acts.
 */
package app.listeners2;

import androidx.lifecycle.Observer;

import com.selviro.ai.ui.AIDrawActivity;
import dialog.DialogActionListener;
import java.util.List;

public final class AIDrawResultHandler implements Observer<Object>, DialogActionListener {

    public final AIDrawActivity activity;

    public AIDrawResultHandler(AIDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Each new list goes to the adapter, and then pollTask is posted on the activity's handler
        // 100 ms later, so every update queues one more run.
        List graphs = (List)obj;
        AIDrawActivity act = this.activity;
        act.adapter.c(graphs);
        act.handler.postDelayed(act.pollTask, 100L);
    }

    @Override
    public final void onPositive() {
        AIDrawActivity act = this.activity;
        // Confirming the delete dialog clears the view model's secondaryExecutor, while dismissing
        // it does nothing.
        act.viewModel.secondaryExecutor.clear();
    }

    @Override
    public final void onDismiss2() {}
}

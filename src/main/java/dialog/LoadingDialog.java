/*
 * Shows a loading overlay with a spinner and a text view from the ai_dialog_loading layout, and
 * can schedule dismissRunnable after a delay. onCreated creates the Handler. createDialog builds
 * the view, runs a task that receives this dialog on the UI thread, and posts dismissRunnable on
 * that Handler when delayMillis is nonzero. Outside taps are ignored.
 */
package dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garnelix.audio.R;

import app.ai.TaskRunnable;
import app.permission.PermissionMediaHelper;
import app.tasks.DispatchTask;

public class LoadingDialog extends androidx.fragment.app.m_2 {
    public String message;
    public long delayMillis;
    public Handler handler;
    /**
     * One instance is created per dialog and reused, which lets removeCallbacks in createDialog
     * find and drop an earlier posting of it.
     */
    public final DispatchTask dismissRunnable = new DispatchTask(this);
    public PermissionMediaHelper binding;

    @Override
    public final Dialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View inflate = requireActivity().getLayoutInflater().inflate(R.layout.ai_dialog_loading, null, false);
        int viewId = R.id.ll_loading;
        LinearLayout linearLayout = ViewBindings.findChildViewById(inflate, R.id.ll_loading);
        if (linearLayout != null) {
            viewId = R.id.pb_loading;
            ProgressBar progressBar = ViewBindings.findChildViewById(inflate, R.id.pb_loading);
            if (progressBar != null) {
                viewId = R.id.tv_loading;
                TextView textView = ViewBindings.findChildViewById(inflate, R.id.tv_loading);
                if (textView != null) {
                    this.binding = new PermissionMediaHelper((ConstraintLayout) inflate, linearLayout, progressBar, textView, 20, 0);
                    // The binding is assigned before this task is posted, so the task can reach
                    // it; nothing is posted while the fragment is not added.
                    if (isAdded()) {
                        requireActivity().runOnUiThread(new TaskRunnable(8, this));
                    }
                    builder.setView(this.binding.getConstraintRoot());
                    AlertDialog create = builder.create();
                    create.setCanceledOnTouchOutside(false);
                    create.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    create.getWindow().setDimAmount(0.4f);
                    // A delayMillis of 0 schedules nothing, so no timed run is set up for this
                    // showing.
                    if (this.delayMillis != 0) {
                        Handler handler = this.handler;
                        DispatchTask dispatchTask = this.dismissRunnable;
                        // Removing before posting keeps a single pending run. For example, with
                        // 3000, the timer counts from the latest createDialog, not from an earlier one.
                        handler.removeCallbacks(dispatchTask);
                        this.handler.postDelayed(dispatchTask, this.delayMillis);
                    }
                    return create;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onCreated(Bundle bundle) {
        super.onCreated(bundle);
        // The no-argument Handler binds to the calling thread's Looper. createDialog uses it when delayMillis
        // is nonzero, so onCreated must have run before then or createDialog throws a NullPointerException.
        this.handler = new Handler();
    }
}

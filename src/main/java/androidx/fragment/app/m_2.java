package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;

/**
 * Dialog fragment base of the app's dialogs, under the names they use: createDialog builds the dialog,
 * onCreated/onStarted/onResumed/onDestroyed run on create/start/resume/destroy, shownDialog is the shown dialog, dismissInternal closes it.
 */
public class m_2 extends DialogFragment {
    /** The dialog this fragment shows, once started. */
    public Dialog shownDialog;
    /** Set once the dialog has been resumed. */
    public boolean resumed;
    /** show() was called and the dialog has not been dismissed or destroyed since. */
    private boolean showPending;

    /** Builds the dialog. */
    public Dialog createDialog() {
        return super.onCreateDialog(null);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return createDialog();
    }

    public void onCreated(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        onCreated(savedInstanceState);
    }

    public void onStarted() {
        super.onStart();
        shownDialog = getDialog();
    }

    @Override
    public final void onStart() {
        onStarted();
    }

    /** Runs once the fragment has resumed; resumed marks that (subclasses that override it set resumed themselves). */
    public void onResumed() {
        resumed = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        onResumed();
    }

    public void onDestroyed() {
        super.onDestroy();
    }

    @Override
    public final void onDestroy() {
        showPending = false;
        onDestroyed();
    }

    /**
     * True from show() on: a show that the fragment manager has not carried out yet counts, so an
     * outcome that arrives before it (and dismisses) is not lost, and the dialog is not shown twice.
     */
    public final boolean isShowing() {
        Dialog dialog = getDialog();
        return dialog != null ? dialog.isShowing() : showPending;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        showPending = true;
        super.show(manager, tag);
    }

    /** Closes the dialog; allowStateLoss permits it after the host saved its state. */
    public final void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        showPending = false;
        if (getFragmentManager() == null) {
            return;
        }
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}

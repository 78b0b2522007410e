/*
 * Handles a tap on one row of ChoosePhotoDialog, with the row picked by the index given at
 * construction. Every index first dismisses the dialog, and index 0 does nothing more.
 */
package app.dialog;

import android.view.View;

public final class ChoosePhotoClickListener implements View.OnClickListener {
    public final int index;
    public final ChoosePhotoDialog dialog;

    public ChoosePhotoClickListener(ChoosePhotoDialog dialog, int i) {
        this.index = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                dialog.dismissInternal(false, false);
                break;
            case 1:
                dialog.dismissInternal(false, false);
                if (dialog.listener != null) {
                    dialog.listener.onChoosePhoto();
                }
                break;
            // Index 1 calls onChoosePhoto and any other index calls onTakePhoto, each only when a
            // listener is set.
            default:
                dialog.dismissInternal(false, false);
                if (dialog.listener != null) {
                    dialog.listener.onTakePhoto();
                }
                break;
        }
    }
}

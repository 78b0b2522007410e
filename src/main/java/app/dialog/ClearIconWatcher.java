/*
 * Shows a clear icon while the watched text holds any characters and hides it once the text is
 * empty. Only afterTextChanged acts, and the other two TextWatcher callbacks are left empty.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.s3_2;

public final class ClearIconWatcher implements TextWatcher {
    public final s3_2 clearIconHolder;

    public ClearIconWatcher(s3_2 clearIconHolder) {
        this.clearIconHolder = clearIconHolder;
    }


    @Override
    public final void afterTextChanged(Editable editable) {
        // GONE rather than INVISIBLE, so the icon also gives up its layout space while the text is
        // empty.
        if (editable.length() == 0) {
            ((ImageView) clearIconHolder.e).setVisibility(View.GONE);
        } else {
            ((ImageView) clearIconHolder.e).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}

/*
 * Row holder for ChatAdapter's non-role-1 rows; it keeps the PermissionMediaHelper binding so the
 * adapter can set its text, and uses its ConstraintLayout root as the item view.
 */
package app.chat.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.permission.PermissionMediaHelper;

public final class ChatBindingHolder extends RecyclerView.ViewHolder {
    public final PermissionMediaHelper binding;

    public ChatBindingHolder(@NonNull PermissionMediaHelper binding) {
        super(binding.getConstraintRoot());
        this.binding = binding;
    }
}

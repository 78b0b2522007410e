/*
 * Row holder whose item view is the binding's primary view, which must be a LinearLayout or the
 * constructor's cast fails.
 */
package app.ai.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.core2.MultiTypeHandler;

public final class CategoryItemHolder extends RecyclerView.ViewHolder {
   public final MultiTypeHandler binding;

   public CategoryItemHolder(MultiTypeHandler binding) {
      super((LinearLayout)binding.primary);
      this.binding = binding;
   }
}

/*
 * Row holder keeping the scan item binding, with its root view serving as the row's item view.
 */
package app.ai.adapter;

import androidx.recyclerview.widget.RecyclerView;

import binding.DeviceScanItemBinding;

public final class ProductItemHolder extends RecyclerView.ViewHolder {
   public final DeviceScanItemBinding binding;

   public ProductItemHolder(DeviceScanItemBinding binding) {
      super(binding.rootView);
      this.binding = binding;
   }
}

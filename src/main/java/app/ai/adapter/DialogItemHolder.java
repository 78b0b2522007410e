/*
 * Row holder keeping the device item binding, with its root view serving as the row's item view.
 */
package app.ai.adapter;

import androidx.recyclerview.widget.RecyclerView;

import binding.DeviceItemBinding;

public final class DialogItemHolder extends RecyclerView.ViewHolder {
   public final DeviceItemBinding binding;

   public DialogItemHolder(DeviceItemBinding binding) {
      super(binding.rootView);
      this.binding = binding;
   }
}

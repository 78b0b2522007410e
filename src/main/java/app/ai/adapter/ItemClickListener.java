/*
 * Handles two kinds of row clicks. Action 0 asks, through the discovery fragment's tip dialog, for
 * confirmation before deleting a device, and hands the device's MAC and its swipe layout to the
 * delete action. Any other action toggles white-noise playback: a selected play icon pauses the
 * current track and clears the selection, and otherwise the tapped track becomes the selection and
 * starts playing. Both paths do nothing when the adapter has no payload or binding attached.
 */
package app.ai.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.m0_2;

import app.dialog.DeleteDeviceAction;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.garnelix.audio.R;
import com.garnelix.audio.data.DeviceListItem;
import com.garnelix.audio.data.response.MusicData;
import com.garnelix.audio.ui.WhiteNoiseActivity;

import app.dialog.MessageDialogFragment;
import app.dispatch2.ActionDispatcher;
import app.dispatch2.BluetoothHolder;
import app.ui.home.DiscoveryFragment;
import holder.WhiteNoiseItemBinding;
import playback.PlaybackState;
import playback.PlayerHandle;
import player.PlayerQueue;
import app.viewmodel.WhiteNoiseViewModel;

public final class ItemClickListener implements View.OnClickListener {
   public final int action;
   /**
    * Adapter, cast to MultiTypeAdapter for action 0 and to WhiteNoiseListAdapter otherwise.
    */
   public final m0_2 holder;
   /**
    * For action 0 the device item; otherwise the row's view binding, whose play icon state decides
    * between pause and play.
    */
   public final Object data;
   /**
    * For action 0 the row's DialogItemHolder; otherwise the MusicData to play.
    */
   public final Object item;

   public ItemClickListener(m0_2 holder, Object data, Object item, int action) {
      this.action = action;
      this.holder = holder;
      this.data = data;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      Object item = this.item;
      Object data = this.data;
      m0_2 holder = this.holder;
      switch(action) {
      case 0: {
         MultiTypeAdapter adapter = (MultiTypeAdapter)holder;
         DeviceListItem device = (DeviceListItem)data;
         DialogItemHolder itemHolder = (DialogItemHolder)item;
         BluetoothHolder payload = (BluetoothHolder)adapter.payload;
         if (payload != null) {
            SwipeRevealLayout layout = itemHolder.binding.swipeLayout;
            DiscoveryFragment fragment = (DiscoveryFragment)payload.fragment;
            int flag = DiscoveryFragment.DEFAULT_FLAG;
            fragment.getClass();
            String mac = device.getMac();
            MessageDialogFragment tipDialog = fragment.tipDialog;
            // The same dialog instance is reused, so it is shown only when not already added,
            // since showing an added fragment again would fail.
            if (!tipDialog.isAdded()) {
               tipDialog.title = fragment.getString(R.string.tips);
               tipDialog.message = fragment.getString(R.string.delete_device_msg);
               tipDialog.listener = new DeleteDeviceAction(fragment, mac, layout, 8);
               tipDialog.showCancel = true;
               tipDialog.show(fragment.getChildFragmentManager(), fragment.TAG);
            }
         }
         return;
      }
      default: {
         WhiteNoiseListAdapter adapter = (WhiteNoiseListAdapter)holder;
         WhiteNoiseItemBinding itemBinding = (WhiteNoiseItemBinding)data;
         MusicData music = (MusicData)item;
         if (adapter.binding != null) {
            // The icon's selected state marks the row that is currently playing, so it decides
            // between pause and play.
            if (((ImageView)itemBinding.playIcon).isSelected()) {
               ActionDispatcher dispatcher = adapter.binding;
               dispatcher.getClass();
               // While c_2.isRepeatedClick() returns true, this branch does nothing.
               if (!com.bumptech.glide.c_2.isRepeatedClick()) {
                  WhiteNoiseViewModel viewModel = ((WhiteNoiseActivity)dispatcher.target).viewModel;
                  PlayerQueue queue = viewModel.playerManager.queue;
                  PlaybackState state = queue.current();
                  // Pauses only if something is current and playing; a paused or empty queue is
                  // left as it is.
                  if (state != null && ((PlayerHandle)state).isPlaying()) {
                     PlaybackState current = queue.current();
                     if (current != null) {
                        ((PlayerHandle)current).pause();
                     }
                  }

                  // Passes "-1" in place of a track id when clearing the selection after a pause.
                  viewModel.clearSelection("-1");
               }
            } else {
               ActionDispatcher dispatcher = adapter.binding;
               dispatcher.getClass();
               // Same repeated-click guard as the pause branch.
               if (!com.bumptech.glide.c_2.isRepeatedClick()) {
                  WhiteNoiseViewModel viewModel = ((WhiteNoiseActivity)dispatcher.target).viewModel;
                  viewModel.filtering = true;
                  // The selection is set before playback starts, and both use the same id.
                  viewModel.clearSelection(music.getId());
                  viewModel.playerManager.play(music.getId());
               }
            }
         }
         return;
      }
      }
   }
}

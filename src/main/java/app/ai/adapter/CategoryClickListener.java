/*
 * Handles row clicks for several list adapters, and the action number fixed at construction picks
 * what a click does. Actions 0 and 1 mark the tapped category as selected in a CategoryListAdapter
 * and request the dialog-background or product list for its id. Action 2 marks a question type
 * selected and enables the activity's submit button. Action 3 replaces the player queue with the
 * whole white-noise list, records that playback has happened and opens the play screen, and any
 * other action goes to the banner click handler. The casts in each branch hold only when the
 * adapter and data passed in match that action.
 */
package app.ai.adapter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import binding.QuestionTypeBinding;

import com.garnelix.audio.data.WhiteNoiseListItem;
import com.garnelix.audio.data.response.DialogBgCateData;
import com.garnelix.audio.data.response.MusicData;
import com.garnelix.audio.data.response.ProductCateData;
import com.garnelix.audio.ui.QuestionTypeActivity;
import com.garnelix.audio.ui.WhiteNoiseActivity;
import com.garnelix.audio.ui.WhiteNoisePlayActivity;
import com.garnelix.audio.ui.base.BaseActivity;
import com.lzx.starrysky.SongInfo;
import com.youth.banner.adapter.BannerAdapter;

import playback.EventBus;
import app.core.CallbackDispatcher;
import app.dispatch2.ActionDispatcher;
import app.listeners.DialogBgCallback;
import app.listeners.ProductPublishObserver;
import app.net.ApiProvider;
import settings.AppSettings;
import settings.PreferenceDelegate;
import app.viewmodel.DialogBgViewModel;
import app.viewmodel.ProductCallback;
import app.viewmodel.ProductViewModel;
import app.viewmodel.WhiteNoiseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * All fields are final, so a click always uses the position and item captured when the listener
 * was built, not the row's current position.
 */
public final class CategoryClickListener implements View.OnClickListener {
   /**
    * 0 is a dialog-background category, 1 a product category, 2 a question type and 3 a
    * white-noise item; any other value is treated as a banner click.
    */
   public final int action;
   /**
    * Cast per action to DialogBgCateData, ProductCateData or WhiteNoiseListItem, or passed on to
    * the banner handler; action 2 never reads it.
    */
   public final Object data;
   /**
    * Cast to CategoryListAdapter for actions 0 to 2, WhiteNoiseListAdapter for action 3 and
    * BannerAdapter otherwise.
    */
   public final RecyclerView.Adapter holder;
   public final int position;

   public CategoryClickListener(RecyclerView.Adapter holder, int position, Object data, int action) {
      this.action = action;
      this.holder = holder;
      this.position = position;
      this.data = data;
   }

   /**
    * Sets the same fields as the other constructor; only the order of position and data in the
    * signature differs.
    */
   public CategoryClickListener(RecyclerView.Adapter holder, Object data, int position, int action) {
      this.action = action;
      this.holder = holder;
      this.data = data;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      int position = this.position;
      Object data = this.data;
      RecyclerView.Adapter holder = this.holder;
      switch(action) {
      case 0: {
         CategoryListAdapter adapter = (CategoryListAdapter)holder;
         DialogBgCateData cateData = (DialogBgCateData)data;
         // Selection is updated before the null check below, so the highlight moves even when no
         // owner is attached and no request is sent.
         adapter.setSelectedPosition(position);
         DialogBgCallback callback = (DialogBgCallback)adapter.lifecycleOwner;
         if (callback != null) {
            DialogBgViewModel viewModel = callback.activity.viewModel;
            String cateId = cateData.getCateId();
            viewModel.getClass();
            // The request runs asynchronously, and its result reaches the view model through the
            // callback rather than through this method.
            ApiProvider.getApi().getDialogBgList(cateId).enqueue(new app.viewmodel.DialogBgCallback(viewModel, 1));
         }
         return;
      }
      case 1: {
         CategoryListAdapter adapter = (CategoryListAdapter)holder;
         ProductCateData cateData = (ProductCateData)data;
         // Both arms do the same thing, so the adapter's view type has no effect on the outcome.
         switch(adapter.viewType) {
         case 2:
            adapter.selectedPosition = position;
            adapter.notifyDataSetChanged();
            break;
         default:
            adapter.selectedPosition = position;
            adapter.notifyDataSetChanged();
            break;
         }
         ProductPublishObserver observer = (ProductPublishObserver)adapter.lifecycleOwner;
         if (observer != null) {
            ProductViewModel viewModel = observer.activity.viewModel;
            String cateId = cateData.getCateId();
            viewModel.getClass();
            ApiProvider.getApi().getProductList(cateId).enqueue(new ProductCallback(viewModel, 1));
         }
         return;
      }
      case 2: {
         CategoryListAdapter adapter = (CategoryListAdapter)holder;
         switch(adapter.viewType) {
         case 2:
            adapter.selectedPosition = position;
            adapter.notifyDataSetChanged();
            break;
         default:
            adapter.selectedPosition = position;
            adapter.notifyDataSetChanged();
            break;
         }
         CallbackDispatcher dispatcher = (CallbackDispatcher)adapter.lifecycleOwner;
         if (dispatcher != null) {
            // Choosing any type enables submitting; this branch sets the button selected and
            // enabled but never disables it.
            BaseActivity activity = (QuestionTypeActivity)dispatcher.target;
            int state = QuestionTypeActivity.DEFAULT_STATE;
            ((QuestionTypeBinding)activity.presenter).submitButton.setSelected(true);
            ((QuestionTypeBinding)activity.presenter).submitButton.setEnabled(true);
         }
         return;
      }
      case 3: {
         WhiteNoiseListAdapter adapter = (WhiteNoiseListAdapter)holder;
         WhiteNoiseListItem listItem = (WhiteNoiseListItem)data;
         ActionDispatcher dispatcher = adapter.binding;
         if (dispatcher != null) {
            WhiteNoiseActivity activity = (WhiteNoiseActivity)dispatcher.target;
            WhiteNoiseViewModel viewModel = activity.viewModel;
            // The whole current list is queued, not only the tapped item: with three items in the
            // list the queue gets three songs, and the play screen is then told which one to show
            // by its id.
            List items = activity.adapter.getCurrentList();
            viewModel.getClass();
            ArrayList songs = new ArrayList<>();
            for (WhiteNoiseListItem entry : (List<WhiteNoiseListItem>)items) {
               MusicData music = entry.getMusicData();
               SongInfo info = new SongInfo();
               info.setSongId(music.getId());
               info.setSongUrl(music.getFilePath());
               info.setSongName(music.getName());
               info.setSongCover(music.getImage());
               songs.add(info);
            }

            EventBus playerManager = ads.AdsInitializer.getEventBus();
            // Stop and clear come before adding, so the new list replaces the old queue instead of
            // being appended to it.
            playerManager.stop();
            playerManager.clearQueue();
            playerManager.addSongs(songs);
            AppSettings.INSTANCE.getClass();
            // Writes true under the name of the first delegated property; the delegate's commit
            // flag picks commit(), which blocks until written, or apply(), which writes in the
            // background.
            kotlin.reflect.KProperty property = AppSettings.delegatedProperties[0];
            PreferenceDelegate delegate = AppSettings.playedDelegate;
            delegate.getClass();
            com.google.android.material.textfield.e_2.k(property, "property");
            SharedPreferences.Editor editor = ((SharedPreferences)delegate.source.preferences.get()).edit()
                  .putBoolean(property.getName(), true);
            com.google.android.material.textfield.e_2.checkNotNullExpression(editor, "preferences.edit().putBo\u2026ean(property.name, value)");
            if (delegate.commit) {
               editor.commit();
            } else {
               editor.apply();
            }

            MusicData musicData = listItem.getMusicData();
            // The play screen receives only the tapped song's id as the "song_id" extra, and the
            // queue built above supplies the rest.
            Intent intent = new Intent(activity, WhiteNoisePlayActivity.class);
            intent.putExtra("song_id", musicData.getId());
            activity.startActivity(intent);
         }
         return;
      }
      default:
         // Any other action is a banner item click: data and position go to the banner's
         // listener.
         BannerClicks.onItemClick((BannerAdapter)holder, data, position);
         return;
      }
   }
}

/*
 * Binds one kind of RecyclerView list per adapter instance, chosen by the integer passed to the
 * constructor. The constructor uses that mode to pick the diff callback. getItemViewType splits
 * modes 5, 8, 10 and 17 into two row types by each item's role. onCreateViewHolder inflates the
 * layout for the mode and row type, failing with a NullPointerException that names the first
 * required child view it can't find. onBindViewHolder casts the holder and item to the same mode's
 * types, fills text, images, colours and visibility, and attaches new listeners that carry the
 * adapter, the item and an integer id; the holder class a create branch builds must be the one its
 * bind branch casts to, and modes 17 and outside 0–16 share the default chat branches in both.
 */
package app.ai.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v4.media.l_2;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.s3_2;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.selviro.ai.DataBinderMapperImpl;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garnelix.audio.R;
import com.garnelix.audio.data.DeviceListItem;
import com.garnelix.audio.data.response.AdData;
import com.garnelix.audio.data.response.DialogBgData;
import com.garnelix.audio.data.response.ProductData;
import com.selviro.ai.data.AIChatListItem;
import com.selviro.ai.data.AudioRecordListItem;
import com.selviro.ai.data.AuthDeviceInfoListItem;
import com.selviro.ai.data.CallTransInfoListItem;
import com.selviro.ai.data.ChatListItem;
import com.selviro.ai.data.LanguageListItem;
import com.selviro.ai.data.RecordPartListItem;
import com.selviro.ai.data.SimulInterpInfoListItem;
import com.selviro.ai.data.SimulInterpListItem;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.app.CommonUtils;
import app.permission.PermissionMediaHelper;
import app.prefs.ConfigHolder;
import app.work.FrameBinding;
import app.chat.adapter.AiChatClickListener;
import app.chat.adapter.AiChatLongClickListener;
import app.chat.adapter.AiImageChatViewHolder;
import app.chat.adapter.AiTextChatViewHolder;
import app.chat.adapter.ActionClickListener;
import app.chat.adapter.ChatItemClickListener;
import app.chat.adapter.ChatItemViewHolderB;
import app.chat.adapter.ChatItemViewHolderC;
import app.chat.adapter.ChatRowHolder;
import app.chat.adapter.ChatRowHolderB;
import app.chat.adapter.ChatRowHolderC;
import app.chat.adapter.ContentHolder;
import app.chat.adapter.LanguageSelectViewHolder;
import app.chat.adapter.LanguageViewHolder;
import app.chat.adapter.LinearItemHolder;
import app.chat.adapter.ListItemHolder;
import app.chat.adapter.ListItemHolderB;
import app.chat.adapter.LogFileViewHolder;
import app.chat.adapter.MediaItemHolder;
import app.chat.adapter.MediaItemHolderB;
import app.chat.adapter.MessageClickListener;
import app.chat.adapter.MessageHolder;

import views.AudioRecordItemBinding;
import app.record.LogOrSimulItemBinding;

import app.recordpart.RecordPartItemBinding;

import binding.DeviceItemBinding;
import app.device.DeviceItemBindingA;
import binding.DeviceScanItemBinding;
import app.device.DeviceScanItemBindingA;

import app.device.DeviceInfo2;

import app.dialog.DeleteDeviceAction;

import app.ui.ViewInflater;

/**
 * One instance serves one kind of list: viewType selects the diff callback, the row layouts and
 * the binding code. Items returned by getItem must be of the class the matching bind branch casts
 * to, or binding the row throws a ClassCastException.
 */
public final class MultiTypeAdapter extends androidx.recyclerview.widget.m0_2
{
  /**
   * Final, so a screen needing another row kind needs another adapter instance. Values 0 to 16
   * have their own branches in create and bind; every other value, 17 included, takes the default
   * chat branches.
   */
  public final int viewType;

  public Object payload;

  /**
   * Picks the ItemDiffCallback passed to the ListAdapter constructor, which ListAdapter then uses to
   * compare submitted lists. From mode 5 on, the argument is not the mode itself: mode 5 gives 6,
   * mode 10 gives 14 and mode 17 gives 24. Any unlisted mode, including negative ones, gets 0, the
   * same as mode 0.
   */
  private static ItemDiffCallback commandFor(int type)
  {
    switch ( type )
    {
      case  1:
        return new ItemDiffCallback(1);
      case  2:
        return new ItemDiffCallback(2);
      case  3:
        return new ItemDiffCallback(3);
      case  4:
        return new ItemDiffCallback(4);
      // Ids produced by this switch are 0–4, 6, 9–12, 14, 17–20 and 22–24; 5, 7, 8, 13, 15, 16 and
      // 21 never come out of it, so a mode's id has to be read from its case.
      case  5:
        return new ItemDiffCallback(6);
      case  6:
        return new ItemDiffCallback(9);
      case  7:
        return new ItemDiffCallback(10);
      case  8:
        return new ItemDiffCallback(11);
      case  9:
        return new ItemDiffCallback(12);
      case 10:
        return new ItemDiffCallback(14);
      case 11:
        return new ItemDiffCallback(17);
      case 12:
        return new ItemDiffCallback(18);
      case 13:
        return new ItemDiffCallback(19);
      case 14:
        return new ItemDiffCallback(20);
      case 15:
        return new ItemDiffCallback(22);
      case 16:
        return new ItemDiffCallback(23);
      case 17:
        return new ItemDiffCallback(24);
      // Modes that land here also take the default branches of onCreateViewHolder and
      // onBindViewHolder.
      default:
        return new ItemDiffCallback(0);
    }
  }

  public MultiTypeAdapter(int viewType)
  {
    // The callback is computed from the parameter, not the field, because the super call has to
    // run first in a Java constructor, before viewType is assigned.
    super(commandFor(viewType));
    this.viewType = viewType;
  }

  /**
   * Only modes 5, 8, 10 and 17 split into row types 2 and 1, decided per item; every other mode
   * returns what super.getItemViewType gives. onCreateViewHolder receives this value as itemType,
   * and onBindViewHolder calls this method again to choose its cast, so both sides apply the same
   * rule.
   */
  @Override
  public final int getItemViewType(int position)
  {
    int self = this.viewType;
    switch ( self )
    {
      case  5:
      {
        // The item has to be an AIChatListItem; its role is compared as an int here, unlike the
        // enum switch used by the chat modes.
        AIChatListItem item = (AIChatListItem) this.getItem(position);
        int role = item.getRole();
        // Role 1 gives type 2, which onCreateViewHolder turns into the image layout; any other
        // role, 0 or 3 for example, gives type 1 and the text layout.
        return role != 1 ? 1 : 2;
      }

      case  8:
      {
        ChatListItem item = (ChatListItem) this.getItem(position);
        // Only the enum constant B maps to type 2, every other constant to type 1. Modes 10 and 17
        // repeat this mapping, so a change to it has to be made in all three cases.
        switch ( item.getRole() )
        {
          case B:
            return 2;
          default:
            return 1;
        }
      }

      case 10:
      {
        ChatListItem item = (ChatListItem) this.getItem(position);
        switch ( item.getRole() )
        {
          case B:
            return 2;
          default:
            return 1;
        }
      }

      case 17:
      {
        ChatListItem item = (ChatListItem) this.getItem(position);
        switch ( item.getRole() )
        {
          case B:
            return 2;
          default:
            return 1;
        }
      }

      // For modes such as 18 or -1, which bind as chat rows, the type also comes from super. The
      // default create branch builds the two-line media holder only when that value is 2.
      default:
        return super.getItemViewType(position);
    }
  }

  /**
   * Fills the views from the item at this position and attaches new listeners on every bind.
   * Because each listener captures the current item, a recycled row always reports the item it now
   * shows. ClickDispatcher ids follow the mode for modes 0–4 and then jump: mode 6 uses 11, mode 7
   * uses 12, mode 9 uses 13, and modes 11 to 16 use 16 to 21.
   */
  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
  {
    switch ( this.viewType )
    {
      case 0:
      {
        DialogItemHolder itemHolder = (DialogItemHolder) holder;
        DeviceListItem device = (DeviceListItem) this.getItem(position);
        // The cast requires the binding built in onCreateViewHolder to be a DeviceItemBindingA,
        // not just a DeviceItemBinding.
        DeviceItemBindingA binding = (DeviceItemBindingA) itemHolder.binding;
        binding.item = device;
        // Order matters here: the item is stored first, then bit 1 is set in dirtyFlags while
        // holding the binding's lock, and only after that is d0 called.
        synchronized ( binding )
        {
          binding.dirtyFlags |= 1L;
        }
        synchronized ( binding )
        {
        }
        binding.d0();
        // The content view reports through ClickDispatcher with id 0; the action view gets an
        // ItemClickListener that also receives the holder.
        itemHolder.binding.contentView.setOnClickListener(new ClickDispatcher(this, 0, device));
        itemHolder.binding.actionView.setOnClickListener(new ItemClickListener(this, device, itemHolder, 0));
        return;
      }

      case 1:
      {
        ProductItemHolder itemHolder = (ProductItemHolder) holder;
        DeviceListItem device = (DeviceListItem) this.getItem(position);
        // Same sequence as mode 0 on a DeviceScanItemBindingA, but only the content view gets a
        // listener, with id 1.
        DeviceScanItemBindingA binding = (DeviceScanItemBindingA) itemHolder.binding;
        binding.item = device;
        synchronized ( binding )
        {
          binding.dirtyFlags |= 1L;
        }
        synchronized ( binding )
        {
        }
        binding.d0();
        ClickDispatcher listener = new ClickDispatcher(this, 1, device);
        itemHolder.binding.contentView.setOnClickListener(listener);
        return;
      }

      case 2:
      {
        BindingViewHolder viewHolder = (BindingViewHolder) holder;
        DialogBgData data = (DialogBgData) this.getItem(position);
        // A null item leaves the row untouched, so a recycled view keeps the image and click
        // listener of the item it showed before.
        if ( data != null )
        {
          // The item's image value goes into the Glide chain started from secondView, and the
          // request is applied to that same view. The root view, not the image, carries the click
          // with id 2.
          com.bumptech.glide.n_2 request = com.bumptech.glide.b_2.e((ImageView) viewHolder.binding.secondView).k(data.getImage());
          DeleteDeviceAction binding = viewHolder.binding;
          request.u((ImageView) binding.secondView);
          binding.getRootView().setOnClickListener(new ClickDispatcher(this, 2, data));
        }
        return;
      }

      case 3:
      {
        LinearViewHolder viewHolder = (LinearViewHolder) holder;
        ProductData data = (ProductData) this.getItem(position);
        if ( data != null )
        {
          ((TextView) viewHolder.binding.sink).setText(data.getName());
          List<String> image = data.getImage();
          DeviceInfo2 binding = viewHolder.binding;
          // The image view is updated only for a non-null, non-empty list, and only from its first
          // entry: for a list of three strings, index 0 is loaded and the other two are ignored.
          // With a null or empty list the image from the row's previous item stays in place.
          if ( image != null && !data.getImage().isEmpty() )
          {
            com.bumptech.glide.b_2.e((ImageView) binding.table).k((String) data.getImage().get(0))
                .u((ImageView) binding.table);
          }
          ((LinearLayout) binding.head).setOnClickListener(new ClickDispatcher(this, 3, data));
        }
        return;
      }

      case 4:
      {
        FrameViewHolder viewHolder = (FrameViewHolder) holder;
        // Unlike modes 2 and 3 there is no null check here, so every item in this mode must be
        // non-null. The Glide chain starts from the root FrameLayout, but its result goes into
        // firstView.
        AdData data = (AdData) this.getItem(position);
        com.bumptech.glide.n_2 request = com.bumptech.glide.b_2.e((FrameLayout) viewHolder.binding.root).k(data.getImage());
        FrameBinding binding = viewHolder.binding;
        request.u((ImageView) binding.firstView);
        ((FrameLayout) binding.root).setOnClickListener(new ClickDispatcher(this, 4, data));
        return;
      }

      case 5:
      {
        // The type is recomputed with the role rule of getItemViewType; type 2 means the holder
        // came from the image branch of onCreateViewHolder, so the cast below matches it.
        int itemViewType = this.getItemViewType(position);
        AIChatListItem item = (AIChatListItem) this.getItem(position);
        String msg = item.getMsg();
        if ( itemViewType == 2 )
        {
          AiImageChatViewHolder imageHolder = (AiImageChatViewHolder) holder;
          String filePath = item.getFilePath();
          // When the check on the file path returns true, the row shows the message text and hides
          // the image with GONE (8). Otherwise it hides the text and loads the image straight from
          // the file through Uri.fromFile.
          if ( com.google.android.material.textfield.e_2.L(filePath) )
          {
            ((TextView) imageHolder.binding.quaternary).setVisibility(0);
            PermissionMediaHelper binding = imageHolder.binding;
            ((ImageView) binding.tertiary).setVisibility(8);
            ((TextView) binding.quaternary).setText(msg);
          }
          else
          {
            ((TextView) imageHolder.binding.quaternary).setVisibility(8);
            PermissionMediaHelper binding = imageHolder.binding;
            ((ImageView) binding.tertiary).setVisibility(0);
            ((ImageView) binding.tertiary).setImageURI(Uri.fromFile(new File(filePath)));
          }
          // Image rows get both a click listener and a long-click listener on the container, each
          // with variant 0. Text rows below get only a click listener, with variant 1, and no
          // long-click listener is registered for them.
          AiChatClickListener clickListener = new AiChatClickListener(this, item, 0);
          imageHolder.binding.getContainerView().setOnClickListener(clickListener);
          AiChatLongClickListener longClickListener = new AiChatLongClickListener(this, item, 0);
          imageHolder.binding.getContainerView().setOnLongClickListener(longClickListener);
        }
        else
        {
          AiTextChatViewHolder textHolder = (AiTextChatViewHolder) holder;
          ((TextView) textHolder.binding.quaternary).setText(msg);
          AiChatClickListener clickListener = new AiChatClickListener(this, item, 1);
          textHolder.binding.getContainerView().setOnClickListener(clickListener);
        }
        return;
      }

      case 6:
      {
        ListItemHolder itemHolder = (ListItemHolder) holder;
        AudioRecordListItem item = (AudioRecordListItem) this.getItem(position);
        // The duration goes through CommonUtils.formatHms and the add time through
        // formatDateWithPattern with a date-only pattern. Mode 9 runs the same steps on the same
        // binding class with a different item class.
        itemHolder.binding.thirdView.setText(item.getTitle());
        AudioRecordItemBinding binding = itemHolder.binding;
        binding.firstView.setText(CommonUtils.formatHms(item.getDuration()));
        binding.secondView.setText(CommonUtils.formatDateWithPattern(item.getAddTime(), "yyyy-MM-dd"));
        // Click id 11 and long-click variant 1; mode 9 uses 13 and 2 for the same layout.
        binding.root.setOnClickListener(new ClickDispatcher(this, 11, item));
        binding.root.setOnLongClickListener(new AiChatLongClickListener(this, item, 1));
        return;
      }

      case 7:
      {
        ChatRowHolder rowHolder = (ChatRowHolder) holder;
        Object[] macArgs = new Object[1];
        AuthDeviceInfoListItem item = (AuthDeviceInfoListItem) this.getItem(position);
        s3_2 binding = rowHolder.binding;
        Context context = binding.getRoot().getContext();
        ((TextView) binding.g).setText(item.getName());
        // The device name and MAC lines come from the item; the MAC is the only argument
        // String.format fills into R.string.mac_format.
        TextView macView = (TextView) binding.f;
        String macFormat = context.getString(R.string.mac_format);
        macArgs[0] = item.getMac();
        macView.setText(String.format(macFormat, macArgs));
        // The status word is produced twice: once inside the formatted activation sentence and
        // once on its own, so it can be found again in the sentence and coloured. Both use the
        // activated string when isActivation() is true and the expired string otherwise.
        String activationText = String.format(context.getString(R.string.activation_format),
            item.isActivation() ? context.getString(R.string.activated)
            : context.getString(R.string.expired));
        String statusText = item.isActivation() ? context.getString(R.string.activated)
            : context.getString(R.string.expired);
        // The colour follows the same flag, so an activated device shows its status word in
        // ai_color_activated and an expired one in ai_color_expired.
        int color = context.getColor(item.isActivation() ? R.color.ai_color_activated
            : R.color.ai_color_expired);
        SpannableStringBuilder builder = new SpannableStringBuilder(activationText);
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        // highlight the status word inside the activation text, ignoring case
        Matcher matcher = Pattern.compile(statusText, 2).matcher(activationText);
        // Each match gets the span. For a sentence such as "Status: Active" with the word
        // "Active", find() reports start 8 and end 14, and that range is coloured.
        while ( matcher.find() )
        {
          // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the span doesn't extend over text
          // inserted at either edge.
          builder.setSpan(span, matcher.start(), matcher.end(), 33);
        }
        ((TextView) binding.d).setText(builder);
        ((TextView) binding.h)
            .setText(String.format(context.getString(R.string.validity_format),
            item.isPermanent() ? context.getString(R.string.permanent) : item.getValidity()));
        // A permanent item shows R.string.permanent in the validity line instead of getValidity().
        // The whole row reports clicks with id 12.
        ClickDispatcher listener = new ClickDispatcher(this, 12, item);
        rowHolder.binding.getRoot().setOnClickListener(listener);
        return;
      }

      case 8:
      {
        // Type 2 rows use the l_2 binding in a MediaItemHolderB, and type 1 rows use the s3_2
        // binding in a ChatRowHolderC. Both show source and translated text and switch between an
        // ImageView and a LottieAnimationView.
        int itemViewType = this.getItemViewType(position);
        ChatListItem item = (ChatListItem) this.getItem(position);
        if ( itemViewType == 2 )
        {
          l_2 binding = ((MediaItemHolderB) holder).binding;
          ((TextView) binding.h).setText(item.getSrc());
          ((TextView) binding.i).setText(item.getTrans());
          ((LottieAnimationView) binding.e).setVisibility(item.isPlaying() ? 0 : 4);
          ((ImageView) binding.d).setVisibility(!item.isPlaying() ? 0 : 4);
          ((ImageView) binding.d).setOnClickListener(new ActionClickListener(this, item, 2));
          ((LottieAnimationView) binding.e).setOnClickListener(new ActionClickListener(this, item, 3));
        }
        else
        {
          s3_2 binding = ((ChatRowHolderC) holder).binding;
          ((TextView) binding.d).setText(item.getSrc());
          ((TextView) binding.h).setText(item.getTrans());
          // Visibility 0 is VISIBLE and 4 is INVISIBLE, so exactly one of the two views shows
          // while the hidden one keeps its space. The choice follows isPlaying() at bind time, so
          // a change of that flag appears only after the row is bound again.
          View playingView = (LottieAnimationView) binding.f;
          playingView.setVisibility(item.isPlaying() ? 0 : 4);
          ImageView playView = (ImageView) binding.e;
          playView.setVisibility(!item.isPlaying() ? 0 : 4);
          // ActionClickListener ids are 0 for the image and 1 for the animation in type 1 rows,
          // and 2 and 3 in type 2 rows.
          playView.setOnClickListener(new ActionClickListener(this, item, 0));
          playingView.setOnClickListener(new ActionClickListener(this, item, 1));
        }
        return;
      }

      case 9:
      {
        ListItemHolderB itemHolder = (ListItemHolderB) holder;
        CallTransInfoListItem item = (CallTransInfoListItem) this.getItem(position);
        // Mode 9 repeats mode 6's steps on CallTransInfoListItem: title, formatHms duration and a
        // date-only add time.
        itemHolder.binding.thirdView.setText(item.getTitle());
        AudioRecordItemBinding binding = itemHolder.binding;
        binding.firstView.setText(CommonUtils.formatHms(item.getDuration()));
        binding.secondView.setText(CommonUtils.formatDateWithPattern(item.getAddTime(), "yyyy-MM-dd"));
        binding.root.setOnClickListener(new ClickDispatcher(this, 13, item));
        binding.root.setOnLongClickListener(new AiChatLongClickListener(this, item, 2));
        return;
      }

      case 10:
      {
        // Same two layouts as mode 8, but held by ChatItemViewHolderC and ChatItemViewHolderB.
        // MessageClickListener ids run the other way: 0 and 1 for type 2 rows, 2 and 3 for type 1
        // rows.
        int itemViewType = this.getItemViewType(position);
        ChatListItem item = (ChatListItem) this.getItem(position);
        if ( itemViewType == 2 )
        {
          l_2 binding = ((ChatItemViewHolderC) holder).binding;
          ((TextView) binding.h).setText(item.getSrc());
          ((TextView) binding.i).setText(item.getTrans());
          ((LottieAnimationView) binding.e).setVisibility(item.isPlaying() ? 0 : 4);
          ((ImageView) binding.d).setVisibility(!item.isPlaying() ? 0 : 4);
          ((ImageView) binding.d).setOnClickListener(new MessageClickListener(this, item, 0));
          ((LottieAnimationView) binding.e).setOnClickListener(new MessageClickListener(this, item, 1));
        }
        else
        {
          s3_2 binding = ((ChatItemViewHolderB) holder).binding;
          ((TextView) binding.d).setText(item.getSrc());
          ((TextView) binding.h).setText(item.getTrans());
          View playingView = (LottieAnimationView) binding.f;
          playingView.setVisibility(item.isPlaying() ? 0 : 4);
          ImageView playView = (ImageView) binding.e;
          playView.setVisibility(!item.isPlaying() ? 0 : 4);
          playView.setOnClickListener(new MessageClickListener(this, item, 2));
          playingView.setOnClickListener(new MessageClickListener(this, item, 3));
        }
        return;
      }

      case 11:
      {
        // Modes 11 and 12 both take LanguageListItem but build different layouts. The label is set
        // from a resource id, so getLangNameResId() has to be a valid string resource.
        LanguageViewHolder languageHolder = (LanguageViewHolder) holder;
        LanguageListItem item = (LanguageListItem) this.getItem(position);
        ((ImageView) languageHolder.binding.secondary).setImageResource(item.getAreaImageResId());
        PermissionMediaHelper binding = languageHolder.binding;
        // The text view's context supplies the colour: ai_primary_color when selected,
        // ai_text_color otherwise. The selection mark is VISIBLE (0) only for the selected item
        // and INVISIBLE (4) otherwise, so its space stays reserved.
        Context context = ((TextView) binding.quaternary).getContext();
        ((TextView) binding.quaternary).setText(item.getLangNameResId());
        ((TextView) binding.quaternary)
            .setTextColor(context.getColor(item.getIsSelect() ? R.color.ai_primary_color
            : R.color.ai_text_color));
        ((ImageView) binding.tertiary).setVisibility(item.getIsSelect() ? 0 : 4);
        ClickDispatcher listener = new ClickDispatcher(this, 16, item);
        ((LinearLayout) binding.primary).setOnClickListener(listener);
        return;
      }

      case 12:
      {
        LanguageSelectViewHolder languageHolder = (LanguageSelectViewHolder) holder;
        LanguageListItem item = (LanguageListItem) this.getItem(position);
        ((ImageView) languageHolder.binding.firstView).setImageResource(item.getAreaImageResId());
        DeleteDeviceAction binding = languageHolder.binding;
        // Selection here changes colour (ai_text_color6 versus ai_text_color5) and weight.
        // setTypeface with a null family and style 1 gives the default bold face, and style 0 the
        // default normal face; this layout has no selection mark.
        Context context = ((TextView) binding.secondView).getContext();
        ((TextView) binding.secondView).setText(item.getLangNameResId());
        ((TextView) binding.secondView)
            .setTextColor(context.getColor(item.getIsSelect() ? R.color.ai_text_color6
            : R.color.ai_text_color5));
        ((TextView) binding.secondView).setTypeface(null, item.getIsSelect() ? 1 : 0);
        ClickDispatcher listener = new ClickDispatcher(this, 17, item);
        binding.getRootView().setOnClickListener(listener);
        return;
      }

      case 13:
      {
        LogFileViewHolder fileHolder = (LogFileViewHolder) holder;
        // Items in this mode are plain File objects. The pattern ending in .SSS keeps
        // milliseconds, and lastModified() returns 0 for a file that no longer exists, which is
        // then the value formatted.
        File file = (File) this.getItem(position);
        LogOrSimulItemBinding binding = fileHolder.binding;
        binding.firstView.setText(file.getName());
        String modified = CommonUtils.formatDateWithPattern(file.lastModified(), "yyyy-MM-dd HH:mm:ss.SSS");
        binding.thirdView.setText(modified);
        // only the first two entries are marked as new
        int newVisibility = position < 2 ? 0 : 8;
        // Positions 0 and 1 get VISIBLE (0), and position 2 onward gets GONE (8). The badge
        // depends only on the position, so it follows the list order rather than any property of
        // the file.
        binding.secondView.setVisibility(newVisibility);
        ClickDispatcher listener = new ClickDispatcher(this, 18, file);
        fileHolder.binding.root.setOnClickListener(listener);
        return;
      }

      case 14:
      {
        // The time goes through formatHms, getData() fills firstView, and the root reports clicks
        // with id 19.
        RecordPartListItem item = (RecordPartListItem) this.getItem(position);
        LinearItemHolder itemHolder = (LinearItemHolder) holder;
        ((TextView) itemHolder.binding.secondView).setText(CommonUtils.formatHms(item.getTime()));
        RecordPartItemBinding binding = itemHolder.binding;
        ((TextView) binding.firstView).setText(item.getData());
        ClickDispatcher listener = new ClickDispatcher(this, 19, item);
        ((LinearLayout) binding.root).setOnClickListener(listener);
        return;
      }

      case 15:
      {
        SimulInterpInfoListItem item = (SimulInterpInfoListItem) this.getItem(position);
        ContentHolder contentHolder = (ContentHolder) holder;
        ((TextView) contentHolder.binding.secondary).setText(CommonUtils.formatDateWithPattern(item.getEndTime(), "yyyy-MM-dd HH:mm:ss"));
        ClickDispatcher listener = new ClickDispatcher(this, 20, item);
        ((LinearLayout) contentHolder.binding.primary).setOnClickListener(listener);
        return;
      }

      case 16:
      {
        SimulInterpListItem item = (SimulInterpListItem) this.getItem(position);
        MessageHolder messageHolder = (MessageHolder) holder;
        // Duration, source and translated text fill the LogOrSimulItemBinding class that mode 13
        // also uses, here built with 0 as its last argument; the root reports clicks with id 21.
        messageHolder.binding.secondView.setText(CommonUtils.formatHms(item.getDuration()));
        LogOrSimulItemBinding binding = messageHolder.binding;
        binding.firstView.setText(item.getSrc());
        binding.thirdView.setText(item.getTran());
        ClickDispatcher listener = new ClickDispatcher(this, 21, item);
        binding.root.setOnClickListener(listener);
        return;
      }

      default:
      {
        // Reached for mode 17 and any mode outside 0–16. Both layouts here also set
        // R.drawable.image_ai_anime on an ImageView, which modes 8 and 10 don't do.
        // ChatItemClickListener ids are 0 and 1 for type 2 rows, and 2 and 3 for type 1 rows.
        int itemViewType = this.getItemViewType(position);
        ChatListItem item = (ChatListItem) this.getItem(position);
        if ( itemViewType == 2 )
        {
          l_2 binding = ((MediaItemHolder) holder).binding;
          ((ImageView) binding.f).setImageResource(R.drawable.image_ai_anime);
          ((TextView) binding.h).setText(item.getSrc());
          ((TextView) binding.i).setText(item.getTrans());
          ((LottieAnimationView) binding.e).setVisibility(item.isPlaying() ? 0 : 4);
          ((ImageView) binding.d).setVisibility(!item.isPlaying() ? 0 : 4);
          ((ImageView) binding.d).setOnClickListener(new ChatItemClickListener(this, item, 0));
          ((LottieAnimationView) binding.e).setOnClickListener(new ChatItemClickListener(this, item, 1));
        }
        else
        {
          s3_2 binding = ((ChatRowHolderB) holder).binding;
          ((ImageView) binding.g).setImageResource(R.drawable.image_ai_anime);
          ((TextView) binding.d).setText(item.getSrc());
          ((TextView) binding.h).setText(item.getTrans());
          View playingView = (LottieAnimationView) binding.f;
          playingView.setVisibility(item.isPlaying() ? 0 : 4);
          ImageView playView = (ImageView) binding.e;
          playView.setVisibility(!item.isPlaying() ? 0 : 4);
          playView.setOnClickListener(new ChatItemClickListener(this, item, 2));
          playingView.setOnClickListener(new ChatItemClickListener(this, item, 3));
        }
        return;
      }
    }
  }

  /**
   * Builds the holder class that the same mode's bind branch casts to, using itemType only in the
   * two-layout modes. Most branches inflate with ViewInflater and then look up each required child
   * in a fixed order. missingId tracks the child being looked up, so the NullPointerException
   * names exactly the first absent view.
   */
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemType)
  {
    switch ( this.viewType )
    {
      case 0:
      {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int bindingId = DeviceItemBinding.staticId;
        DataBinderMapperImpl mapper = androidx.databinding.c_2.a;
        // Bind casts this holder's binding to DeviceItemBindingA, so what comes back for
        // R.layout.item_device has to be that subclass.
        DeviceItemBinding binding = (DeviceItemBinding) androidx.databinding.g_2.b0(inflater, R.layout.item_device, parent);
        return new DialogItemHolder(binding);
      }

      case 1:
      {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Mode 1 mirrors mode 0 with R.layout.item_device_scan; bind casts the binding to
        // DeviceScanItemBindingA.
        int bindingId = DeviceScanItemBinding.staticId;
        DataBinderMapperImpl mapper = androidx.databinding.c_2.a;
        DeviceScanItemBinding binding = (DeviceScanItemBinding) androidx.databinding.g_2.b0(inflater, R.layout.item_device_scan, parent);
        return new ProductItemHolder(binding);
      }

      case 2:
      {
        View view = ViewInflater.inflate(parent, R.layout.item_dialog_bg, parent, false);
        // Example of the lookup chain: if cv_dialog_bg exists but iv_dialog_bg is missing,
        // missingId has already moved to iv_dialog_bg, and that is the name in the exception
        // message.
        int missingId = R.id.cv_dialog_bg;
        CardView cardView = ViewBindings.findChildViewById(view, R.id.cv_dialog_bg);
        if ( cardView != null )
        {
          missingId = R.id.iv_dialog_bg;
          ImageView imageView = ViewBindings.findChildViewById(view, R.id.iv_dialog_bg);
          if ( imageView != null )
          {
            DeleteDeviceAction binding = new DeleteDeviceAction((LinearLayout) view, cardView, imageView, 7, 0);
            return new BindingViewHolder(binding);
          }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into the
        // package:type/name form that the message carries.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      case 3:
      {
        // Requires iv_device and then tv_product_name; bind fills the name and, when the item has
        // images, the image view.
        View view = ViewInflater.inflate(parent, R.layout.item_product, parent, false);
        int missingId = R.id.iv_device;
        ImageView deviceImage = ViewBindings.findChildViewById(view, R.id.iv_device);
        if ( deviceImage != null )
        {
          missingId = R.id.tv_product_name;
          TextView nameView = ViewBindings.findChildViewById(view, R.id.tv_product_name);
          if ( nameView != null )
          {
            DeviceInfo2 binding = new DeviceInfo2((LinearLayout) view, deviceImage, nameView, 8, 0);
            return new LinearViewHolder(binding);
          }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      case 4:
      {
        View view = ViewInflater.inflate(parent, R.layout.item_product_shop, parent, false);
        ImageView shopImage = ViewBindings.findChildViewById(view, R.id.iv_product_shop_image);
        if ( shopImage == null )
        {
          String resourceName = view.getResources().getResourceName(R.id.iv_product_shop_image);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Mode 4 needs a single child, so it checks that child directly instead of tracking
        // missingId.
        FrameBinding binding = new FrameBinding((FrameLayout) view, 16, shopImage);
        return new FrameViewHolder(binding);
      }

      case 5:
      {
        // itemType 2 comes from role 1 items and gets the image layout with three required
        // children. Every other type gets the text layout through PermissionMediaHelper.inflate.
        if ( itemType == 2 )
        {
          View view = ViewInflater.inflate(parent, R.layout.item_ai_chat_image_b, parent, false);
          int missingId = R.id.iv_role;
          ImageView roleImage = ViewBindings.findChildViewById(view, R.id.iv_role);
          if ( roleImage != null )
          {
            missingId = R.id.iv_src;
            ImageView srcImage = ViewBindings.findChildViewById(view, R.id.iv_src);
            if ( srcImage != null )
            {
              missingId = R.id.tv_src;
              TextView srcText = ViewBindings.findChildViewById(view, R.id.tv_src);
              if ( srcText != null )
              {
                PermissionMediaHelper binding = new PermissionMediaHelper((ConstraintLayout) view, roleImage, srcImage, srcText, 24, 0);
                return new AiImageChatViewHolder(binding);
              }
            }
          }
          String resourceName = view.getResources().getResourceName(missingId);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        PermissionMediaHelper binding = PermissionMediaHelper.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new AiTextChatViewHolder(binding);
      }

      case 6:
      {
        // Three TextViews are required in the order duration, time, title. Mode 9 repeats this
        // chain for R.layout.ai_item_call_trans_record with 1 instead of 0 as the last argument.
        View view = ViewInflater.inflate(parent, R.layout.ai_item_audio_record, parent, false);
        int missingId = R.id.tv_duration;
        TextView durationView = ViewBindings.findChildViewById(view, R.id.tv_duration);
        if ( durationView != null )
        {
          missingId = R.id.tv_time;
          TextView timeView = ViewBindings.findChildViewById(view, R.id.tv_time);
          if ( timeView != null )
          {
            missingId = R.id.tv_title;
            TextView titleView = ViewBindings.findChildViewById(view, R.id.tv_title);
            if ( titleView != null )
            {
              AudioRecordItemBinding binding = new AudioRecordItemBinding((ConstraintLayout) view, durationView, timeView, titleView, 0);
              return new ListItemHolder(binding);
            }
          }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      case 7:
      {
        View view = ViewInflater.inflate(parent, R.layout.ai_item_device_auth_info, parent, false);
        int missingId = R.id.cl_device_activation;
        ConstraintLayout activationLayout = ViewBindings.findChildViewById(view,
            R.id.cl_device_activation);
        if ( activationLayout != null )
        {
          missingId = R.id.iv_vip_bg;
          ImageView vipImage = ViewBindings.findChildViewById(view, R.id.iv_vip_bg);
          if ( vipImage != null )
          {
            missingId = R.id.tv_activation_status;
            TextView statusView = ViewBindings.findChildViewById(view, R.id.tv_activation_status);
            if ( statusView != null )
            {
              missingId = R.id.tv_device_mac;
              TextView macView = ViewBindings.findChildViewById(view, R.id.tv_device_mac);
              if ( macView != null )
              {
                missingId = R.id.tv_device_name;
                TextView nameView = ViewBindings.findChildViewById(view, R.id.tv_device_name);
                if ( nameView != null )
                {
                  missingId = R.id.tv_validity;
                  TextView validityView = ViewBindings.findChildViewById(view, R.id.tv_validity);
                  if ( validityView != null )
                  {
                    // Six children are required in the order activation layout, VIP image, status,
                    // MAC, name, validity. The first null stops the chain, and its id is the one
                    // reported.
                    s3_2 binding = new s3_2((ConstraintLayout) view, activationLayout, vipImage, statusView, macView,
                        nameView, validityView);
                    return new ChatRowHolder(binding);
                  }
                }
              }
            }
          }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      case 8:
      {
        RecyclerView.ViewHolder viewHolder;
        if ( itemType == 2 )
        {
          l_2 binding = l_2.k(LayoutInflater.from(parent.getContext()), parent);
          ((FrameLayout) binding.c).setVisibility(8);
          viewHolder = new MediaItemHolderB(binding);
        }
        else
        {
          s3_2 binding = s3_2.b(LayoutInflater.from(parent.getContext()), parent);
          ((FrameLayout) binding.c).setVisibility(8);
          viewHolder = new ChatRowHolderC(binding);
        }
        return viewHolder;
      }

      case 9:
      {
        View view = ViewInflater.inflate(parent, R.layout.ai_item_call_trans_record, parent, false);
        int missingId = R.id.tv_duration;
        TextView durationView = ViewBindings.findChildViewById(view, R.id.tv_duration);
        if ( durationView != null )
        {
          missingId = R.id.tv_time;
          TextView timeView = ViewBindings.findChildViewById(view, R.id.tv_time);
          if ( timeView != null )
          {
            missingId = R.id.tv_title;
            TextView titleView = ViewBindings.findChildViewById(view, R.id.tv_title);
            if ( titleView != null )
            {
              AudioRecordItemBinding binding = new AudioRecordItemBinding((ConstraintLayout) view, durationView, timeView, titleView, 1);
              return new ListItemHolderB(binding);
            }
          }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      case 10:
      {
        RecyclerView.ViewHolder viewHolder;
        if ( itemType == 2 )
        {
          // Mode 10 builds the same two bindings as mode 8 without hiding c, and wraps them in
          // different holder classes.
          l_2 binding = l_2.k(LayoutInflater.from(parent.getContext()), parent);
          viewHolder = new ChatItemViewHolderC(binding);
        }
        else
        {
          s3_2 binding = s3_2.b(LayoutInflater.from(parent.getContext()), parent);
          viewHolder = new ChatItemViewHolderB(binding);
        }
        return viewHolder;
      }

      case 11:
      {
        // Requires an area image, a selection mark and a language label; mode 12 uses a different
        // layout without the mark.
        View view = ViewInflater.inflate(parent, R.layout.ai_item_lang, parent, false);
        int missingId = R.id.iv_area;
        ImageView areaImage = ViewBindings.findChildViewById(view, R.id.iv_area);
        if ( areaImage != null )
        {
          missingId = R.id.iv_selected;
          ImageView selectedImage = ViewBindings.findChildViewById(view, R.id.iv_selected);
          if ( selectedImage != null )
          {
            missingId = R.id.tv_language;
            TextView languageView = ViewBindings.findChildViewById(view, R.id.tv_language);
            if ( languageView != null )
            {
              PermissionMediaHelper binding = new PermissionMediaHelper((LinearLayout) view, areaImage, selectedImage, languageView, 22, 0);
              return new LanguageViewHolder(binding);
            }
          }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      case 12:
      {
        View view = ViewInflater.inflate(parent, R.layout.item_language, parent, false);
        int missingId = R.id.iv_area;
        ImageView areaImage = ViewBindings.findChildViewById(view, R.id.iv_area);
        if ( areaImage != null )
        {
          missingId = R.id.tv_language;
          TextView languageView = ViewBindings.findChildViewById(view, R.id.tv_language);
          if ( languageView != null )
          {
            DeleteDeviceAction binding = new DeleteDeviceAction((LinearLayout) view, areaImage, languageView, 12, 0);
            return new LanguageSelectViewHolder(binding);
          }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      case 13:
      {
        // Children are looked up in the order file name, new badge, time. The binding class is the
        // one mode 16 uses, built here with 1 as its last argument.
        View view = ViewInflater.inflate(parent, R.layout.item_log_file, parent, false);
        int missingId = R.id.tv_file;
        TextView fileView = ViewBindings.findChildViewById(view, R.id.tv_file);
        if ( fileView != null )
        {
          missingId = R.id.tv_new;
          TextView newView = ViewBindings.findChildViewById(view, R.id.tv_new);
          if ( newView != null )
          {
            missingId = R.id.tv_time;
            TextView timeView = ViewBindings.findChildViewById(view, R.id.tv_time);
            if ( timeView != null )
            {
              LogOrSimulItemBinding binding = new LogOrSimulItemBinding((LinearLayout) view, fileView, newView, timeView, 1);
              return new LogFileViewHolder(binding);
            }
          }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      case 14:
      {
        View view = ViewInflater.inflate(parent, R.layout.ai_item_record_part, parent, false);
        int missingId = R.id.tv_src;
        TextView srcView = ViewBindings.findChildViewById(view, R.id.tv_src);
        if ( srcView != null )
        {
          TextView timeView = ViewBindings.findChildViewById(view, R.id.tv_time);
          if ( timeView != null )
          {
            RecordPartItemBinding binding = new RecordPartItemBinding((LinearLayout) view, srcView, timeView, 12, 0);
            return new LinearItemHolder(binding);
          }
          // Here missingId moves to tv_time after the failed lookup instead of before it. The
          // reported id is the same either way: with tv_src found and tv_time missing, the message
          // names tv_time.
          missingId = R.id.tv_time;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      case 15:
      {
        View view = ViewInflater.inflate(parent, R.layout.ai_item_simul_interp_info, parent, false);
        TextView timeView = ViewBindings.findChildViewById(view, R.id.tv_time);
        if ( timeView == null )
        {
          String resourceName = view.getResources().getResourceName(R.id.tv_time);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Only tv_time is required; ConfigHolder serves as this row's binding and is wrapped in a
        // ContentHolder.
        ConfigHolder binding = new ConfigHolder((LinearLayout) view, timeView, 12);
        return new ContentHolder(binding);
      }

      case 16:
      {
        // Source, time and translation TextViews are required in that order, and the binding is
        // built with 0 as its last argument.
        View view = ViewInflater.inflate(parent, R.layout.ai_item_simul_interp, parent, false);
        int missingId = R.id.tv_src;
        TextView srcView = ViewBindings.findChildViewById(view, R.id.tv_src);
        if ( srcView != null )
        {
          missingId = R.id.tv_time;
          TextView timeView = ViewBindings.findChildViewById(view, R.id.tv_time);
          if ( timeView != null )
          {
            missingId = R.id.tv_trans;
            TextView transView = ViewBindings.findChildViewById(view, R.id.tv_trans);
            if ( transView != null )
            {
              LogOrSimulItemBinding binding = new LogOrSimulItemBinding((LinearLayout) view, srcView, timeView, transView, 0);
              return new MessageHolder(binding);
            }
          }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      default:
      {
        // Pairs with the default bind branch: type 2 builds a MediaItemHolder and every other type
        // a ChatRowHolderB. Bind recomputes the type and casts on the same test.
        RecyclerView.ViewHolder viewHolder;
        if ( itemType == 2 )
        {
          l_2 binding = l_2.k(LayoutInflater.from(parent.getContext()), parent);
          viewHolder = new MediaItemHolder(binding);
        }
        else
        {
          s3_2 binding = s3_2.b(LayoutInflater.from(parent.getContext()), parent);
          viewHolder = new ChatRowHolderB(binding);
        }
        return viewHolder;
      }
    }
  }
}

/*
 * Tells RecyclerView's DiffUtil whether an old and a new item are the same entry and whether that
 * entry's shown contents are unchanged, for one of many list item types chosen by the variant
 * number. areItemsTheSame matches entries by an id, sid, MAC, phone code or language field, and
 * areContentsTheSame compares the fields a row displays. DiffUtil calls areContentsTheSame only
 * for pairs already matched by areItemsTheSame, and a false answer makes the row rebind. The
 * helper methods branch on the variant again, but most of their branches do the same thing.
 */
package app.ai.adapter;

import android.text.TextUtils;

import com.garnelix.audio.data.DeviceListItem;
import com.garnelix.audio.data.WhiteNoiseListItem;
import com.garnelix.audio.data.response.AdData;
import com.garnelix.audio.data.response.DialogBgData;
import com.garnelix.audio.data.response.MusicData;
import com.garnelix.audio.data.response.ProductData;
import com.selviro.ai.data.AIChatImageUnderstandingListItem;
import com.selviro.ai.data.AIChatListItem;
import com.selviro.ai.data.AudioRecordListItem;
import com.selviro.ai.data.AuthDeviceInfoListItem;
import com.selviro.ai.data.CallTransInfoListItem;
import com.selviro.ai.data.ChatListItem;
import com.selviro.ai.data.CountryCodeAndPhoneCode;
import com.selviro.ai.data.LanguageListItem;
import com.selviro.ai.data.RecordPartListItem;
import com.selviro.ai.data.SimulInterpInfoListItem;
import com.selviro.ai.data.SimulInterpListItem;

import androidx.recyclerview.widget.DiffUtil;

import java.io.File;

/**
 * Variants 0 to 23 name specific item types, and any other value falls to the default branches,
 * which treat items as ChatListItem; a variant that does not fit the list's item type fails at the
 * cast.
 */
public final class ItemDiffCallback extends DiffUtil.ItemCallback {
   // Selects which item type this callback compares.
   public final int variant;

   public ItemDiffCallback(int variant) {
      this.variant = variant;
   }

   /**
    * Many variants return false unconditionally, so every matched item of those types is rebound
    * on each diff; variant 15 returns true unconditionally, so a matched phone-code row is never
    * rebound.
    */
   @Override
   public final boolean areContentsTheSame(Object oldItem, Object newItem) {
      int variant = this.variant;
      // same starts true and is cleared on the first differing field, so a type with no field
      // checks stays equal.
      boolean same = true;
      boolean result = false;
      switch(variant) {
      case 0:
         // Variant 0 reaches the helper's case 0, which always answers false, while variant 1 gets
         // the connection and name comparison.
         result = this.contentsSameDevice((DeviceListItem)oldItem, (DeviceListItem)newItem);
         break;
      case 1:
         result = this.contentsSameDevice((DeviceListItem)oldItem, (DeviceListItem)newItem);
         break;
      case 2: {
         DialogBgData first = (DialogBgData)oldItem;
         DialogBgData second = (DialogBgData)newItem;
         // Any one of name, image or type differing marks the row changed; the id is left to
         // areItemsTheSame.
         if (!first.getName().equals(second.getName()) || !first.getImage().equals(second.getImage()) || !first.getType().equals(second.getType())) {
            same = false;
         }

         result = same;
         break;
      }
      case 3: {
         ProductData first = (ProductData)oldItem;
         ProductData second = (ProductData)newItem;
         // Product contents cover pid, name and image; for example, a new image with the same pid
         // and name gives false.
         if (!first.getPid().equals(second.getPid()) || !first.getName().equals(second.getName()) || !first.getImage().equals(second.getImage())) {
            same = false;
         }

         result = same;
         break;
      }
      case 4: {
         AdData first = (AdData)oldItem;
         AdData second = (AdData)newItem;
         // Ads compare name, image and target URL.
         if (!first.getName().equals(second.getName()) || !first.getImage().equals(second.getImage()) || !first.getUrl().equals(second.getUrl())) {
            same = false;
         }

         result = same;
         break;
      }
      case 5: {
         WhiteNoiseListItem first = (WhiteNoiseListItem)oldItem;
         WhiteNoiseListItem second = (WhiteNoiseListItem)newItem;
         // White-noise rows always count as changed, so they rebind on every update.
         result = false;
         break;
      }
      case 6:
         // Variant 6 goes through the helper's case 6 and always gets false, while variants 8 and
         // 21 get the message and playing comparison.
         result = this.contentsSameAiChat((AIChatListItem)oldItem, (AIChatListItem)newItem);
         break;
      case 7: {
         AIChatImageUnderstandingListItem first = (AIChatImageUnderstandingListItem)oldItem;
         AIChatImageUnderstandingListItem second = (AIChatImageUnderstandingListItem)newItem;
         // TextUtils.equals treats two null messages as equal, so a message missing on both sides
         // does not count as a change.
         if (!TextUtils.equals(first.getMsg(), second.getMsg()) || first.isPlaying() != second.isPlaying()) {
            same = false;
         }

         result = same;
         break;
      }
      case 8:
         result = this.contentsSameAiChat((AIChatListItem)oldItem, (AIChatListItem)newItem);
         break;
      case 9: {
         AudioRecordListItem first = (AudioRecordListItem)oldItem;
         AudioRecordListItem second = (AudioRecordListItem)newItem;
         result = false;
         break;
      }
      case 10: {
         AuthDeviceInfoListItem first = (AuthDeviceInfoListItem)oldItem;
         AuthDeviceInfoListItem second = (AuthDeviceInfoListItem)newItem;
         result = false;
         break;
      }
      case 11: {
         ChatListItem first = (ChatListItem)oldItem;
         ChatListItem second = (ChatListItem)newItem;
         result = false;
         break;
      }
      case 12: {
         CallTransInfoListItem first = (CallTransInfoListItem)oldItem;
         CallTransInfoListItem second = (CallTransInfoListItem)newItem;
         result = false;
         break;
      }
      case 13: {
         ChatListItem first = (ChatListItem)oldItem;
         ChatListItem second = (ChatListItem)newItem;
         result = false;
         break;
      }
      case 14: {
         ChatListItem first = (ChatListItem)oldItem;
         ChatListItem second = (ChatListItem)newItem;
         result = false;
         break;
      }
      case 15: {
         CountryCodeAndPhoneCode first = (CountryCodeAndPhoneCode)oldItem;
         CountryCodeAndPhoneCode second = (CountryCodeAndPhoneCode)newItem;
         // same is never cleared here, so this variant always reports unchanged contents.
         result = same;
         break;
      }
      case 16: {
         com.selviro.ai.data.DeviceListItem first = (com.selviro.ai.data.DeviceListItem)oldItem;
         com.selviro.ai.data.DeviceListItem second = (com.selviro.ai.data.DeviceListItem)newItem;
         // Device rows change when the connection flag flips or the name differs.
         if (first.isConnected() != second.isConnected() || !first.getDeviceName().equals(second.getDeviceName())) {
            same = false;
         }

         result = same;
         break;
      }
      case 17: {
         LanguageListItem first = (LanguageListItem)oldItem;
         LanguageListItem second = (LanguageListItem)newItem;
         result = false;
         break;
      }
      case 18: {
         LanguageListItem first = (LanguageListItem)oldItem;
         LanguageListItem second = (LanguageListItem)newItem;
         result = false;
         break;
      }
      case 19: {
         File first = (File)oldItem;
         File second = (File)newItem;
         result = false;
         break;
      }
      case 20: {
         RecordPartListItem first = (RecordPartListItem)oldItem;
         RecordPartListItem second = (RecordPartListItem)newItem;
         result = false;
         break;
      }
      case 21:
         result = this.contentsSameAiChat((AIChatListItem)oldItem, (AIChatListItem)newItem);
         break;
      case 22: {
         SimulInterpInfoListItem first = (SimulInterpInfoListItem)oldItem;
         SimulInterpInfoListItem second = (SimulInterpInfoListItem)newItem;
         result = false;
         break;
      }
      case 23: {
         SimulInterpListItem first = (SimulInterpListItem)oldItem;
         SimulInterpListItem second = (SimulInterpListItem)newItem;
         result = false;
         break;
      }
      // Any variant outside 0 to 23 ends here and always reports a change.
      default: {
         ChatListItem first = (ChatListItem)oldItem;
         ChatListItem second = (ChatListItem)newItem;
         result = false;
      }
      }

      return result;
   }

   /**
    * Variant 6 always answers false, and every other variant compares message and playing flag;
    * for example, the same text with playing turned from true to false gives false.
    */
   public final boolean contentsSameAiChat(AIChatListItem first, AIChatListItem second) {
      boolean same = true;
      switch(this.variant) {
      case 6:
         same = false;
         break;
      default:
         if (!TextUtils.equals(first.getMsg(), second.getMsg()) || first.isPlaying() != second.isPlaying()) {
            same = false;
         }
      }

      return same;
   }

   /**
    * Variant 0 always answers false, and other variants compare connection flag and name, so a
    * device that only reconnects still rebinds.
    */
   public final boolean contentsSameDevice(DeviceListItem first, DeviceListItem second) {
      boolean same = true;
      switch(this.variant) {
      case 0:
         same = false;
         break;
      default:
         if (first.isConnected() != second.isConnected() || !first.getDeviceName().equals(second.getDeviceName())) {
            same = false;
         }
      }

      return same;
   }

   /**
    * A false answer makes DiffUtil treat the pair as one removal plus one insertion rather than an
    * updated row.
    */
   @Override
   public final boolean areItemsTheSame(Object oldItem, Object newItem) {
      int variant = this.variant;
      // result starts true for the branches that only clear it on a mismatch, and none and
      // fallback are both false and serve as negative answers.
      boolean result = true;
      boolean none = false;
      boolean fallback = false;
      switch(variant) {
      case 0:
         result = this.itemsSameDeviceMac((DeviceListItem)oldItem, (DeviceListItem)newItem);
         break;
      case 1:
         result = this.itemsSameDeviceMac((DeviceListItem)oldItem, (DeviceListItem)newItem);
         break;
      case 2: {
         DialogBgData first = (DialogBgData)oldItem;
         DialogBgData second = (DialogBgData)newItem;
         result = first.getId().equals(second.getId());
         break;
      }
      case 3: {
         ProductData first = (ProductData)oldItem;
         ProductData second = (ProductData)newItem;
         result = first.getId().equals(second.getId());
         break;
      }
      case 4: {
         AdData first = (AdData)oldItem;
         AdData second = (AdData)newItem;
         result = first.getId().equals(second.getId());
         break;
      }
      case 5: {
         WhiteNoiseListItem first = (WhiteNoiseListItem)oldItem;
         WhiteNoiseListItem second = (WhiteNoiseListItem)newItem;
         MusicData musicData = first.getMusicData();
         MusicData musicData1 = second.getMusicData();
         // If either item lacks music data the two are never the same entry, even when both lack
         // it.
         if (musicData != null && musicData1 != null) {
            result = musicData.getId().equals(musicData1.getId());
         } else {
            result = none;
         }
         break;
      }
      case 6: {
         AIChatListItem first = (AIChatListItem)oldItem;
         AIChatListItem second = (AIChatListItem)newItem;
         result = this.itemsSameAiChatSid(first, second);
         break;
      }
      case 7: {
         AIChatImageUnderstandingListItem first = (AIChatImageUnderstandingListItem)oldItem;
         AIChatImageUnderstandingListItem second = (AIChatImageUnderstandingListItem)newItem;
         result = first.getSid().equals(second.getSid());
         break;
      }
      case 8: {
         AIChatListItem first = (AIChatListItem)oldItem;
         AIChatListItem second = (AIChatListItem)newItem;
         result = this.itemsSameAiChatSid(first, second);
         break;
      }
      case 9: {
         AudioRecordListItem first = (AudioRecordListItem)oldItem;
         AudioRecordListItem second = (AudioRecordListItem)newItem;
         // result stays true unless the ids differ by !=; cases 12, 22 and 23 use the same
         // pattern.
         if (first.getId() != second.getId()) {
            result = false;
         }
         break;
      }
      case 10: {
         AuthDeviceInfoListItem first = (AuthDeviceInfoListItem)oldItem;
         AuthDeviceInfoListItem second = (AuthDeviceInfoListItem)newItem;
         // Always false, so every item of this type is treated as removed and reinserted on each
         // diff.
         result = false;
         break;
      }
      case 11: {
         ChatListItem first = (ChatListItem)oldItem;
         ChatListItem second = (ChatListItem)newItem;
         result = this.itemsSameChatId(first, second);
         break;
      }
      case 12: {
         CallTransInfoListItem first = (CallTransInfoListItem)oldItem;
         CallTransInfoListItem second = (CallTransInfoListItem)newItem;
         if (first.getId() != second.getId()) {
            result = false;
         }
         break;
      }
      case 13: {
         ChatListItem first = (ChatListItem)oldItem;
         ChatListItem second = (ChatListItem)newItem;
         result = this.itemsSameChatId(first, second);
         break;
      }
      case 14: {
         ChatListItem first = (ChatListItem)oldItem;
         ChatListItem second = (ChatListItem)newItem;
         result = this.itemsSameChatId(first, second);
         break;
      }
      case 15: {
         CountryCodeAndPhoneCode first = (CountryCodeAndPhoneCode)oldItem;
         CountryCodeAndPhoneCode second = (CountryCodeAndPhoneCode)newItem;
         // Entries match by phone code alone, so two countries sharing a code count as one entry.
         result = first.getPhoneCode().equals(second.getPhoneCode());
         break;
      }
      case 16: {
         com.selviro.ai.data.DeviceListItem first = (com.selviro.ai.data.DeviceListItem)oldItem;
         com.selviro.ai.data.DeviceListItem second = (com.selviro.ai.data.DeviceListItem)newItem;
         // A null MAC on the old item never matches, and a null MAC on only the new item gives
         // false from equals.
         if (first.getMac() != null) {
            result = first.getMac().equals(second.getMac());
         } else {
            result = false;
         }
         break;
      }
      case 17: {
         LanguageListItem first = (LanguageListItem)oldItem;
         LanguageListItem second = (LanguageListItem)newItem;
         // The outer case already fixes variant at 17, so the inner switch always compares the
         // language codes.
         switch(variant) {
         case 17:
            result = first.getLang().equals(second.getLang());
            break;
         default:
            result = fallback;
         }
         break;
      }
      case 18: {
         LanguageListItem first = (LanguageListItem)oldItem;
         LanguageListItem second = (LanguageListItem)newItem;
         // Here variant is 18, so the inner case 17 never applies and the answer is always false.
         switch(variant) {
         case 17:
            result = first.getLang().equals(second.getLang());
            break;
         default:
            result = none;
         }
         break;
      }
      case 19: {
         File first = (File)oldItem;
         File second = (File)newItem;
         // Files never match, so each diff replaces every file row.
         result = false;
         break;
      }
      case 20: {
         RecordPartListItem first = (RecordPartListItem)oldItem;
         RecordPartListItem second = (RecordPartListItem)newItem;
         // Record parts match when their ids are equal.
         result = first.getId().equals(second.getId());
         break;
      }
      case 21: {
         AIChatListItem first = (AIChatListItem)oldItem;
         AIChatListItem second = (AIChatListItem)newItem;
         result = this.itemsSameAiChatSid(first, second);
         break;
      }
      case 22: {
         SimulInterpInfoListItem first = (SimulInterpInfoListItem)oldItem;
         SimulInterpInfoListItem second = (SimulInterpInfoListItem)newItem;
         if (first.getId() != second.getId()) {
            result = false;
         }
         break;
      }
      case 23: {
         SimulInterpListItem first = (SimulInterpListItem)oldItem;
         SimulInterpListItem second = (SimulInterpListItem)newItem;
         if (first.getId() != second.getId()) {
            result = false;
         }
         break;
      }
      default: {
         ChatListItem first = (ChatListItem)oldItem;
         ChatListItem second = (ChatListItem)newItem;
         // Out-of-range variants compare ChatListItem ids.
         result = this.itemsSameChatId(first, second);
      }
      }

      return result;
   }

   /**
    * All three branches compare sid the same way, so the switch has no effect on the result.
    */
   public final boolean itemsSameAiChatSid(AIChatListItem first, AIChatListItem second) {
      switch(this.variant) {
      case 6:
         return first.getSid().equals(second.getSid());
      case 8:
         return first.getSid().equals(second.getSid());
      default:
         return first.getSid().equals(second.getSid());
      }
   }

   /**
    * Every branch compares ids with equals, so the variant does not change the result.
    */
   public final boolean itemsSameChatId(ChatListItem first, ChatListItem second) {
      switch(this.variant) {
      case 11:
         return first.getId().equals(second.getId());
      case 13:
         return first.getId().equals(second.getId());
      case 14:
         return first.getId().equals(second.getId());
      default:
         return first.getId().equals(second.getId());
      }
   }

   /**
    * Both branches are the same: false when the old item's MAC is null, otherwise equality with
    * the new item's MAC; for example, old "A" and new null gives false.
    */
   public final boolean itemsSameDeviceMac(DeviceListItem first, DeviceListItem second) {
      boolean same = false;
      switch(this.variant) {
      case 0:
         if (first.getMac() != null) {
            same = first.getMac().equals(second.getMac());
         }
         break;
      default:
         if (first.getMac() != null) {
            same = first.getMac().equals(second.getMac());
         }
      }

      return same;
   }
}

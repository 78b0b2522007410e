/*
 * Resolves a view to its generated data-binding class: a static table maps the layout resource id
 * to an internal index, b checks that index and the view's tag before building the binding, and
 * collectDependencies adds the base-adapters mapper for layouts outside this table.
 */
package com.selviro.ai;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.garnelix.audio.R;

import java.util.ArrayList;
import java.util.List;

import bindings.AiItemDeviceBinding;

public class DataBinderMapperImpl extends androidx.databinding.e_2 {

   public static final SparseIntArray layoutIds = new SparseIntArray(1);
   static {
      layoutIds.put(R.layout.ai_item_device, 1);
   }

   @Override
   public final List<DataBinderMapper> collectDependencies() {
      List<DataBinderMapper> mappers = new ArrayList(1);
      mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      return mappers;
   }

   @Override
   public final ViewDataBinding b(View view, int layoutId) {
      // SparseIntArray.get returns 0 for an unregistered layout, so any layout other than
      // ai_item_device skips the tag check and yields null.
      layoutId = layoutIds.get(layoutId);
      if (layoutId > 0) {
         Object tag = view.getTag();
         if (tag == null) {
            throw new RuntimeException("view must have a tag");
         }

         if (layoutId == 1) {
            if (!"layout/ai_item_device_0".equals(tag)) {
               throw new IllegalArgumentException("The tag for ai_item_device is invalid. Received: " + tag);
            } else {
               return new AiItemDeviceBinding(view);
            }
         }
      }

      return null;
   }
}

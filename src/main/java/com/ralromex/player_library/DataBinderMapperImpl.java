package com.ralromex.player_library;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import res.LayoutIds;

import binding.MoreLeftLayoutBinding;
import binding.MoreLeftQualityLayoutBinding;
import binding.MoreLeftRatioLayoutBinding;
import binding.MoreLeftSpeedLayoutBinding;
import binding.ToolbarTopBinding;

/**
 * Maps this module's layout resource ids to binding views, checking each root view's tag before
 * building the binding class for that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Lookup from resource id to a local case number from 1 to 5; an unknown id reads as 0, which is
   * what marks it as not handled here.
   */
  private static final SparseIntArray layoutIdLookup = new SparseIntArray(5);

  static {
    layoutIdLookup.put(LayoutIds.moreLeftLayout, 1);
    layoutIdLookup.put(LayoutIds.moreLeftQualityLayout, 2);
    layoutIdLookup.put(LayoutIds.moreLeftRatioLayout, 3);
    layoutIdLookup.put(LayoutIds.moreLeftSpeedLayout, 4);
    layoutIdLookup.put(LayoutIds.toolbarTop, 5);
  }

  @Override
  public List<DataBinderMapper> getDependencies() {
    // Bindings whose layouts live outside this module are resolved through the listed dependency
    // mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A result of 0 means the id is not one of this module's layouts, so the method falls through
    // to null.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A root view without a tag cannot be matched to a layout variant, so this fails outright
        // rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the "_0" tag variant is accepted; any other tag for a known layout throws instead
          // of guessing.
          if ("layout/player_toolbar_more_left_layout_0".equals(tag)) {
              return new MoreLeftLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_toolbar_more_left_layout is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/player_toolbar_more_left_quality_layout_0".equals(tag)) {
              return new MoreLeftQualityLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_toolbar_more_left_quality_layout is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/player_toolbar_more_left_ratio_layout_0".equals(tag)) {
              return new MoreLeftRatioLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_toolbar_more_left_ratio_layout is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/player_toolbar_more_left_speed_layout_0".equals(tag)) {
              return new MoreLeftSpeedLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_toolbar_more_left_speed_layout is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/player_toolbar_top_0".equals(tag)) {
              return new ToolbarTopBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_toolbar_top is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Null or empty view arrays return null without a lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // None of the layouts here is handled as a multi-root view, so after the tag check this always
    // returns null.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}

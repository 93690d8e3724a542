package com.ralromex.player_library;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import com.ralromex.player_library.AppResourceIds.LayoutIds;
import com.ralromex.player_library.databinding.PlayerToolbarMoreLeftLayoutBinding;
import com.ralromex.player_library.databinding.PlayerToolbarMoreLeftQualityLayoutBinding;
import com.ralromex.player_library.databinding.PlayerToolbarMoreLeftRatioLayoutBinding;
import com.ralromex.player_library.databinding.PlayerToolbarMoreLeftSpeedLayoutBindingImpl;
import com.ralromex.player_library.databinding.PlayerToolbarTopBindingImpl;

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
    layoutIdLookup.put(LayoutIds.player_toolbar_more_left_layout, 1);
    layoutIdLookup.put(LayoutIds.player_toolbar_more_left_quality_layout, 2);
    layoutIdLookup.put(LayoutIds.player_toolbar_more_left_ratio_layout, 3);
    layoutIdLookup.put(LayoutIds.player_toolbar_more_left_speed_layout, 4);
    layoutIdLookup.put(LayoutIds.player_toolbar_top, 5);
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
              return new PlayerToolbarMoreLeftLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_toolbar_more_left_layout is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/player_toolbar_more_left_quality_layout_0".equals(tag)) {
              return new PlayerToolbarMoreLeftQualityLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_toolbar_more_left_quality_layout is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/player_toolbar_more_left_ratio_layout_0".equals(tag)) {
              return new PlayerToolbarMoreLeftRatioLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_toolbar_more_left_ratio_layout is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/player_toolbar_more_left_speed_layout_0".equals(tag)) {
              return new PlayerToolbarMoreLeftSpeedLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_toolbar_more_left_speed_layout is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/player_toolbar_top_0".equals(tag)) {
              return new PlayerToolbarTopBindingImpl(bindingComponent, view);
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

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    for (int i = 0; i < layoutIdLookup.size(); i++) {
      int layoutId = layoutIdLookup.keyAt(i);
      if (tag.equals("layout/" + layoutNames[layoutIdLookup.valueAt(i) - 1] + "_0")) {
        return layoutId;
      }
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == BindingVariableIds._all ? "_all" : null;
  }

  private static final String[] layoutNames = {"player_toolbar_more_left_layout", "player_toolbar_more_left_quality_layout",
      "player_toolbar_more_left_ratio_layout", "player_toolbar_more_left_speed_layout", "player_toolbar_top"};
}

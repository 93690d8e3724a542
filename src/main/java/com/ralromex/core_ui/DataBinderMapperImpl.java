/*
 * Data-binding mapper for this module: it lists three other mappers as dependencies and answers
 * binding lookups by layout id. Its tag-requirement table is filled empty in the static block and
 * never changed, so both lookups return null.
 */
package com.ralromex.core_ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends unnamed.DataBinderMapperBase {
  private static final SparseIntArray viewTagRequirements;

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> k = new ArrayList<DataBinderMapper>(3);
    k.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    k.add(new com.ralromex.common.DataBinderMapperImpl());
    k.add(new com.ralromex.core.domain.DataBinderMapperImpl());
    return k;
  }

  static {
    // With no entries, get returns 0 for every layout id.
    viewTagRequirements = new SparseIntArray(0);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutResId) {
    int tagId = viewTagRequirements.get(layoutResId);
    switch(tagId) {
      default: {
        // A missing id yields 0, so the tag check is skipped and null is returned.
        if(tagId > 0) {
          if(view.getTag() == null)
            throw new RuntimeException("view must have a tag");

          break;
        }
      }
    }
    return null;
  }

  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutResId) {
    // Guards the views[0] read below.
    if(views == null || views.length == 0) {
      return null;
    }

    int tagId = viewTagRequirements.get(layoutResId);
    switch(tagId) {
      default: {
        if(tagId > 0) {
          // Only the first view's tag is checked.
          if(views[0].getTag() == null)
            throw new RuntimeException("view must have a tag");

          break;
        }
      }
    }
    return null;
  }
}

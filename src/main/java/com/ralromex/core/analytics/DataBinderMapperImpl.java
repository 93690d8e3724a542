/*
 * Maps layout ids to view bindings for this module and names the mappers it depends on. Both
 * getDataBinder overloads check the layout id against tagRequiredIds, and that table is empty, so
 * each returns null. collectDependencies builds a new list of four other mappers on each call.
 */
package com.ralromex.core.analytics;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends unnamed.DataBinderMapperBase {

  /**
   * Layout ids that require a tag. The table is created empty and nothing in this class adds to
   * it, so get returns SparseIntArray's default of 0 for every id.
   */
  private static final SparseIntArray tagRequiredIds = 
    new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(
    DataBindingComponent bindingComponent, View view, int layoutId) {
    if (tagRequiredIds.get(layoutId) <= 0) {
        return null;
    }
    if (view.getTag() != null) {
        return null;
    }
    throw new RuntimeException("view must have a tag");
  }

  @Override
  public ViewDataBinding getDataBinder(
    DataBindingComponent bindingComponent, View[] view, int layoutId) {
    // A null or empty array returns here, before view[0] is read.
    if ((view == null) || (view.length == 0)) {
        return null;
    }
    if (tagRequiredIds.get(layoutId) <= 0) {
        return null;
    }
    if (view[0].getTag() != null) {
        return null;
    }
    throw new RuntimeException("view must have a tag");
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below, and every call creates a new list
    // and new mapper instances.
    ArrayList<DataBinderMapper> listOfMappers = new ArrayList<>(4);
    listOfMappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    listOfMappers.add(new com.ralromex.common.DataBinderMapperImpl());
    listOfMappers.add(new com.ralromex.core.developer.DataBinderMapperImpl());
    listOfMappers.add(new com.ralromex.core.domain.DataBinderMapperImpl());
    return listOfMappers;
  }
}

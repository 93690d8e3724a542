/*
 * Maps layout ids to view bindings for this module and lists the eleven mappers it depends on.
 * Both getDataBinder overloads return null while tagRequiredIds stays empty, as it does here.
 * collectDependencies creates a new list and new mapper instances on each call.
 */
package com.ralromex.webnew;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends unnamed.DataBinderMapperBase {

  /**
   * No ids are ever put in this table, so get(layoutId) yields 0 for any id and the lookup decides
   * every call.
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
    // Null and zero-length arrays return before view[0] is accessed.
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
    // The capacity of 11 equals the number of add calls below.
    ArrayList<DataBinderMapper> listOfMappers = new ArrayList<>(11);
    listOfMappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    listOfMappers.add(new com.ralromex.common.DataBinderMapperImpl());
    listOfMappers.add(new com.ralromex.core.account.DataBinderMapperImpl());
    // The analytics mapper lists four dependencies of its own. Three of them, base adapters,
    // common and domain, also appear in this list, and it adds developer, which this list does not
    // name.
    listOfMappers.add(new com.ralromex.core.analytics.DataBinderMapperImpl());
    listOfMappers.add(new com.ralromex.core.bill.DataBinderMapperImpl());
    listOfMappers.add(new com.ralromex.core.data.DataBinderMapperImpl());
    listOfMappers.add(new com.ralromex.core.domain.DataBinderMapperImpl());
    listOfMappers.add(new com.ralromex.core.sociallogin.DataBinderMapperImpl());
    listOfMappers.add(new com.ralromex.core.ui.DataBinderMapperImpl());
    listOfMappers.add(new com.ralromex.core.webkit.DataBinderMapperImpl());
    listOfMappers.add(new com.ralromex.tvingtalk.DataBinderMapperImpl());
    return listOfMappers;
  }
}

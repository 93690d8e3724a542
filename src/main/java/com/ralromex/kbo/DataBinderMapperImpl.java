/*
 * Lets this module map layout ids to view bindings and names the four mappers it depends on. Each
 * getDataBinder overload looks the id up in tagRequiredIds, which holds no entries, so each
 * returns null. collectDependencies returns a newly built list on every call.
 */
package com.ralromex.kbo;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import unnamed.DataBinderMapperBase;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapperBase {

  /**
   * Created empty and never filled here, so a lookup of any layout id gives 0, and the `<= 0`
   * tests below return null.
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
    // This check comes first so that an empty array cannot fail when view[0] is indexed.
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
    // Sized for exactly the four mappers added. The list order is the order of the add calls
    // below.
    ArrayList<DataBinderMapper> listOfMappers = new ArrayList<>(4);
    listOfMappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    listOfMappers.add(new com.ralromex.common.DataBinderMapperImpl());
    listOfMappers.add(new com.ralromex.core.domain.DataBinderMapperImpl());
    listOfMappers.add(new com.ralromex.core.ui.DataBinderMapperImpl());
    return listOfMappers;
  }
}

/*
 * Subclass of DataBinderMapperBase whose only code is a static block creating an empty
 * SparseIntArray.
 */
package com.ralromex.more;

import android.util.SparseIntArray;

import unnamed.DataBinderMapperBase;

public class DataBinderMapperImpl extends DataBinderMapperBase {
  static {
    new SparseIntArray(0);
  }

}

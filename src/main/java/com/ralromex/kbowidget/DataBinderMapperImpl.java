/*
 * Extends DataBinderMapperBase, adding only a private static SparseIntArray with initial capacity
 * zero.
 */
package com.ralromex.kbowidget;

import unnamed.DataBinderMapperBase;

public class DataBinderMapperImpl extends DataBinderMapperBase {
  private static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(0);
}

/*
 * Subclasses DataBinderMapperBase and holds one static SparseIntArray lookup, created with zero
 * initial capacity.
 */
package com.ralromex.experiment.scenebookmark;

import unnamed.DataBinderMapperBase;

public class DataBinderMapperImpl extends DataBinderMapperBase {
  private static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(0);
}

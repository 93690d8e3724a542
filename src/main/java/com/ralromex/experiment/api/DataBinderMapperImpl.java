/*
 * Provides a data binding mapper whose layout-ID lookup table is empty and has zero capacity.
 */
package com.ralromex.experiment.api;

import android.util.SparseIntArray;

import unnamed.DataBinderMapperBase;

public class DataBinderMapperImpl extends DataBinderMapperBase {
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);
}

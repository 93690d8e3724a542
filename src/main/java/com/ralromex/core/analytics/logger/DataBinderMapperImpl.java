/*
 * Declares a data binding mapper whose layout ID lookup table is created with no entries.
 */
package com.ralromex.core.analytics.logger;

import android.util.SparseIntArray;

import unnamed.DataBinderMapperBase;

public class DataBinderMapperImpl extends DataBinderMapperBase {
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

}

/*
 * Subclasses DataBinderMapperBase without adding members; its static block only allocates an empty
 * SparseIntArray.
 */
package com.ralromex.core.nav;

import android.util.SparseIntArray;

import unnamed.DataBinderMapperBase;

public class DataBinderMapperImpl extends DataBinderMapperBase {
    static {
        new SparseIntArray(0);
    }
}

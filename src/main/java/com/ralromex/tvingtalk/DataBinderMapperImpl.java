/*
 * Adds no members to DataBinderMapperBase; the static block only builds an empty SparseIntArray.
 */
package com.ralromex.tvingtalk;

import android.util.SparseIntArray;

import unnamed.DataBinderMapperBase;

public class DataBinderMapperImpl extends DataBinderMapperBase {
    static {
        new SparseIntArray(0);
    }
}

/*
 * Binding mapper whose static initializer only allocates an empty SparseIntArray.
 */
package com.ralromex.core.developer;

import android.util.SparseIntArray;

import unnamed.BindingMapper;

public class DataBinderMapperImpl extends BindingMapper {
    static {
        new SparseIntArray(0);
    }
}

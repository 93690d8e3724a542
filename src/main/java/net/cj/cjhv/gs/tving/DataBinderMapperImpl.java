/*
 * Data binding mapper for this package, built on the shared base mapper.
 */
package net.cj.cjhv.gs.tving;

import android.util.SparseIntArray;

import unnamed.DataBinderMapperBase;

public class DataBinderMapperImpl extends DataBinderMapperBase {
    static {
        new SparseIntArray(0);
    }
}

/*
 * Data binding for the ratio submenu layout, with no variables and no bound children.
 * invalidateAll sets the one dirty bit and requests a rebind. executeBindings only resets the bit
 * under the instance lock, after which hasPendingBindings returns false.
 */
package com.ralromex.player_library.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

/** Binding of a more-menu submenu layout that binds no views beyond its root. */
public class PlayerToolbarMoreLeftRatioLayoutBinding extends ViewDataBinding {
    private long mDirtyFlags;

    public PlayerToolbarMoreLeftRatioLayoutBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as set, and none is stored.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}

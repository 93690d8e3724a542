/*
 * Maps the inflated speed submenu onto the parent's fields. The static block assigns eleven view
 * ids to slots 1–11, mapBindings walks the root to fill a 12-slot array with the root at slot 0,
 * and the private constructor hands the slots to the parent. setVariable, onFieldChange and
 * executeBindings touch no views. The only mutable state is mDirtyFlags: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under this object's lock.
 */
package com.ralromex.player_library.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class PlayerToolbarMoreLeftSpeedLayoutBindingImpl extends PlayerToolbarMoreLeftSpeedLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Only the value 1 is ever set; any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags;

    public PlayerToolbarMoreLeftSpeedLayoutBindingImpl(DataBindingComponent component, View root) {
        // Uses 12 slots: the root at 0 plus the eleven ids registered in the static block. Adding
        // an id to the layout means changing both this count and the map.
        this(component, root, mapBindings(component, root, 12, sIncludes, sViewsWithIds));
    }

    private PlayerToolbarMoreLeftSpeedLayoutBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slots follow the static map: the linear container is at 1, the rows at even slots 2–10
        // and the images at odd slots 3–11. The constraint root comes from slot 0.
        super(component, root, 0, (ImageView)bindings[3], (ImageView)bindings[5], (ImageView)bindings[7], (ImageView)bindings[9], (ImageView)bindings[11], (LinearLayout)bindings[1], (ConstraintLayout)bindings[0], (RelativeLayout)bindings[2], (RelativeLayout)bindings[4], (RelativeLayout)bindings[6], (RelativeLayout)bindings[8], (RelativeLayout)bindings[10]);
        // Starts with every bit set; invalidateAll right after narrows the flags to 1 and requests
        // the first rebind.
        this.mDirtyFlags = -1L;
        // Tags the root with this binding so it can be found again from the view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing to zero makes hasPendingBindings report false until the next invalidateAll.
            this.mDirtyFlags = 0L;
        }
    }

    static {
        // No included layouts; the only mapping is view id to slot, below.
        sIncludes = null;
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.ralromex.player_library.AppResourceIds.ViewIds.layout_function_speed_container, 1);
        viewsWithIds.put(com.ralromex.player_library.AppResourceIds.ViewIds.rl_layout_speed_x0_75, 2);
        viewsWithIds.put(com.ralromex.player_library.AppResourceIds.ViewIds.iv_speed_x0_75, 3);
        viewsWithIds.put(com.ralromex.player_library.AppResourceIds.ViewIds.rl_layout_speed_x1_0, 4);
        viewsWithIds.put(com.ralromex.player_library.AppResourceIds.ViewIds.iv_speed_x1_0, 5);
        viewsWithIds.put(com.ralromex.player_library.AppResourceIds.ViewIds.rl_layout_speed_x1_25, 6);
        viewsWithIds.put(com.ralromex.player_library.AppResourceIds.ViewIds.iv_speed_x1_25, 7);
        viewsWithIds.put(com.ralromex.player_library.AppResourceIds.ViewIds.rl_layout_speed_x1_5, 8);
        viewsWithIds.put(com.ralromex.player_library.AppResourceIds.ViewIds.iv_speed_x1_5, 9);
        viewsWithIds.put(com.ralromex.player_library.AppResourceIds.ViewIds.rl_layout_speed_x2_0, 10);
        viewsWithIds.put(com.ralromex.player_library.AppResourceIds.ViewIds.iv_speed_x2_0, 11);
        sViewsWithIds = viewsWithIds;
    }
}

/*
 * Concrete binding for the top toolbar. The static block registers four included submenu layouts
 * under slot 1, at slots 2–5, and fifteen view ids at slots 6–20. mapBindings fills a 21-slot
 * array with the root at slot 0, and the constructor passes the slots to the parent. The nested
 * bindings act as observed local fields 0–3: onFieldChange sets one dirty bit per child when that
 * child reports a whole-binding change, and bit 16 marks a full invalidation. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to all four children, so
 * the toolbar and its submenus refresh together.
 */
package com.ralromex.player_library.databinding;

import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralromex.player_library.BindingVariableIds;

public class PlayerToolbarTopBindingImpl extends PlayerToolbarTopBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root RelativeLayout from slot 0, kept in its own field because the parent declares no
     * field for it.
     */
    private final RelativeLayout mboundView0;
    /**
     * Bit meanings: 1 speed, 2 main, 4 ratio and 8 quality, matching local field ids 0–3, while 16
     * is the full-invalidation bit.
     */
    private long mDirtyFlags;

    public PlayerToolbarTopBindingImpl(DataBindingComponent component, View root) {
        // 21 slots: root 0, more-menu container 1, four includes 2–5 and fifteen id-mapped views
        // 6–20.
        this(component, root, mapBindings(component, root, 21, sIncludes, sViewsWithIds));
    }

    private PlayerToolbarTopBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Passes 4 local fields, one per nested binding. Slots are positional: for example,
        // layoutContainer comes from slot 7, programTitle from 10 and playerUnlock from 20.
        super(component, root, 4, (RelativeLayout)bindings[7], (PlayerToolbarMoreLeftLayoutBinding)bindings[2], (PlayerToolbarMoreLeftQualityLayoutBinding)bindings[3], (PlayerToolbarMoreLeftRatioLayoutBinding)bindings[4], (PlayerToolbarMoreLeftSpeedLayoutBinding)bindings[5], (Button)bindings[17], (ImageButton)bindings[11], (Button)bindings[13], (Button)bindings[14], (Button)bindings[15], (Button)bindings[19], (View)bindings[6], (RelativeLayout)bindings[8], (RelativeLayout)bindings[9], (Button)bindings[16], (Button)bindings[18], (LinearLayout)bindings[12], (ConstraintLayout)bindings[1], (AppCompatImageView)bindings[20], (TextView)bindings[10]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (RelativeLayout)bindings[0];
        // Slot 1 is not in the id map; its tag is cleared once the view is held in the parent's
        // field.
        this.playerToolbarTopMoreMenu.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Sets only the full-refresh bit. The child bits 1–8 are set only through
            // onFieldChange.
            this.mDirtyFlags = 16L;
        }

        // Each nested binding is also marked dirty, so one call refreshes the whole toolbar tree.
        this.moreMenuMainContainer.invalidateAll();
        this.moreMenuQualityContainer.invalidateAll();
        this.moreMenuRatioContainer.invalidateAll();
        this.moreMenuSpeedContainer.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flags first under the lock. It then queries the children outside the
            // lock in the order main, quality, ratio, speed, stopping at the first that reports
            // pending work.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.moreMenuMainContainer.hasPendingBindings()) {
            return true;
        } else if (this.moreMenuQualityContainer.hasPendingBindings()) {
            return true;
        } else if (this.moreMenuRatioContainer.hasPendingBindings()) {
            return true;
        } else {
            return this.moreMenuSpeedContainer.hasPendingBindings();
        }
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded to each child so the submenus use the same lifecycle owner as the toolbar.
        super.setLifecycleOwner(lifecycleOwner);
        this.moreMenuMainContainer.setLifecycleOwner(lifecycleOwner);
        this.moreMenuQualityContainer.setLifecycleOwner(lifecycleOwner);
        this.moreMenuRatioContainer.setLifecycleOwner(lifecycleOwner);
        this.moreMenuSpeedContainer.setLifecycleOwner(lifecycleOwner);
    }

    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids map 0 to speed, 1 to main, 2 to ratio and 3 to quality, which
        // differs from the constructor's argument order. Any other id returns false.
        switch(localFieldId) {
            case 0:
                return this.onChangeMoreMenuSpeedContainer((PlayerToolbarMoreLeftSpeedLayoutBinding)object, fieldId);
            case 1:
                return this.onChangeMoreMenuMainContainer((PlayerToolbarMoreLeftLayoutBinding)object, fieldId);
            case 2:
                return this.onChangeMoreMenuRatioContainer((PlayerToolbarMoreLeftRatioLayoutBinding)object, fieldId);
            case 3:
                return this.onChangeMoreMenuQualityContainer((PlayerToolbarMoreLeftQualityLayoutBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeMoreMenuSpeedContainer(PlayerToolbarMoreLeftSpeedLayoutBinding MoreMenuSpeedContainer, int fieldId) {
        // Only _all, meaning the whole child changed, marks its bit. For example, the speed child
        // reporting _all sets bit 1, and returning true tells the framework the change matters.
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeMoreMenuMainContainer(PlayerToolbarMoreLeftLayoutBinding MoreMenuMainContainer, int fieldId) {
        // Same rule as the speed handler, but it sets bit 2 for the main submenu.
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeMoreMenuRatioContainer(PlayerToolbarMoreLeftRatioLayoutBinding MoreMenuRatioContainer, int fieldId) {
        // Sets bit 4 for the ratio submenu.
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeMoreMenuQualityContainer(PlayerToolbarMoreLeftQualityLayoutBinding MoreMenuQualityContainer, int fieldId) {
        // Sets bit 8 for the quality submenu.
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change reported during their
            // execution sets fresh bits for the next pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Runs each child's pending bindings now, in the same order as hasPendingBindings checks
        // them.
        executeBindingsOn(this.moreMenuMainContainer);
        executeBindingsOn(this.moreMenuQualityContainer);
        executeBindingsOn(this.moreMenuRatioContainer);
        executeBindingsOn(this.moreMenuSpeedContainer);
    }

    static {
        // Sized 21 to match the slot count. setIncludes places the four submenu layouts under slot
        // 1 and gives them slots 2–5, pairing each layout name with its resource id by position.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(21);
        includedLayouts.setIncludes(1, new String[]{"player_toolbar_more_left_layout", "player_toolbar_more_left_quality_layout", "player_toolbar_more_left_ratio_layout", "player_toolbar_more_left_speed_layout"}, new int[]{2, 3, 4, 5}, new int[]{com.ralromex.player_library.AppResourceIds.LayoutIds.player_toolbar_more_left_layout, com.ralromex.player_library.AppResourceIds.LayoutIds.player_toolbar_more_left_quality_layout, com.ralromex.player_library.AppResourceIds.LayoutIds.player_toolbar_more_left_ratio_layout, com.ralromex.player_library.AppResourceIds.LayoutIds.player_toolbar_more_left_speed_layout});
        sIncludes = includedLayouts;
        SparseIntArray viewsWithIds = new SparseIntArray();
        // Only slots 6–20 appear here; the root at 0, the container at 1 and the includes at 2–5
        // are reached without this map.
        viewsWithIds.put(com.ralromex.player_library.AppResourceIds.ViewIds.player_padding_view, 6);
        viewsWithIds.put(com.ralromex.player_library.AppResourceIds.ViewIds.layout_container, 7);
        viewsWithIds.put(com.ralromex.player_library.AppResourceIds.ViewIds.player_panel_toolbar_first, 8);
        viewsWithIds.put(com.ralromex.player_library.AppResourceIds.ViewIds.player_panel_toolbar_title_back_container, 9);
        viewsWithIds.put(com.ralromex.player_library.AppResourceIds.ViewIds.program_title, 10);
        viewsWithIds.put(com.ralromex.player_library.AppResourceIds.ViewIds.player_back_btn, 11);
        viewsWithIds.put(com.ralromex.player_library.AppResourceIds.ViewIds.player_toolbar_top_menus, 12);
        viewsWithIds.put(com.ralromex.player_library.AppResourceIds.ViewIds.player_cast_btn, 13);
        viewsWithIds.put(com.ralromex.player_library.AppResourceIds.ViewIds.player_dlna_btn, 14);
        viewsWithIds.put(com.ralromex.player_library.AppResourceIds.ViewIds.player_lock_btn, 15);
        viewsWithIds.put(com.ralromex.player_library.AppResourceIds.ViewIds.player_popup_btn, 16);
        viewsWithIds.put(com.ralromex.player_library.AppResourceIds.ViewIds.player_audio_btn, 17);
        viewsWithIds.put(com.ralromex.player_library.AppResourceIds.ViewIds.player_time_shift_btn, 18);
        viewsWithIds.put(com.ralromex.player_library.AppResourceIds.ViewIds.player_more_btn, 19);
        viewsWithIds.put(com.ralromex.player_library.AppResourceIds.ViewIds.player_unlock, 20);
        sViewsWithIds = viewsWithIds;
    }
}

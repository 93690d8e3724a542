/*
 * Defines the typed binding for the playback-speed submenu layout. It holds final references to
 * five image views, five row containers, a linear container and the constraint-layout root, and
 * the protected constructor sets each one once. The static inflate overloads pass this layout's
 * resource id to DataBindingUtil.inflate and cast the result. The bind overloads attach to a view
 * that is already inflated. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(), so every path reaches one of the forms that take a
 * component.
 */
package com.ralromex.player_library.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public abstract class PlayerToolbarMoreLeftSpeedLayoutBinding extends ViewDataBinding {
    /**
     * Each ivSpeed image pairs with the rlLayoutSpeed row that has the same suffix, and the
     * subclass fills them from adjacent array slots: ivSpeedX075 comes from slot 3 and
     * rlLayoutSpeedX075 from slot 2.
     */
    public final ImageView ivSpeedX075;
    public final ImageView ivSpeedX10;
    public final ImageView ivSpeedX125;
    public final ImageView ivSpeedX15;
    public final ImageView ivSpeedX20;
    public final LinearLayout layoutFunctionSpeedContainer;
    public final ConstraintLayout playerToolbarTopMoreMenuSpeed;
    public final RelativeLayout rlLayoutSpeedX075;
    public final RelativeLayout rlLayoutSpeedX10;
    public final RelativeLayout rlLayoutSpeedX125;
    public final RelativeLayout rlLayoutSpeedX15;
    public final RelativeLayout rlLayoutSpeedX20;

    /**
     * The views must arrive in exactly this parameter order, because the subclass passes array
     * slots by position. localFieldCount goes straight to ViewDataBinding, and the subclass passes
     * 0.
     */
    protected PlayerToolbarMoreLeftSpeedLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView ivSpeedX075, ImageView ivSpeedX10, ImageView ivSpeedX125, ImageView ivSpeedX15, ImageView ivSpeedX20, LinearLayout layoutFunctionSpeedContainer, ConstraintLayout playerToolbarTopMoreMenuSpeed, RelativeLayout rlLayoutSpeedX075, RelativeLayout rlLayoutSpeedX10, RelativeLayout rlLayoutSpeedX125, RelativeLayout rlLayoutSpeedX15, RelativeLayout rlLayoutSpeedX20) {
        super(bindingComponent, root, localFieldCount);
        this.ivSpeedX075 = ivSpeedX075;
        this.ivSpeedX10 = ivSpeedX10;
        this.ivSpeedX125 = ivSpeedX125;
        this.ivSpeedX15 = ivSpeedX15;
        this.ivSpeedX20 = ivSpeedX20;
        this.layoutFunctionSpeedContainer = layoutFunctionSpeedContainer;
        this.playerToolbarTopMoreMenuSpeed = playerToolbarTopMoreMenuSpeed;
        this.rlLayoutSpeedX075 = rlLayoutSpeedX075;
        this.rlLayoutSpeedX10 = rlLayoutSpeedX10;
        this.rlLayoutSpeedX125 = rlLayoutSpeedX125;
        this.rlLayoutSpeedX15 = rlLayoutSpeedX15;
        this.rlLayoutSpeedX20 = rlLayoutSpeedX20;
    }

    public static PlayerToolbarMoreLeftSpeedLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PlayerToolbarMoreLeftSpeedLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        // With attachToRoot true, the inflated tree is added to root. With false, root only
        // supplies layout parameters, and the caller adds the view later.
        return (PlayerToolbarMoreLeftSpeedLayoutBinding)DataBindingUtil.inflate(inflater, com.ralromex.player_library.AppResourceIds.LayoutIds.player_toolbar_more_left_speed_layout, root, attachToRoot, component);
    }

    public static PlayerToolbarMoreLeftSpeedLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PlayerToolbarMoreLeftSpeedLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        // Inflates with no parent and no attachment, so the caller must place the returned root
        // view into a hierarchy itself.
        return (PlayerToolbarMoreLeftSpeedLayoutBinding)DataBindingUtil.inflate(inflater, com.ralromex.player_library.AppResourceIds.LayoutIds.player_toolbar_more_left_speed_layout, null, false, component);
    }

    public static PlayerToolbarMoreLeftSpeedLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PlayerToolbarMoreLeftSpeedLayoutBinding bind(View view, DataBindingComponent component) {
        // Passes the layout id with the view so the framework can build the matching binding. The
        // cast assumes the view was inflated from this layout.
        return (PlayerToolbarMoreLeftSpeedLayoutBinding)bind(component, view, com.ralromex.player_library.AppResourceIds.LayoutIds.player_toolbar_more_left_speed_layout);
    }
}

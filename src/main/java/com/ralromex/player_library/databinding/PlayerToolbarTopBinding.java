/*
 * Binds the player's top toolbar layout. Final fields hold its buttons, containers, the title text
 * and four nested bindings for the more-menu submenus: main, quality, ratio and speed. The
 * constructor stores each nested binding and then registers it with setContainedBinding, which
 * links the child to this parent. The static inflate and bind overloads resolve the toolbar layout
 * id through DataBindingUtil, use the default component when none is given and cast the result.
 * The concrete subclass supplies every view and child binding.
 */
package com.ralromex.player_library.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class PlayerToolbarTopBinding extends ViewDataBinding {
    public final RelativeLayout layoutContainer;
    /**
     * These four fields are bindings for the included submenu layouts, not views. The subclass
     * forwards invalidation, pending checks, the lifecycle owner and execution to all four.
     */
    public final PlayerToolbarMoreLeftLayoutBinding moreMenuMainContainer;
    public final PlayerToolbarMoreLeftQualityLayoutBinding moreMenuQualityContainer;
    public final PlayerToolbarMoreLeftRatioLayoutBinding moreMenuRatioContainer;
    public final PlayerToolbarMoreLeftSpeedLayoutBinding moreMenuSpeedContainer;
    public final Button playerAudioBtn;
    public final ImageButton playerBackBtn;
    public final Button playerCastBtn;
    public final Button playerDlnaBtn;
    public final Button playerLockBtn;
    public final Button playerMoreBtn;
    public final View playerPaddingView;
    public final RelativeLayout playerPanelToolbarFirst;
    public final RelativeLayout playerPanelToolbarTitleBackContainer;
    public final Button playerPopupBtn;
    public final Button playerTimeShiftBtn;
    public final LinearLayout playerToolbarTopMenus;
    public final ConstraintLayout playerToolbarTopMoreMenu;
    public final AppCompatImageView playerUnlock;
    public final TextView programTitle;

    /**
     * The parameter order must match the subclass's positional argument list exactly. That
     * subclass passes localFieldCount 4, one per nested binding.
     */
    protected PlayerToolbarTopBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RelativeLayout layoutContainer, PlayerToolbarMoreLeftLayoutBinding moreMenuMainContainer, PlayerToolbarMoreLeftQualityLayoutBinding moreMenuQualityContainer, PlayerToolbarMoreLeftRatioLayoutBinding moreMenuRatioContainer, PlayerToolbarMoreLeftSpeedLayoutBinding moreMenuSpeedContainer, Button playerAudioBtn, ImageButton playerBackBtn, Button playerCastBtn, Button playerDlnaBtn, Button playerLockBtn, Button playerMoreBtn, View playerPaddingView, RelativeLayout playerPanelToolbarFirst, RelativeLayout playerPanelToolbarTitleBackContainer, Button playerPopupBtn, Button playerTimeShiftBtn, LinearLayout playerToolbarTopMenus, ConstraintLayout playerToolbarTopMoreMenu, AppCompatImageView playerUnlock, TextView programTitle) {
        super(bindingComponent, root, localFieldCount);
        this.layoutContainer = layoutContainer;
        this.moreMenuMainContainer = moreMenuMainContainer;
        // Each setContainedBinding call reads the field, so it has to follow that field's
        // assignment. The same pattern repeats for the quality, ratio and speed children.
        this.setContainedBinding(this.moreMenuMainContainer);
        this.moreMenuQualityContainer = moreMenuQualityContainer;
        this.setContainedBinding(this.moreMenuQualityContainer);
        this.moreMenuRatioContainer = moreMenuRatioContainer;
        this.setContainedBinding(this.moreMenuRatioContainer);
        this.moreMenuSpeedContainer = moreMenuSpeedContainer;
        this.setContainedBinding(this.moreMenuSpeedContainer);
        this.playerAudioBtn = playerAudioBtn;
        this.playerBackBtn = playerBackBtn;
        this.playerCastBtn = playerCastBtn;
        this.playerDlnaBtn = playerDlnaBtn;
        this.playerLockBtn = playerLockBtn;
        this.playerMoreBtn = playerMoreBtn;
        this.playerPaddingView = playerPaddingView;
        this.playerPanelToolbarFirst = playerPanelToolbarFirst;
        this.playerPanelToolbarTitleBackContainer = playerPanelToolbarTitleBackContainer;
        this.playerPopupBtn = playerPopupBtn;
        this.playerTimeShiftBtn = playerTimeShiftBtn;
        this.playerToolbarTopMenus = playerToolbarTopMenus;
        this.playerToolbarTopMoreMenu = playerToolbarTopMoreMenu;
        this.playerUnlock = playerUnlock;
        this.programTitle = programTitle;
    }

    public static PlayerToolbarTopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PlayerToolbarTopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        // Resolves the toolbar layout id and casts the result. With attachToRoot false, root only
        // supplies layout parameters.
        return (PlayerToolbarTopBinding)DataBindingUtil.inflate(inflater, com.ralromex.player_library.AppResourceIds.LayoutIds.player_toolbar_top, root, attachToRoot, component);
    }

    public static PlayerToolbarTopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PlayerToolbarTopBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        // Inflates with no parent and no attachment, so the caller adds the returned root itself.
        return (PlayerToolbarTopBinding)DataBindingUtil.inflate(inflater, com.ralromex.player_library.AppResourceIds.LayoutIds.player_toolbar_top, null, false, component);
    }

    public static PlayerToolbarTopBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PlayerToolbarTopBinding bind(View view, DataBindingComponent component) {
        // The cast assumes the view was inflated from the toolbar layout.
        return (PlayerToolbarTopBinding)bind(component, view, com.ralromex.player_library.AppResourceIds.LayoutIds.player_toolbar_top);
    }
}

/*
 * Base view for the player's toolbars. bind stores the player, its toolbar controller and its
 * data, lets a subclass wire its views in bindViews, then replays the current content and UI type
 * through onViewModeChanged. Subclasses hook their clickable children up with
 * setClickListener2Clickables, and onClick passes each click on to the controller and the player.
 */
package com.ralromex.player.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.data.PlayerData;

/** Base of the player's toolbars: bound to one player, it follows the player's content and UI type. */
public class PlayerToolbar extends FrameLayout implements View.OnClickListener {
    protected TvingPlayerLayout playerController;
    protected PlayerData playerData;
    protected PlayerToolbarController toolbarController;

    public PlayerToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(TvingPlayerLayout controller) {
        playerController = controller;
        // A null controller clears all three fields, bindViews still runs with null, and
        // onViewModeChanged is skipped.
        toolbarController = controller != null ? controller.getToolbarController() : null;
        playerData = controller != null ? controller.getPlayerData() : null;
        bindViews(controller);
        if (playerData != null) {
            onViewModeChanged(playerData.getContentType(), playerData.getUiType());
        }
    }

    public void attachPlayer(TvingPlayerLayout controller) {
        bind(controller);
    }

    /**
     * Hook run on every bind before onViewModeChanged, possibly with null; the base does nothing.
     */
    public void bindViews(TvingPlayerLayout controller) {
    }

    public void onViewModeChanged(PlayerData.CONTENT_TYPE contentType, PlayerData.UI_TYPE uiType) {
    }

    public void setVisibleWithTransition(boolean visible) {
        // No animation here, and GONE also gives up the toolbar's layout space.
        setVisibility(visible ? VISIBLE : GONE);
    }

    protected void setClickListener2Clickables(View.OnClickListener listener) {
        setClickListener2Clickables(this, listener);
    }

    /**
     * Walks the tree depth first and tests each child on its own, so clickable views inside
     * non-clickable containers still get the listener; the root group itself does not.
     */
    private static void setClickListener2Clickables(ViewGroup group, View.OnClickListener listener) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.isClickable()) {
                child.setOnClickListener(listener);
            }
            if (child instanceof ViewGroup) {
                setClickListener2Clickables((ViewGroup) child, listener);
            }
        }
    }

    /** The popup button switches the player to the floating player; every click reaches the screen's button listener. */
    @Override
    public void onClick(View v) {
        if (v.getId() == net.cj.cjhv.gs.tving.R.id.popupPlayerButton && toolbarController != null) {
            toolbarController.switchPopupPlayerMode();
        }
        // Runs after switchPopupPlayerMode has returned when the popup button was pressed.
        if (playerController != null) {
            playerController.onPlayerButtonClick(v);
        }
    }
}

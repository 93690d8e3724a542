/*
 * Top toolbar for the floating popup player, with one button that returns to the in-app mini view
 * and one that stops the popup. attachPlayer takes the player layout container from the player
 * data before the base attach. Both actions depend on that container, so a player must be attached
 * before they run. View-mode changes are ignored.
 */
package com.ralromex.player.toolbar.top;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralromex.logger.TvingLog;
import com.ralromex.player.toolbar.PlayerToolbar;
import com.ralromex.popup.PlayerPopupService;

import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.TvingPlayerLayoutContainer;

import com.ralromex.player_library.R;

import com.ralromex.player.data.PlayerData;
import com.ralromex.player.data.PlayerData.Command;
import com.ralromex.player.data.PlayerData.CONTENT_TYPE;
import com.ralromex.player.data.PlayerData.Status;
import com.ralromex.player.data.PlayerData.UI_TYPE;

public class PlayerToolbarTopPopup extends PlayerToolbar {

    /**
     * Container from the player data. It supplies the action for returning to the app and takes
     * the player view back when the popup stops.
     */
    private TvingPlayerLayoutContainer popupInfo;

    public PlayerToolbarTopPopup(@NonNull Context context) {
        this(context, null);
    }

    public PlayerToolbarTopPopup(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.playerToolbarTopPopup, this);
        setClickListener2Clickables(this);
    }

    @Override
    public void onViewModeChanged(CONTENT_TYPE contentType, UI_TYPE uiType) {
        // Do nothing
    }

    @Override
    public void attachPlayer(TvingPlayerLayout controller) {
        this.popupInfo = controller.getPlayerData().getPlayerLayoutContainer();
        super.attachPlayer(controller);
    }

    /**
     * Marks the data as exiting and hides the toolbar, then fires a one-shot, immutable activity
     * PendingIntent for the revert action. If the intent has been cancelled, the error is only
     * logged.
     */
    private void goToMiniView() {
        TvingLog.d(">> goToMiniView");

        Intent intent = new Intent(popupInfo.getAction4Revert());
        // Marks the launched screen as opened from the popup player.
        intent.putExtra("net.cj.cjhv.gs.tving.PLAYER.FROM_POPUP_PLAYER", true);
       
        if (playerData != null) {
            playerData.setStatus(Status.EXITING);
        }
        toolbarController.setToolbarVisible(false);

        PendingIntent pendingIntent = PendingIntent.getActivity(getContext(),
                0, intent,
                PendingIntent.FLAG_ONE_SHOT
                        | PendingIntent.FLAG_IMMUTABLE);

        try {
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            TvingLog.e(e.getMessage());
        }
    }

    /**
     * Order matters: the player view moves back into the container before the player is stopped
     * and released. The toolbar is then reset, the player marked finishing and its status set to
     * CLOSING, and finally the popup service is stopped.
     */
    public void stopPopupPlayer() {
        popupInfo.addPlayerView(playerController);

        playerController.sendCommand(Command.STOP, 0);
        playerController.releasePlayer();

        playerController.getToolbarController().resetToolbar();
        playerController.setFinishing(true);

        PlayerData p = playerController.getPlayerData();
        if (p != null) {
            p.setStatus(Status.CLOSING);
        }

        if (getContext() != null) {
            Intent intent = new Intent(getContext(), PlayerPopupService.class);
            intent.putExtra("PlayerPopupService.EXTRA_DO_POPUP_MODE_COMMAND", -100);
            getContext().stopService(intent);
        }
    }

    @Override
    public void onClick(View v) {
        // Base click handling runs before this class's own dispatch.
        super.onClick(v);
        int id = v.getId();

        if (id == R.id.miniViewButton) {
            goToMiniView();
        } else if (id == R.id.popupCloseButton) {
            stopPopupPlayer();
        }
    }
}

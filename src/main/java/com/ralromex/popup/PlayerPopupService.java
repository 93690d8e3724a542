/*
 * A foreground service that moves the shared player layout out of its normal screen into a
 * floating PlayerPopupContainer, and back again when it stops. Callers must set the static
 * playerMultiLayout before they start the service with the popup-mode extra set to 1.
 * onStartCommand then runs startPopupMode2, which switches the player data to the popup UI,
 * rebuilds the container, reparents the player into it, registers screen-state and connectivity
 * receivers, and resumes playback. onDestroy reverses this: stopPopupMode returns the player to
 * the container kept by its player data, and both receivers are unregistered.
 */
package com.ralromex.popup;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.core.app.NotificationCompat;
import androidx.core.app.ServiceCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ralromex.logger.TvingLog;
import com.ralromex.player.toolbar.PlayerToolbarController;

import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.TvingPlayerLayoutContainer;

import res.ColorRes;
import res.DrawableRes;
import res.StringRes;

import com.ralromex.player.data.PlayerData;

public class PlayerPopupService extends Service {
  /**
   * The field is static so a caller can hand the player over before starting the service, and so
   * the static ScreenStateReceiver can reach it.
   */
  public static TvingPlayerLayout playerMultiLayout;

  /**
   * This is taken from the player layout in startPopupMode2. stopPopupMode and
   * ConnectivityReceiver read it later.
   */
  private PlayerData playerData;
  private BroadcastReceiver screenStateReceiver;
  private BroadcastReceiver connectivityReceiver;
  
  private PlayerPopupContainer popupContainer;
  private WindowManager windowManager;

  @Override
  public IBinder onBind(Intent intent) {
    TvingLog.d(">> onBind");
    // The service is only started, never bound.
    return null;
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    
    if (popupContainer != null) {
      // The configuration change is forwarded so the container can measure again and shrink to fit
      // when the device turns to portrait.
      popupContainer.onConfigurationChanged(newConfig);
    }
  }
  
  @Override
  public void onCreate() {
    super.onCreate();
    TvingLog.d(">> onCreate()  : playerMultiLayout :" + playerMultiLayout);

    // The service goes into the foreground as soon as it is created, before any command arrives.
    showForegroundNotification();
  }

  @Override
  public void onDestroy() {
    TvingLog.d(">> onDestroy");
    // The player is returned to its normal container before the receivers are released.
    stopPopupMode();

    if (screenStateReceiver != null) {
      unregisterReceiver(screenStateReceiver);
    }
    screenStateReceiver = null;

    if (connectivityReceiver != null) {
        unregisterReceiver(connectivityReceiver);
    }
    connectivityReceiver = null;

    popupContainer = null;
    windowManager = null;

    // Passing true also removes the notification.
    stopForeground(true);

    super.onDestroy();
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    TvingLog.d(">> onStartCommand");
    if (intent != null) {
      // Only the value 1 starts popup mode. A missing extra gives -1, and nothing further happens.
      final int DO_FINISH = intent.getIntExtra("PlayerPopupService.EXTRA_DO_POPUP_MODE_COMMAND", -1);
      TvingLog.d("++ doFinish ? " + DO_FINISH);
      if (DO_FINISH == 1) {
        startPopupMode2();
      }
    }
    // The service does not ask to be restarted; popup mode cannot be rebuilt without an intent.
    return START_NOT_STICKY;
  }

    private void initPopupView(PlayerData playerData, PlayerToolbarController toolbarController) {
        TvingLog.d(">> initPopupView");
        // Any earlier container is removed from the window first, so repeated starts do not stack
        // overlays.
        if (popupContainer != null) {
            popupContainer.removeAllViews();
            if (windowManager != null) {
                try {
                    windowManager.removeView(popupContainer);
                } catch (Exception e) {
                    TvingLog.e(e.getMessage());
                }
            }
            popupContainer = null;
        }

        popupContainer = new PlayerPopupContainer(getBaseContext());
        // attachToWindow adds the new container to the window before the player is placed inside
        // it.
        popupContainer.attachToWindow(playerData, toolbarController);

        try {
            if (popupContainer != null) {
                // The player view is detached from its current parent first, because a view that
                // still has a parent cannot be added to another one.
                ViewParent parent = playerMultiLayout.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(playerMultiLayout);
                } else {
                    if (playerMultiLayout != null && popupContainer != null) {
                        popupContainer.removeView(playerMultiLayout);
                        popupContainer.removeAllViews();
                    }
                }
            }
        } catch (Exception e) {
            TvingLog.e(e.getMessage());
        }

        try {
            if (popupContainer != null) {
                final RelativeLayout.LayoutParams LAYOUT_PARAMS =
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.MATCH_PARENT);

                popupContainer.addView(playerMultiLayout, LAYOUT_PARAMS);
            }
        } catch (Exception e) {
            TvingLog.e(e.getMessage());
        }

        // This is stored so that stopPopupMode and the next initPopupView can remove the container
        // from the window.
        windowManager = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
    }

    private void startPopupMode2() {
        TvingLog.d("startPopupMode()");
        if (playerMultiLayout != null) {
            playerData = playerMultiLayout.getPlayerData();
            // Without player data the method returns before any receiver is registered or playback
            // changes.
            if (playerData == null) {
                return;
            }

            playerData.setUiType(PlayerData.UI_TYPE.POPUPVIEW);

            final PlayerToolbarController toolbarController = playerMultiLayout.getToolbarController();
            if (toolbarController != null) {
                toolbarController.changeToolBar();
            }
            initPopupView(playerData, toolbarController);
        }

        final IntentFilter INT_FILTER = new IntentFilter(Intent.ACTION_SCREEN_ON);
        INT_FILTER.addAction(Intent.ACTION_SCREEN_OFF);
        INT_FILTER.addAction(Intent.ACTION_USER_PRESENT);
        // Receivers from an earlier start are released before new ones replace them, so repeated
        // starts do not leave duplicates behind.
        unregisterIfRegistered(screenStateReceiver);
        screenStateReceiver = new ScreenStateReceiver();
        try {
            // A failed registration is reported to Crashlytics and logged, and popup mode
            // continues without that receiver.
            ContextCompat.registerReceiver(this, screenStateReceiver, INT_FILTER,
                    ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            TvingLog.e(e.getMessage());
        }

        final IntentFilter INT_FILTER2 = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        unregisterIfRegistered(connectivityReceiver);
        connectivityReceiver = new ConnectivityReceiver(getBaseContext());
        try {
            ContextCompat.registerReceiver(this, connectivityReceiver,
                    INT_FILTER2, ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            TvingLog.e(e.getMessage());
        }

        if (playerMultiLayout != null) {
            playerMultiLayout.refreshStreamSession();
            if (!playerMultiLayout.isPlaying()) {
                // A finished on-demand stream restarts from the beginning. A live stream, or one
                // that is not finished, resumes instead.
                if (playerMultiLayout.isFinished() && !playerMultiLayout.isLiveStream()) {
                    playerMultiLayout.restartPlayback();
                } else {
                    playerMultiLayout.resumePlayback();
                }
            }
        }

        if (playerMultiLayout != null && playerMultiLayout.isDefaultCoverVisible()) {
            playerMultiLayout.setDefaultCoverVisibility(View.GONE);
        }

        final PlayerPopupContainer container = popupContainer;
        if (container != null) {
            // Posting defers the refresh to the container's message queue, so it runs after the
            // current setup has finished.
            container.post(() -> {
                container.refreshLayout();
            });
        }
    }

    private void stopPopupMode() {
    // When no player is set, all the restore steps are skipped, but stopSelf still runs.
    if (playerMultiLayout != null) {
      if (popupContainer != null) {
        popupContainer.removeView(playerMultiLayout);
        if (windowManager != null) {
          try {
            windowManager.removeView(popupContainer);
          } catch (Exception e) {
            TvingLog.e(e.getMessage());
          }
        }
      }
      if (playerData != null && playerData.getPlayerLayoutContainer() != null) {
        // The player goes back into its original container, and its mode is reset to NONE.
        playerData.getPlayerLayoutContainer().addPlayerView(playerMultiLayout);
        playerData.setModeState(PlayerData.ModeState.NONE);
      }
      playerMultiLayout.onPopupClosed();
      playerMultiLayout.refreshStreamSession();
    }
    stopSelf();
  }

  public void showForegroundNotification() {
    final NotificationManager NOTIFICATION_MANAGER = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
    final String channelId = "CHANNEL_ID_POPUP_PLAYER";
    // IMPORTANCE_NONE keeps this channel's notifications from being shown to the user.
    int channelImportance = NotificationManager.IMPORTANCE_NONE;
    int notificationId = 904;

    NOTIFICATION_MANAGER.createNotificationChannel(new NotificationChannel(channelId,
            getApplicationContext().getString(StringRes.popupTitle), channelImportance));

    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
        .setSmallIcon(DrawableRes.icon)
        .setContentTitle(getApplicationContext().getString(StringRes.popupTitle))
        .setContentText(getApplicationContext().getString(StringRes.popupText))
        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        .setColor(getApplicationContext().getColor(ColorRes.accentColor));

    // The value 0 is used below API 29, where no service type is passed.
    int foregroundServiceType = 0;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      foregroundServiceType = ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK;
    }
      try {
        ServiceCompat.startForeground(PlayerPopupService.this, notificationId, notificationBuilder.build(),
                foregroundServiceType);
      } catch (Exception e) {
        FirebaseCrashlytics.getInstance().recordException(e);
        TvingLog.w(e.toString());
      }
  }

    /** Unregisters a receiver of an earlier popup start; one whose registration failed is only logged. */
    private void unregisterIfRegistered(BroadcastReceiver receiver) {
        if (receiver != null) {
            try {
                unregisterReceiver(receiver);
            } catch (Exception e) {
                TvingLog.e(e.getMessage());
            }
        }
    }

  private static class ScreenStateReceiver extends BroadcastReceiver {
    /**
     * This is set only when this receiver paused playback, so unlocking resumes a pause it made
     * itself and never one the user made.
     */
    private boolean pausedOnScreenOff;

    @Override
    public void onReceive(Context context, Intent intent) {
      if (playerMultiLayout == null) {
        return;
      }
      if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
        TvingLog.d("android.intent.action.SCREEN_OFF");
        if (playerMultiLayout.isPlaybackActive()) {
          if (!playerMultiLayout.isBackgroundPlaybackAllowed()) {
            playerMultiLayout.pause();
            pausedOnScreenOff = true;
          }
        }
      } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
        TvingLog.d("android.intent.action.SCREEN_ON");
      } else if (intent.getAction().equals(Intent.ACTION_USER_PRESENT)) {
        // 잠금 해제
        TvingLog.d("android.intent.action.USER_PRESENT");
        if (pausedOnScreenOff) {
          pausedOnScreenOff = false;
          playerMultiLayout.resumePlayback();
        }
      }
    }
  }

    private class ConnectivityReceiver extends BroadcastReceiver {
        private WifiManager wifiManager;
        /**
         * firstDisabledBroadcast allows one return to the original player per Wi-Fi-off period,
         * and the enabled state sets it again. validBroadcast marks whether the first delivery has
         * already been skipped.
         */
        private boolean firstDisabledBroadcast;
        private boolean firstEnabledBroadcast;
        private boolean validBroadcast;

        private ConnectivityReceiver(Context context) {
            if (context != null) {
                firstDisabledBroadcast = true;
                firstEnabledBroadcast = true;

                wifiManager = (WifiManager) context.getSystemService(WIFI_SERVICE);
            }
        }

        /**
         * This builds an intent from the container's revert action, marked as coming from the
         * popup, and sends it as a one-shot immutable PendingIntent so the activity is launched
         * from the service.
         */
        private void returnToOriginalPlayer() {
            TvingLog.d(">> goToOriginalPlayerContainerScreen");
            TvingPlayerLayoutContainer revertIntentSource = null;

            if (playerData != null) {
                revertIntentSource = playerData.getPlayerLayoutContainer();
            }

            if (revertIntentSource != null) {
                final Intent PLAYER_INTENT = new Intent(revertIntentSource.getAction4Revert());
                PLAYER_INTENT.putExtra("net.cj.cjhv.gs.tving.PLAYER.FROM_POPUP_PLAYER", true);
                final PendingIntent PENDING_INTENT = PendingIntent.getActivity(getBaseContext(), 0,
                        PLAYER_INTENT,
                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                try {
                    PENDING_INTENT.send();
                } catch (PendingIntent.CanceledException e) {
                    TvingLog.e(e.getMessage());
                }
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            final String ACTION = intent.getAction();

            TvingLog.d(">> onReceive() action : " + ACTION);
            TvingLog.d("-- wifi state : " + wifiManager.getWifiState());
            TvingLog.d("-- m_isFirstDisabledBroadcast : " + firstDisabledBroadcast);
            TvingLog.d("-- m_isFirstEnabledBroadcast : " + firstEnabledBroadcast);
            TvingLog.d("-- mValidBroadcast : " + validBroadcast);

            // 최초 BroadCast 는 무시하도록
            if (validBroadcast == false) {
                validBroadcast = true;
                return;
            }

            if (ACTION.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                // Playback of local files does not depend on the network, so Wi-Fi changes are
                // ignored for them.
                if (playerData != null &&
                    playerData.getContentType() == PlayerData.CONTENT_TYPE.LOCAL_FILE) {
                    return;
                }

                int wifiState = wifiManager.getWifiState();

                 switch (wifiState) {
                     case WifiManager.WIFI_STATE_ENABLED:
                         if (firstEnabledBroadcast) {
                             firstEnabledBroadcast = false;
                         }
                         // When Wi-Fi is back, the next loss of Wi-Fi can trigger a return again.
                         firstDisabledBroadcast = true;
                         break;
                     case WifiManager.WIFI_STATE_DISABLING:
                     case WifiManager.WIFI_STATE_DISABLED:
                         // DISABLING and DISABLED can both arrive within one loss of Wi-Fi, and
                         // this flag makes returnToOriginalPlayer run only once.
                         if (firstDisabledBroadcast) {
                             firstDisabledBroadcast = false;
                             returnToOriginalPlayer();
                         }
                         firstEnabledBroadcast = true;
                         break;
                     case WifiManager.WIFI_STATE_ENABLING:
                     // Transitional and unknown states leave both flags as they are.
                     case WifiManager.WIFI_STATE_UNKNOWN:
                         break;
                }
            }
        }
    }
}

/*
 * Connection state that waits out a retry delay taken from a BusyCommand before it connects again.
 * On entry it starts a timer using the command's retryAfter seconds. While that timer has not
 * expired, connect and reconnect calls restart it with the remaining time instead of changing
 * state, and connect also delivers a busy error to the caller through the executor. Once the timer
 * has expired, connect moves to ConnectingState and reconnect moves to ReconnectingState.
 * refreshDelayedData and enterBackground move to DelayedDataDisconnectedState with a freshly
 * timestamped copy of the data, and disconnect moves to LogoutState.
 */
package unnamed;

import java.util.Timer;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DelayedConnectionState implements BaseState {
   /**
    * Holds the construction time and the command; the command's retryAfter, in seconds, sets the
    * first timer.
    */
   public final DelayedConnectionData delayedData;
   /**
    * Null until onEnter starts a timer; its expired flag decides whether connect and reconnect
    * wait or proceed.
    */
   public NotificationInfo retryTimer;

   public DelayedConnectionState(BusyCommand command) {
      this.delayedData = new DelayedConnectionData(System.currentTimeMillis(), command);
   }

   @Override
   public final void refreshDelayedData(ConnectionStateManager stateManager) {
      BaseState.super.refreshDelayedData(stateManager);
      DelayedConnectionData current = this.delayedData;
      long now = System.currentTimeMillis();
      // The command is rebuilt through toRateLimitResponse and paired with the current time for
      // the disconnected state.
      BusyCommand command = current.toRateLimitResponse();
      stateManager.changeState(new DelayedDataDisconnectedState(null, new DelayedConnectionData(now, command)));
   }

   @Override
   public final void reconnect(ConnectionStateManager stateManager) {
      BaseState.super.reconnect(stateManager);
      NotificationInfo current = this.retryTimer;
      // A null or expired timer falls through to a real reconnect; only a running timer is
      // restarted.
      if (current != null) {
         if (!current.expired) {
            long newRetryAfter = this.delayedData.getRemainingRetryAfter();
            AppLogger.debug("[" + this.getStateName() + "] reconnect() called before delay timer expired. newRetryAfter: " + ComposeHelpers.formatMilliseconds(newRetryAfter));
            this.startTimer(stateManager, newRetryAfter);
            return;
         }
      }

      stateManager.changeState(new ReconnectingState(true, true));
   }

   @Override
   public final void disconnect(ConnectionStateManager stateManager, TaskPriority reason, Function0 handler) {
      AppLogger.info("[" + this.getStateName() + "] disconnect(reason: " + reason + ", handler: " + handler + ")");
      stateManager.changeState(new LogoutState(reason));
      stateManager.runOnExecutor(new InvokeLambda(2, handler));
   }

   @Override
   public final void onEnter(ConnectionStateManager stateManager) {
      BaseState.super.onEnter(stateManager);
      long retryAfterSecond = this.delayedData.command.retryAfter;
      // retryAfter is in seconds, so a value of 30 starts a 30000 ms timer.
      this.startTimer(stateManager, TimeUnit.SECONDS.toMillis(retryAfterSecond));
   }

   @Override
   public final void cancelRetryTimer(ConnectionStateManager stateManager) {
      BaseState.super.cancelRetryTimer(stateManager);
      NotificationInfo notificationInfo = this.retryTimer;
      // Only the underlying java.util.Timer is cancelled and cleared; the NotificationInfo stays,
      // keeping its expired flag.
      if (notificationInfo != null) {
         Timer timer = (Timer)notificationInfo.timer;
         if (timer != null) {
            timer.cancel();
         }

         notificationInfo.timer = null;
      }
   }

   @Override
   public final void connect(ConnectionStateManager stateManager, Function2 function2) {
      BaseState.super.connect(stateManager, function2);
      NotificationInfo current = this.retryTimer;
      if (current != null) {
         if (!current.expired) {
            DelayedConnectionData data = this.delayedData;
            long newRetryAfter = data.getRemainingRetryAfter();
            // Rounds the remaining milliseconds up to whole seconds: 1500 ms becomes 2, and any
            // positive remainder reports at least 1.
            long retryAfterSeconds = (long)Math.ceil(newRetryAfter / 1000.0);
            ApiException2 error = data.command.toBusyResponse(retryAfterSeconds);
            AppLogger.debug("[" + this.getStateName() + "] connect() called before delay timer expired. newRetryAfter: " + ComposeHelpers.formatMilliseconds(newRetryAfter));
            this.startTimer(stateManager, newRetryAfter);
            // The caller's callback receives the busy error through the executor, while the state
            // stays unchanged.
            stateManager.runOnExecutor(new ConnectRetryTask(function2, stateManager, error, 4));
            return;
         }
      }

      stateManager.changeState(new ConnectingState(function2, true));
   }

   @Override
   public final void enterBackground(ConnectionStateManager stateManager) {
      BaseState.super.enterBackground(stateManager);
      ((ApiCallRunner)stateManager.toolbar).onEnterBackground();
      DelayedConnectionData current = this.delayedData;
      long now = System.currentTimeMillis();
      BusyCommand command = current.toRateLimitResponse();
      stateManager.changeState(new DelayedDataDisconnectedState(null, new DelayedConnectionData(now, command)));
   }

   public final void startTimer(ConnectionStateManager stateManager, long delayMs) {
      String message = "startTimer: " + ComposeHelpers.formatMilliseconds(delayMs) + ". current timerExpired=";
      NotificationInfo previous = this.retryTimer;
      AppLogger.verbose(message + (previous != null ? Boolean.valueOf(previous.expired) : null));
      // The new timer is built first, then any previous Timer is cancelled, so at most one of this
      // state's timers stays scheduled.
      NotificationInfo newNotificationInfo = new NotificationInfo(delayMs, new DispatchLambda9(stateManager, 11));
      NotificationInfo notificationInfo = this.retryTimer;
      if (notificationInfo != null) {
         Timer timer = (Timer)notificationInfo.timer;
         if (timer != null) {
            timer.cancel();
         }

         notificationInfo.timer = null;
      }

      this.retryTimer = newNotificationInfo;
      // Rounded up the same way before dispatch: for example, 2500 ms sends 3 seconds to the
      // network monitor.
      long delayInSeconds = (long)Math.ceil(delayMs / 1000.0);
      ((ConnectionContext)stateManager.searchView).networkMonitor.dispatch(new TimerLambda(delayInSeconds, 0));
   }

   @Override
   public final String toString() {
      return this.getStateName() + "(delayedData=" + this.delayedData + ")";
   }
}

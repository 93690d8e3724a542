/*
 * Watches for playback that stays stuck while buffering. Each reportPosition call checks whether
 * the player is in state 2 with playWhenReady set and no suppression. If so, it snapshots the
 * period uid, the ad indices, the position and the remaining duration. When the same snapshot is
 * still pending and delayMillis has passed, it reports a StuckPlayerException through the
 * listener's owner. Otherwise it stores the snapshot and re-posts message 1 on the handler
 * delayMillis later. In any other state it clears pending and drops the queued message.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Objects;

public final class PositionTracker {
   public final PlayerMonitor playerHolder;
   public final int delayMillis;
   public boolean pending;
   public long postedAtMillis;
   public Object lastItem;
   public int lastIndex;
   public int lastState;
   public long lastPosition;
   public long lastBufferedPosition;

   public PositionTracker(PlayerMonitor playerHolder, int delayMillis) {
      this.playerHolder = playerHolder;
      this.delayMillis = delayMillis;
   }

   public final void reportPosition() {
      PlayerMonitor monitor = this.playerHolder;
      HandlerWrapper handler = (HandlerWrapper)monitor.handler;
      PlayerImpl player = (PlayerImpl)monitor.player;
      if (player.getPlaybackState() == 2 && player.getPlayWhenReady() && player.getPlaybackSuppressionReason() == 0) {
         Timeline2 timeline = player.getCurrentTimeline();
         Object periodUid;
         if (timeline.isEmpty()) {
            periodUid = null;
         } else {
            periodUid = timeline.getUidOfPeriod(player.getCurrentPeriodIndex());
         }

         int adGroupIndex = player.getCurrentAdGroupIndex();
         int adIndex = player.getCurrentAdIndexInAdGroup();
         long bufferedPosition = player.getBufferedPosition();
         // The playback position is estimated as the buffered position minus the total buffered
         // duration, floored at 0. For example, buffered 12000 and total buffered 2000 give 10000,
         // and a duration of 60000 then leaves 50000 remaining.
         long playbackPosition = Math.max(0L, bufferedPosition - player.getTotalBufferedDuration());
         long remaining = Math.max(0L, player.getDuration() - playbackPosition);
         long position = bufferedPosition;
         if (periodUid != null) {
            position = bufferedPosition;
            // Outside an ad (group index -1), the period's offset in the window is converted from
            // microseconds to milliseconds and subtracted, so the position is relative to the
            // period.
            if (adGroupIndex == -1) {
               position = bufferedPosition - AudioFormats.usToMs(timeline.getPeriodByUid(periodUid, (TimelinePeriod)monitor.period).positionInWindowUs);
            }
         }

         long now = SystemClock.elapsedRealtime();
         // All five snapshot values must match the stored ones. Any change falls through and
         // restarts the timer with the new snapshot.
         if (this.pending
            && Objects.equals(periodUid, this.lastItem)
            && adGroupIndex == this.lastIndex
            && adIndex == this.lastState
            && (position == this.lastPosition && remaining == this.lastBufferedPosition)) {
            if (now - this.postedAtMillis < this.delayMillis) {
               return;
            }

            SurfaceListener listener = (SurfaceListener)monitor.listener;
            // pending stays true after the report, so later calls with the same unchanged snapshot
            // report the error again.
            StuckPlayerException error = new StuckPlayerException(1, this.delayMillis);
            listener.owner.handleError(new PlaybackFailureException(2, error, 1003));
            return;
         }

         this.pending = true;
         this.postedAtMillis = now;
         this.lastItem = periodUid;
         this.lastIndex = adGroupIndex;
         this.lastState = adIndex;
         this.lastPosition = position;
         this.lastBufferedPosition = remaining;
         int delay = this.delayMillis;
         // Removing message 1 first keeps at most one such message queued.
         handler.removeMessages(1);
         handler.handler.sendEmptyMessageDelayed(1, delay);
      } else {
         if (this.pending) {
            handler.removeMessages(1);
         }

         this.pending = false;
      }
   }
}

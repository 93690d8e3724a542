/*
 * Invokes one playback callback on a listener, chosen by eventType, passing the stored event time
 * and integer index.
 */
package unnamed;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class PlayerEventInvoker implements EventAction2 {
    public final AnalyticsListener.EventTime period;
    public final int index;
    public final int eventType;

    public PlayerEventInvoker(AnalyticsListener.EventTime eventTime, int index, int eventType) {
        // The index carries the callback's integer value, such as the playback state or the repeat
        // mode, depending on eventType.
        this.eventType = eventType;
        this.period = eventTime;
        this.index = index;
    }

    @Override // unnamed.EventAction2
    public final void invoke(Object obj) {
        // The listener must be a PlayerListener, or ClassCastException is thrown before any
        // callback runs.
        PlayerListener playerListener = (PlayerListener) obj;
        switch (this.eventType) {
            case 0:
                playerListener.onTimelineChanged(this.period, this.index);
                return;
            case 1:
                playerListener.onPlaybackSuppressionReasonChanged(this.period, this.index);
                return;
            case 2:
                playerListener.onDroppedSeeksWhileScrubbing(this.period, this.index);
                return;
            case 3:
                playerListener.onPlaybackStateChanged(this.period, this.index);
                return;
            case 4:
                // Type 4 calls both overloads, the time-only one first, so listeners that
                // implement either form are notified.
                playerListener.onDrmSessionAcquired(this.period);
                playerListener.onDrmSessionAcquired(this.period, this.index);
                return;
            case 5:
                playerListener.onAudioSessionIdChanged(this.period, this.index);
                return;
            default:
                // Any eventType outside 0 to 5 lands here.
                playerListener.onRepeatModeChanged(this.period, this.index);
                return;
        }
    }
}

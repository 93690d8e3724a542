package unnamed;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

/** An analytics listener that also hears of seeks dropped while scrubbing. */
public interface PlayerListener extends AnalyticsListener {
    default void onDroppedSeeksWhileScrubbing(AnalyticsListener.EventTime eventTime, int droppedSeeks) {
    }
}

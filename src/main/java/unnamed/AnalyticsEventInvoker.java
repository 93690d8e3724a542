/*
 * Defers one AnalyticsListener callback. It stores an event time and a type code, and invoke later
 * casts its argument to AnalyticsListener and calls the matching method with that time.
 */
package unnamed;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class AnalyticsEventInvoker implements EventAction2 {
    public final int type;
    public final AnalyticsListener.EventTime time;

    public AnalyticsEventInvoker(AnalyticsListener.EventTime mediaEventTime, int type) {
        this.type = type;
        this.time = mediaEventTime;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.type) {
            case 0:
                ((AnalyticsListener) obj).onDrmKeysRemoved(this.time);
                return;
            case 1:
                ((AnalyticsListener) obj).onDrmKeysRestored(this.time);
                return;
            case 2:
                ((AnalyticsListener) obj).onSeekStarted(this.time);
                return;
            case 3:
                ((AnalyticsListener) obj).onDrmSessionReleased(this.time);
                return;
            // Any type outside 0 to 3, negatives included, calls onPlayerReleased. For example,
            // type 2 calls onSeekStarted.
            default:
                ((AnalyticsListener) obj).onPlayerReleased(this.time);
                return;
        }
    }
}

/*
 * Tracks one item by a window index, a window sequence number kept in positionUs (-1 when there is
 * none) and, only for ads, the media period id. isSkippable compares an event's window, sequence
 * number and ad position with the tracked ones. resolveAgainst carries the window index across a
 * timeline change, using the manager's shared window and period objects as scratch space, which it
 * overwrites.
 */
package unnamed;

public final class PeriodTracker {
    public final String id;
    public int periodIndex;
    public long positionUs;
    public MediaPeriodId mediaPeriodId;
    public boolean isEnded;
    public boolean isLastPeriod;
    public final PeriodSessionManager manager;

    public PeriodTracker(PeriodSessionManager manager, String id, int periodIndex, MediaPeriodId mediaPeriodId) {
        this.manager = manager;
        this.id = id;
        this.periodIndex = periodIndex;
        // positionUs holds the window sequence number, not a time, and the period id is kept only
        // when it is an ad.
        positionUs = mediaPeriodId == null ? -1L : mediaPeriodId.windowSequenceNumber;
        if (mediaPeriodId != null && mediaPeriodId.isAd()) {
            this.mediaPeriodId = mediaPeriodId;
        }
    }

    public final boolean isSkippable(MediaEventTime eventTime) {
        MediaPeriodId eventPeriodId = eventTime.mediaPeriodId;
        Timeline2 timeline = eventTime.timeline;
        // Without a period id, only the window index counts: the same window gives false and any
        // other window gives true.
        if (eventPeriodId == null) {
            if (this.periodIndex == eventTime.windowIndex) {
                return false;
            }
        } else {
            long sequenceNumber = this.positionUs;
            if (sequenceNumber == -1L) {
                return false;
            }
            // An event with a higher sequence number returns true at once; an equal or lower one
            // needs the ad comparison below.
            if (eventPeriodId.windowSequenceNumber <= sequenceNumber) {
                MediaPeriodId adPeriodId = this.mediaPeriodId;
                if (adPeriodId == null) {
                    return false;
                }
                int lastAdGroupIndex = adPeriodId.adGroupIndex;
                int eventPeriodIndex = timeline.getIndexOfPeriod(eventPeriodId.periodUid);
                int adPeriodIndex = timeline.getIndexOfPeriod(adPeriodId.periodUid);
                if (eventPeriodId.windowSequenceNumber < adPeriodId.windowSequenceNumber || eventPeriodIndex < adPeriodIndex) {
                    return false;
                }
                // In the same period, ads compare by group and then index. For example, with the
                // tracked ad at group 1 index 0, an event ad at group 1 index 2 gives true, while
                // one at group 0 index 3 gives false. A content event gives false when its next ad
                // group is set and at or before the tracked group.
                if (eventPeriodIndex <= adPeriodIndex) {
                    if (eventPeriodId.isAd()) {
                        int adGroupIndex = eventPeriodId.adGroupIndex;
                        int adIndexInAdGroup = eventPeriodId.adIndexInAdGroup;
                        if (adGroupIndex <= lastAdGroupIndex && (adGroupIndex != lastAdGroupIndex || adIndexInAdGroup <= adPeriodId.adIndexInAdGroup)) {
                            return false;
                        }
                    } else {
                        int nextAdGroupIndex = eventPeriodId.nextAdGroupIndex;
                        if (nextAdGroupIndex != -1 && nextAdGroupIndex <= lastAdGroupIndex) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    public final boolean resolveAgainst(Timeline2 oldTimeline, Timeline2 newTimeline) {
        int index = this.periodIndex;
        // The index is read as a window of the old timeline. Its periods are scanned in order, and
        // the first one whose uid exists in the new timeline supplies the new window index; if
        // none does, the index becomes -1.
        resolve: {
            if (index < oldTimeline.getWindowCount()) {
                PeriodSessionManager owner = this.manager;
                androidx.media3.common.Timeline.Window window = owner.window;
                oldTimeline.getWindow(index, window);
                for (int n = window.firstPeriodIndex; n <= window.lastPeriodIndex; n++) {
                    int newIndex = newTimeline.getIndexOfPeriod(oldTimeline.getUidOfPeriod(n));
                    if (newIndex != -1) {
                        index = newTimeline.getPeriod(newIndex, owner.period, false).windowIndex;
                        break resolve;
                    }
                }
                index = -1;
            } else if (index >= newTimeline.getWindowCount()) {
                index = -1;
            }
        }
        // periodIndex is stored even when the method returns false. A true result needs a valid
        // index and, for an ad, its period present in the new timeline.
        this.periodIndex = index;
        if (index != -1) {
            MediaPeriodId adPeriodId = this.mediaPeriodId;
            if (adPeriodId == null || newTimeline.getIndexOfPeriod(adPeriodId.periodUid) != -1) {
                return true;
            }
        }
        return false;
    }
}

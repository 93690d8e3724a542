/*
 * Interface for a time-indexed store of TimedSegment samples: append, query cues and next sample
 * times, discard earlier data, clear.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public interface TimelineIndex {
    long adjustTime(long time);

    boolean appendSample(TimedSegment timedSegment, long time);

    void clear();

    void discardBefore(long time);

    ImmutableList getCuesAt(long time);

    long getNextSampleTime(long time);
}

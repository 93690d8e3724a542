/*
 * Declares a media period whose tracks can be selected. It can be prepared with a callback, report
 * its track groups, apply track selections to sample streams, seek with or without parameters,
 * discard buffer and report its buffered position.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public interface SelectableMediaPeriod extends SequenceableLoader {
    /**
     * By default reports no stream keys and ignores the given list.
     */
    default List getStreamKeys(ArrayList list) {
        return Collections.EMPTY_LIST;
    }

    long seekWithParameters(long seekPositionUs, SeekTolerance seekParameters);

    long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs);

    void maybeThrowPrepareError();

    long seekToUs(long positionUs);

    void discardBuffer(long positionUs);

    long getBufferedPositionUs();

    void prepare(MessageListener2 callback, long positionUs);

    TrackGroupArray getTrackGroups();
}

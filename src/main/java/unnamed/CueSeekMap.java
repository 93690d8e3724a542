/*
 * Seek map built from Matroska cue points of one track type. The constructor turns that track's
 * cue list into parallel arrays of chunk sizes, byte offsets, durations and times, and a
 * ChunkTable answers seek queries from them. Without cues for the track, every seek returns the
 * start position and isSeekable reports false.
 */
package unnamed;

import android.util.SparseArray;

import java.util.Arrays;
import java.util.List;

public final class CueSeekMap implements SeekMapping {
    public final SparseArray cuePointsByTrackType;
    public final long durationUs;
    public final int trackType;
    public final ChunkTable cueIndex;

    public CueSeekMap(SparseArray cuePointsByTrackType, long durationUs, int trackType, long segmentContentPosition,
            long segmentContentSize) {
        this.cuePointsByTrackType = cuePointsByTrackType;
        this.durationUs = durationUs;
        this.trackType = trackType;
        List list = (List) cuePointsByTrackType.get(trackType);
        ChunkTable table = null;
        if (list != null && !list.isEmpty()) {
            int size = list.size();
            int[] sizes = new int[size];
            long[] offsets = new long[size];
            long[] durations = new long[size];
            long[] timesUs = new long[size];
            for (int i = 0; i < size; i++) {
                CuePoint cuePoint = (CuePoint) list.get(i);
                timesUs[i] = cuePoint.timeUs;
                offsets[i] = cuePoint.clusterPosition;
            }
            int index = 0;
            int lastIndex;
            while (true) {
                lastIndex = size - 1;
                if (index >= lastIndex) {
                    break;
                }
                int next = index + 1;
                // Each chunk runs from its cue to the next one; offsets 100 and 400 with times 0
                // and 2000 give size 300 and duration 2000.
                sizes[index] = (int) (offsets[next] - offsets[index]);
                durations[index] = timesUs[next] - timesUs[index];
                index = next;
            }
            // Step back over trailing cue points that are not before the total duration.
            int last = lastIndex;
            // The loop stops at index 0, so the first cue is kept even if its time is past the
            // duration.
            while (last > 0 && timesUs[last] >= durationUs) {
                last--;
            }
            // The last kept chunk runs to the end of the segment content and to the total
            // duration; position 0, size 1000 and offset 700 give a chunk size of 300.
            sizes[last] = (int) ((segmentContentPosition + segmentContentSize) - offsets[last]);
            durations[last] = durationUs - timesUs[last];
            // Arrays are cut only when trailing cues were dropped, so all four arrays keep the
            // same length as the kept cues.
            if (last < lastIndex) {
                ItemLayoutRenderer.warn("MatroskaExtractor", "Discarding trailing cue points with timestamps greater than total duration.");
                int newLength = last + 1;
                sizes = Arrays.copyOf(sizes, newLength);
                offsets = Arrays.copyOf(offsets, newLength);
                durations = Arrays.copyOf(durations, newLength);
                timesUs = Arrays.copyOf(timesUs, newLength);
            }
            table = new ChunkTable(sizes, offsets, durations, timesUs);
        }
        this.cueIndex = table;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final SeekPointPair getSeekPoints(long timeUs) {
        ChunkTable table = this.cueIndex;
        if (table != null) {
            return table.getSeekPoints(timeUs);
        }
        SeekPosition start = SeekPosition.START;
        return new SeekPointPair(start, start);
    }

    @Override
    public final boolean isSeekable() {
        // Checks the raw cue list instead of the table, which is non-null under the same
        // condition.
        List list = (List) this.cuePointsByTrackType.get(this.trackType);
        return (list == null || list.isEmpty()) ? false : true;
    }
}

/*
 * Contract for choosing a track from a group of formats during chunked playback. Callers query the
 * selection and its formats by index, update it with the playback position and buffered duration,
 * and exclude tracks for a time. Only the chunk-cancel check and the enable and disable callbacks
 * have defaults.
 */
package unnamed;

import androidx.media3.common.Format;

import java.util.List;

public interface TrackChooser {

    /**
     * By default the loading chunk is never cancelled.
     */
    default boolean shouldCancelChunkLoad(long playbackPositionUs, LoadedChunk loadingChunk, List queue) {
        return false;
    }

    default void onEnabled() {
    }

    default void onDisabled() {
    }

    boolean blacklist(int index, long exclusionDurationMs);

    void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs, List queue, ChunkCursor[] mediaChunkIterators);

    int indexOf(Format format);

    TrackGroupData getSelectionData();

    int getSelectedIndex();

    void setFeatureEnabled(boolean enabled);

    Format getFormat(int index);

    void enable();

    int getIndexInTrackGroup(int index);

    int evaluateQueueSize(long playbackPositionUs, List queue);

    void release();

    int length();

    int getSelectionReason();

    Format getSelectedFormat();

    int getSelectedIndexInTrackGroup();

    boolean isBlacklisted(int index, long nowMs);

    void setPlaybackSpeed(float speed);

    Object getSelectionMetadata();

    int indexOfTrack(int indexInTrackGroup);
}

/*
 * Playback controller contract in which only release must be implemented; the other operations
 * default to position 0, index 0 or doing nothing.
 */
package unnamed;

public interface PlaybackControl {
    default long getBufferedPosition(int index) {
        return 0;
    }

    default int getCurrentIndex() {
        return 0;
    }

    default void seekTo(int index, long positionOffset) {
    }

    default void attachSource(ElementCollector source) {
    }

    void release();
}

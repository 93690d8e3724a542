/*
 * Single-method callback that receives three long timestamps in one call.
 */
package unnamed;

public interface FrameTimingListener {
    void onTimestamps(long firstTimestamp, long secondTimestamp, long thirdTimestamp);
}

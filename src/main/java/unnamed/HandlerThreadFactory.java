/*
 * A Guava Supplier that builds a new, unstarted HandlerThread on each get. The thread name comes
 * from trackId with a prefix chosen by classId: one prefix for id 0 and another for any other id.
 */
package unnamed;

import android.os.HandlerThread;

public final class HandlerThreadFactory implements com.google.common.base.Supplier {
    public final int classId;
    public final int trackId;

    /**
     * The constructor takes trackId first and classId second, the reverse of the field order.
     */
    public HandlerThreadFactory(int trackId, int classId) {
        this.classId = classId;
        this.trackId = trackId;
    }

    @Override
    public final Object get() {
        switch (this.classId) {
            case 0:
                int id = this.trackId;
                return new HandlerThread(StringHelpers.prefixed(id, "ExoPlayer:MediaCodecAsyncAdapter:"));
            default:
                id = this.trackId;
                return new HandlerThread(StringHelpers.prefixed(id, "ExoPlayer:MediaCodecQueueingThread:"));
        }
    }
}

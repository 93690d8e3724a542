/*
 * Runs one connection action when scheduled, picked by mode: write a frame for a stream, drop a
 * stream id from the connection's pending set, or write an error code for a stream. Write failures
 * are handed to the connection's fail method, and every branch returns -1.
 */
package unnamed;

import java.io.IOException;

public final class CacheWriteTask extends ScheduledEntry {

    public final int mode;

    public final owner2 connection;

    public final int streamId;

    public final int code;

    /**
     * The name goes to the scheduled entry together with true; the last argument selects the
     * action.
     */
    public CacheWriteTask(String str, owner2 owner2Var, int i, int i2, int i3) {
        super(str, true);
        this.mode = i3;
        this.connection = owner2Var;
        this.streamId = i;
        this.code = i2;
    }

    @Override
    public final long getInterval() {
        switch (this.mode) {
            case 0:
                try {
                    this.connection.writer.writeFrame(this.streamId, this.code, true);
                } catch (IOException e) {
                    this.connection.fail(2, 2, e);
                }
                return -1L;
            case 1:
                // Locks on the connection object so the removal is serialized with other code that
                // synchronizes on the same connection.
                synchronized (this.connection) {
                    this.connection.pendingStreamIds.remove(this.streamId);
                }
                return -1L;
            default:
                try {
                    this.connection.writer.writeErrorCode(this.streamId, this.code);
                } catch (IOException e2) {
                    this.connection.fail(2, 2, e2);
                }
                return -1L;
        }
    }
}

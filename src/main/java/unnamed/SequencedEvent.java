/*
 * Event that carries a sequence number supplied by the caller.
 */
package unnamed;

public class SequencedEvent extends BaseEvent {

    public final long sequence;

    public SequencedEvent(long sequence, long categoryEventType, String causingEventRid, SessionCache peerInfo) {
        // Takes its key from peerInfo, which must be non-null, and the next value of the shared
        // IdGenerator counter.
        super(peerInfo.key, IdGenerator.counter.incrementAndGet());
        this.sequence = sequence;
    }
}

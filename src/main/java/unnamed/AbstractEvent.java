package unnamed;

/** An event at a playback position, named by key. */
public abstract class AbstractEvent {
    public final long position;
    public final String key;

    public AbstractEvent(long position, String key) {
        this.position = position;
        this.key = key;
    }
}

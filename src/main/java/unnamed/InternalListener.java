package unnamed;

/** Listener registered on an EventSource. */
public interface InternalListener {
}

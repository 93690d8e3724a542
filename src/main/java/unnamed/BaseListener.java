package unnamed;

/** Base of the listener interfaces (see LoggableListener). */
public interface BaseListener {
}

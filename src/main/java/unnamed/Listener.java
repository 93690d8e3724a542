package unnamed;

/** A listener held by a ListenerRegistry. */
public interface Listener {
    /** Called with an event's data (DispatchRunnable3 kind 24); a listener that takes no events ignores it. */
    default void onEvent(Object data) {
    }
}

package unnamed;

/** Told when a session's enabled flag flips and, after each update, of the session's new state. */
public interface Observer {
    void notifyChanged();

    void onStateChanged(Object session);
}

package unnamed;

/** A listener registered in ListenerRegistry2: the tracker its view notices go to. */
public final class ViewListenerEntry {
    public final ViewTracker tracker;

    public ViewListenerEntry(ViewTracker tracker) {
        this.tracker = tracker;
    }
}

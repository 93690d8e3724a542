package unnamed;

/** Told by a {@link TrackController} when the event bus of a probe has been removed. */
public interface TrackListener {
    void onRemoved(ProbeConfig config);
}

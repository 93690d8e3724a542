package unnamed;

public interface EventTracker {
    /**
     * Records one analytics event with category, action, label, value and extra text.
     */
    void trackEvent(String category, String action, String label, String value, String extra);

    /**
     * The tracked events as a stream, for screens that react to them; a tracker that publishes none
     * has an empty stream.
     */
    default kotlinx.coroutines.flow.Flow<Object> getEvents() {
        return kotlinx.coroutines.flow.FlowKt.emptyFlow();
    }
}

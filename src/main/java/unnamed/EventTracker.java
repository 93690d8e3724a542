package unnamed;

public interface EventTracker {
    /**
     * Records one analytics event with category, action, label, value and extra text.
     */
    void trackEvent(String category, String action, String label, String value, String extra);
}

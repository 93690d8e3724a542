/*
 * Label event sink that hands each attribute map, unchanged, to its AnalyticsTracker's track
 * method.
 */
package unnamed;

public final class DelegatingCommand implements LabelEventSink {

    public final AnalyticsTracker tracker;

    public DelegatingCommand(AnalyticsTracker analyticsTracker) {
        super();
        this.tracker = analyticsTracker;
    }

    @Override
    public final void dispatch(java.util.Map<String, ?> attributes) {
        this.tracker.track(attributes);
    }
}

package unnamed;

/**
 * Holds the tracker and handler used to send shorts events.
 */
public final class ShortsEventSender {

    public final AnalyticsTracker analyticsTracker;
    public final DelegatingHandler handler;

    public ShortsEventSender(AnalyticsTracker analyticsTracker, DelegatingHandler handler) {
        this.analyticsTracker = analyticsTracker;
        this.handler = handler;
    }
}

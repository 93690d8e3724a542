/*
 * Holds an AnalyticsTracker and an AppFunctionContext passed in at construction, with no null
 * checks and no other state.
 */
package unnamed;

public final class ShortsEventSender {

    public final AnalyticsTracker analyticsTracker;
    public final AppFunctionContext handler;

    public ShortsEventSender(AnalyticsTracker analyticsTracker, AppFunctionContext handler) {
        this.analyticsTracker = analyticsTracker;
        this.handler = handler;
    }
}

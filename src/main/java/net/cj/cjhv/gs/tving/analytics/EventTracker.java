/*
 * Routes screen and event calls to GaHits: the first six methods send a screen view for a path,
 * the single-label ones send a click event, and the three-argument ones send a full category,
 * action and label event.
 */
package net.cj.cjhv.gs.tving.analytics;

/** The older screens' named screen views and events. */
public final class EventTracker {
    private EventTracker() {}

    public static void sendScreen(String path) { GaHits.screen(path); }
    public static void sendScreenName(String path) { GaHits.screen(path); }
    public static void sendScreenView(String path) { GaHits.screen(path); }
    public static void setScreenName(String path) { GaHits.screen(path); }
    public static void trackScreen(String path) { GaHits.screen(path); }
    /**
     * track(String) sends a screen view, unlike track with three arguments, which sends an event.
     */
    public static void track(String path) { GaHits.screen(path); }
    public static void logChannel(String label) { GaHits.event(label); }
    public static void logEvent(String label) { GaHits.event(label); }
    public static void sendEvent(String label) { GaHits.event(label); }
    public static void trackChannel(String label) { GaHits.event(label); }
    public static void trackEvent(String label) { GaHits.event(label); }
    public static void sendEvent(String category, String action, String label) { GaHits.event(category, action, label); }
    public static void track(String category, String action, String label) { GaHits.event(category, action, label); }
}

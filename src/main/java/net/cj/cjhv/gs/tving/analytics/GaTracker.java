/*
 * Static shortcuts to GaHits: path methods send screen views and label methods send click events.
 * sendEvent builds a category, action and label event, which is skipped when no tracker is
 * available.
 */
package net.cj.cjhv.gs.tving.analytics;

/** The screens' Google Analytics screen views and events; CLICK is the click action. */
public final class GaTracker {
    private GaTracker() {}

    public static final String CLICK = "Click";

    public static void sendScreen(String path) { GaHits.screen(path); }
    public static void sendScreenView(String path) { GaHits.screen(path); }
    public static void trackScreen(String path) { GaHits.screen(path); }
    public static void trackPath(String path) { GaHits.screen(path); }
    public static void track(String path) { GaHits.screen(path); }
    public static void logEvent(String label) { GaHits.event(label); }
    /**
     * send posts label as a click event, not as a screen view.
     */
    public static void send(String label) { GaHits.event(label); }
    public static void trackChannel(String label) { GaHits.event(label); }
    public static void sendEvent(String category, String action, String label) { GaHits.event(category, action, label); }
}

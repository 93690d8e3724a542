package net.cj.cjhv.gs.tving.analytics;

/** Page views of the offer and detail screens. */
public final class PageTracker {
    private PageTracker() {}

    public static void sendPageView(String path) { GaHits.screen(path); }
    public static void trackPageView(String path) { GaHits.screen(path); }
    public static void trackScreenView(String path) { GaHits.screen(path); }
}

package net.cj.cjhv.gs.tving.analytics;

/** The share event of a content. */
public final class ShareTracker {
    private ShareTracker() {}

    public static void trackShare(int contentType, String code) { GaHits.content(contentType, code); }
}

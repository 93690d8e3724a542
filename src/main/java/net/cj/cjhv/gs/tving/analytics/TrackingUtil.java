package net.cj.cjhv.gs.tving.analytics;

/** A log line sent as an event. */
public final class TrackingUtil {
    private TrackingUtil() {}

    public static void sendLog(String label) { GaHits.event(label); }
}

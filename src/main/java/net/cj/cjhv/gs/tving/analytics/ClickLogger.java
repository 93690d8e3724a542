package net.cj.cjhv.gs.tving.analytics;

/** Click events on a content (its type and code). */
public final class ClickLogger {
    private ClickLogger() {}

    public static void sendClickLog(int contentType, String code) { GaHits.content(contentType, code); }
    public static void sendTalkClickLog(int contentType, String code) { GaHits.content(contentType, code); }
}

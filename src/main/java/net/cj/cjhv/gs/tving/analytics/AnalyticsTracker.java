/*
 * Gives the older screens many static entry points that all lead to four kinds of GaHits hits.
 * Every path-taking method sends a screen view, every label-taking method sends a click event and
 * every (contentType, code) method sends a content event. The start group records an app view and
 * the stop group ends the session. The names differ only in wording; each method in a group does
 * the same thing.
 */
package net.cj.cjhv.gs.tving.analytics;

/** The older screens' page views, click codes, content events and session start and end. */
public final class AnalyticsTracker {
    /**
     * The constructor is private, so the class is used only through its static methods.
     */
    private AnalyticsTracker() {}

    /**
     * Each of these sets the GaHits screen name to path and then records an app view, so the path
     * becomes the current screen.
     */
    public static void logPage(String path) { GaHits.screen(path); }
    public static void logPageUrl(String path) { GaHits.screen(path); }
    public static void logScreen(String path) { GaHits.screen(path); }
    public static void logSubScreen(String path) { GaHits.screen(path); }
    public static void sendPageView(String path) { GaHits.screen(path); }
    public static void sendScreen(String path) { GaHits.screen(path); }
    public static void sendView(String path) { GaHits.screen(path); }
    public static void setPage(String path) { GaHits.screen(path); }
    public static void setScreenPath(String path) { GaHits.screen(path); }
    public static void setSubPage(String path) { GaHits.screen(path); }
    public static void trackPage(String path) { GaHits.screen(path); }
    public static void trackPageUrl(String path) { GaHits.screen(path); }
    public static void trackPageView(String path) { GaHits.screen(path); }
    public static void trackPath(String path) { GaHits.screen(path); }
    public static void trackScreen(String path) { GaHits.screen(path); }
    public static void trackUrl(String path) { GaHits.screen(path); }
    /**
     * Each of these sends label unchanged as a click event.
     */
    public static void logAction(String label) { GaHits.event(label); }
    public static void sendClickEvent(String label) { GaHits.event(label); }
    public static void sendCode(String label) { GaHits.event(label); }
    public static void sendEvent(String label) { GaHits.event(label); }
    public static void sendLog(String label) { GaHits.event(label); }
    public static void trackEvent(String label) { GaHits.event(label); }
    public static void track(String label) { GaHits.event(label); }
    /** A click code (one of ClickLogCodes' events), sent under its name. */
    public static void trackClick(Object code) { GaHits.event(String.valueOf(code)); }
    /**
     * These send a content event labelled with contentType, a slash and code; for example, type 1
     * with code "P001" becomes "1/P001". Overloads such as track(int, String) and trackEvent(int,
     * String) differ from their String forms only in these arguments.
     */
    public static void sendPageView(int contentType, String code) { GaHits.content(contentType, code); }
    public static void sendClickLog(int contentType, String code) { GaHits.content(contentType, code); }
    public static void sendTalkLog(int contentType, String code) { GaHits.content(contentType, code); }
    public static void track(int contentType, String code) { GaHits.content(contentType, code); }
    public static void trackEvent(int contentType, String code) { GaHits.content(contentType, code); }
    public static void trackPlay(int contentType, String code) { GaHits.content(contentType, code); }
    public static void trackShare(int contentType, String code) { GaHits.content(contentType, code); }
    public static void trackTvingTalk(int contentType, String code) { GaHits.content(contentType, code); }
    public static void logShare(int contentType, String code) { GaHits.content(contentType, code); }
    /**
     * The start group records an app view under whatever screen name was last set, without
     * changing that name.
     */
    public static void activityStart() { GaHits.start(); }
    public static void activityStarted() { GaHits.start(); }
    public static void onActivityStart() { GaHits.start(); }
    public static void start() { GaHits.start(); }
    public static void startSession() { GaHits.start(); }
    public static void startTracking() { GaHits.start(); }
    /**
     * The stop group ends the Google Analytics session through CNGoogleAnalysis.
     */
    public static void activityStop() { GaHits.end(); }
    public static void activityStopped() { GaHits.end(); }
    public static void onActivityStop() { GaHits.end(); }
    public static void endSession() { GaHits.end(); }
    public static void stop() { GaHits.end(); }
    public static void stopSession() { GaHits.end(); }
    public static void stopTracking() { GaHits.end(); }
}

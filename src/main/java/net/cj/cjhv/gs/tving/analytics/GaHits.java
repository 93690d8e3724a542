package net.cj.cjhv.gs.tving.analytics;

import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;

import net.cj.cjhv.gs.tving.ga.CNGoogleAnalysis;

/** The hits the older screens' trackers send, through the app's Google Analytics tracker (CNGoogleAnalysis): screen views, button events, content events and the session's end. */
final class GaHits {
    private GaHits() {}

    static void screen(String path) {
        CNGoogleAnalysis.setScreenName(path);
        CNGoogleAnalysis.createAppView();
    }

    static void event(String label) {
        CNGoogleAnalysis.setEventClick(label);
    }

    static void event(String category, String action, String label) {
        Tracker tracker = CNGoogleAnalysis.getTracker();
        if (tracker != null) tracker.send(MapBuilder.createEvent(category, action, label, null).build());
    }

    static void content(int contentType, String code) {
        CNGoogleAnalysis.setEventClick(contentType + "/" + code);
    }

    static void start() {
        CNGoogleAnalysis.createAppView();
    }

    static void end() {
        CNGoogleAnalysis.setSessionEnd();
    }
}

package net.cj.cjhv.gs.tving.view.kids.player;

import net.cj.cjhv.gs.tving.analytics.AnalyticsTracker;

/** The kids screens' screen views: init starts the analytics session that the screen's onStop ends, sendScreen sends a view. */
public final class ScreenTracker {
    private static final ScreenTracker INSTANCE = new ScreenTracker();

    private ScreenTracker() {}

    public static ScreenTracker getInstance() {
        return INSTANCE;
    }

    public void init() {
        AnalyticsTracker.start();
    }

    public void sendScreen(String path) {
        AnalyticsTracker.sendScreen(path);
    }
}

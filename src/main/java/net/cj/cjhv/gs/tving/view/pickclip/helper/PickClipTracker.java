package net.cj.cjhv.gs.tving.view.pickclip.helper;

import net.cj.cjhv.gs.tving.analytics.PageTracker;

/** The pick clip screens' page views: each page path a screen sets is sent once, again after the screen stopped and started. */
public class PickClipTracker {
	private static final PickClipTracker instance = new PickClipTracker();
	private String pagePath;

	public static PickClipTracker getInstance() {
		return instance;
	}

	public synchronized void start() {
		pagePath = null;
	}

	public synchronized void setPagePath(CharSequence path) {
		String next = "/pickclip" + path;
		if (!next.equals(pagePath)) {
			pagePath = next;
			PageTracker.trackPageView(next);
		}
	}

	public synchronized void stop() {
		pagePath = null;
	}
}

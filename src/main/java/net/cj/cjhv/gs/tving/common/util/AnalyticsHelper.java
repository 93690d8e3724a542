package net.cj.cjhv.gs.tving.common.util;

import android.content.Context;

import net.cj.cjhv.gs.tving.ga.CNGoogleAnalysis;

/** The kids screens' analytics calls: a screen start sends an app view, each tap a button-press event, the main screen's end closes the session, through CNGoogleAnalysis. */
public final class AnalyticsHelper {
	private static final AnalyticsHelper INSTANCE = new AnalyticsHelper();

	private AnalyticsHelper() {}

	public static AnalyticsHelper getInstance() {
		return INSTANCE;
	}

	public void start(Context context) {
		CNGoogleAnalysis.setScreenName(context.getClass().getSimpleName());
		CNGoogleAnalysis.createAppView();
	}

	public void trackClick() {
		CNGoogleAnalysis.setEventClick(null);
	}

	public void sendClickEvent() {
		trackClick();
	}

	public void onUserInteraction() {
		trackClick();
	}

	public void flush() {
		trackClick();
	}

	/** The main screen's end: the next hit closes the session. */
	public static void clear() {
		CNGoogleAnalysis.setSessionEnd();
	}
}

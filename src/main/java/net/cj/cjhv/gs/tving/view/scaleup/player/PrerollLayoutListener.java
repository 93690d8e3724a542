/*
 * Runs once, on the first global layout after PrerollRunnable has sized the ad player, to request
 * the ad and show the ad toolbar. It reads the runnable's player view and its preroll flag, which
 * picks the roll type sent with the request.
 */
package net.cj.cjhv.gs.tving.view.scaleup.player;

import android.os.Build;
import android.view.ViewTreeObserver;

import net.cj.cjhv.gs.tving.common.util.Logger;

class PrerollLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final PrerollRunnable runnable;

	PrerollLayoutListener(PrerollRunnable prerollRunnable) {
		runnable = prerollRunnable;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onGlobalLayout() {
		// Unregisters itself first so that later layout passes do not request the ad again; below
		// API 16 only the older-named removal method exists.
		if (Build.VERSION.SDK_INT < 16) {
			Logger.debug("removeGlobalOnLayoutListener");
			runnable.playerView.adPlayerLayout.getViewTreeObserver()
						.removeGlobalOnLayoutListener(this);
		} else {
			Logger.debug("removeOnGlobalLayoutListener");
			runnable.playerView.adPlayerLayout.getViewTreeObserver()
						.removeOnGlobalLayoutListener(this);
		}
		
		String rolltype = runnable.preroll ? "PRE" : "MID";
		
		try {
			runnable.playerView.adManager.setAdEventListener(runnable.playerView.adEventListener);
			runnable.playerView.adManager.requestAd(runnable.playerView.contentData
						.getAdInfo().getMezzoKey(), rolltype);
			runnable.playerView.adPlayerLayout.getToolbarController()
						.setToolbarVisible(true);
			runnable.playerView.adPlayerLayout.getToolbarController()
						.setMiddleToolbarVisible(false);
		} catch (Exception e3) {
			runnable.playerView.finishAd(false);
		}
		
	}

}

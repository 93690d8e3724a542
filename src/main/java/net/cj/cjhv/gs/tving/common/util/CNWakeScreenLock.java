/*
 * Keeps a single process-wide wake lock in a static field. wakeLock creates and acquires it only
 * when none is held, so repeated calls do not stack. releaseWakeLock releases it and clears the
 * field so that a later wakeLock can acquire a new one.
 */
package net.cj.cjhv.gs.tving.common.util;

import android.content.Context;
import android.os.PowerManager;

public class CNWakeScreenLock {
	private static PowerManager.WakeLock m_wakeLock = null;

	public static void wakeLock(Context context) {
		if (m_wakeLock == null) {
			PowerManager powerManager = (PowerManager) context
					.getSystemService(Context.POWER_SERVICE);
			// FULL_WAKE_LOCK keeps the screen and keyboard lit, ACQUIRE_CAUSES_WAKEUP turns the
			// screen on when the lock is acquired, and ON_AFTER_RELEASE keeps it lit briefly after
			// release.
			m_wakeLock = powerManager.newWakeLock(
					PowerManager.FULL_WAKE_LOCK
							| PowerManager.ACQUIRE_CAUSES_WAKEUP
							| PowerManager.ON_AFTER_RELEASE, "LODU");
			m_wakeLock.acquire();
		}
	}

	public static void releaseWakeLock() {
		if (m_wakeLock != null) {
			CNTrace.Error(">> m_wakeLock is not null");
			m_wakeLock.release();
			m_wakeLock = null;
			CNTrace.Error(">> m_wakeLock was Released");
		}
	}
}

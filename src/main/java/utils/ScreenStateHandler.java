package utils;

import android.os.PowerManager;

/** The wake lock that a push message holds while it turns the screen on; screen off lets it go. */
public final class ScreenStateHandler {
    private static PowerManager.WakeLock wakeLock;

    private ScreenStateHandler() {}

    public static void handleScreenOff() {
        if (wakeLock != null && wakeLock.isHeld()) wakeLock.release();
        wakeLock = null;
    }
}

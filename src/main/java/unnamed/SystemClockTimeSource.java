/*
 * TimeSource that reports SystemClock.elapsedRealtime: milliseconds since boot, including deep
 * sleep, and unaffected by wall-clock changes.
 */
package unnamed;

import android.os.SystemClock;

public final class SystemClockTimeSource implements TimeSource {
    @Override
    public long now() {
        return SystemClock.elapsedRealtime();
    }
}

/*
 * A seek request that moves a given number of seconds back, compared and hashed by that count
 * alone.
 */
package unnamed;

public final class TimeShiftSeek extends SeekRequest {
    public final int secondsAgo;

    public TimeShiftSeek(int ns) {
        this.secondsAgo = ns;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimeShiftSeek)) {
            return false;
        }
        TimeShiftSeek that = (TimeShiftSeek) other;
        // Two seeks with the same secondsAgo are equal whatever else differs, which matches
        // hashCode.
        if (secondsAgo == that.secondsAgo) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(secondsAgo);
    }

    @Override
    public final String toString() {
        // JsonLogger.format builds the text from the value and the prefix and suffix around it.
        return JsonLogger.format(secondsAgo, "TimeShiftSeek(secondsAgo=", ")");
    }
}

/*
 * Value type for an hour and minute pair, with equality by both fields. No range is checked, so
 * values such as 25 and 70 are stored as given.
 */
package unnamed;

public final class HoursMinutes extends GeneralUtilsKt {
    public final int hour;
    public final int minute;

    public HoursMinutes(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HoursMinutes)) {
            return false;
        }
        HoursMinutes hoursMinutes = (HoursMinutes) obj;
        if (this.hour != hoursMinutes.hour) {
            return false;
        }
        return this.minute == hoursMinutes.minute;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 * hour + minute; for example, (1, 2) hashes to 33. Equal pairs therefore
        // always hash equal.
        return Integer.hashCode(this.minute) + (Integer.hashCode(this.hour) * 31);
    }

    @Override
    public final String toString() {
        // The minute is labelled "min" in the text, not "minute".
        return MessageBuilderKt.joinInts(this.hour, this.minute, "HoursMinutes(hour=", ", min=", ")");
    }
}

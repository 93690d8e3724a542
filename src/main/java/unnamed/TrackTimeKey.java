/*
 * Equality key that pairs a track format with a timestamp in microseconds. Two keys are equal when
 * areEqual matches their formats and their times are equal.
 */
package unnamed;

public final class TrackTimeKey {
    public final TrackFormat format;
    public final Long timeUs;

    public TrackTimeKey(TrackFormat format, long timeUs) {
        this.format = format;
        this.timeUs = Long.valueOf(timeUs);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof TrackTimeKey) && ObjectUtils.areEqual(this.format, ((TrackTimeKey) obj).format) && this.timeUs.equals(((TrackTimeKey) obj).timeUs));
    }

    @Override
    public final int hashCode() {
        TrackFormat format = this.format;
        // The hash uses only the format's id, width, height and rotation, plus the low 32 bits of
        // the time.
        int hash = ((((((format.id.hashCode() + 527) * 31) + format.width) * 31) + format.height) * 31 + format.rotation) * 31;
        return this.timeUs.intValue() + hash;
    }
}

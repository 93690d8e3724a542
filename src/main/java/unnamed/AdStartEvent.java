/*
 * Defines a single shared AdStart tracking event with code "20". Any two AdStartEvent instances
 * compare equal and share one fixed hash, so equals and hashCode agree.
 */
package unnamed;

public final class AdStartEvent extends TrackingEvent {
    public static final AdStartEvent AD_START = new AdStartEvent("20");

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return !(other instanceof AdStartEvent) ? false : true;
        }
    }

    @Override
    public final int hashCode() {
        return 523966162;
    }

    @Override
    public final String toString() {
        return "AdStart";
    }

    public AdStartEvent(String code) {
        super(code);
    }
}

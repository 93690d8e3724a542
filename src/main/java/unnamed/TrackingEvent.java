package unnamed;

/** Base of the tracked events; the coded ones carry their event code. */
public abstract class TrackingEvent {
    public final String code;

    public TrackingEvent() {
        this(null);
    }

    public TrackingEvent(String code) {
        this.code = code;
    }
}

package unnamed;

/** The companion of PendingEvent2. */
public final class PendingEventCompanion {
    public static final PendingEventCompanion INSTANCE = new PendingEventCompanion();

    private PendingEventCompanion() {
    }
}

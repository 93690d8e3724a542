/*
 * Notification modes, each carrying the string returned by getValue. NOTIFICATION maps to
 * "realtime" rather than its own name.
 */
package unnamed;

public enum NotificationMode {
    DEFAULT("default"),
    DAILY("daily"),
    NOTIFICATION("realtime");

    public static final NotificationModeCompanion Companion = new NotificationModeCompanion();
    private final String value;

    NotificationMode(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

}

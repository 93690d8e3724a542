package unnamed;

/** The companion of NotificationMode. */
public final class NotificationModeCompanion {
}

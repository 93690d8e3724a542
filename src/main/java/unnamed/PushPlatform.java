/*
 * Lists push platforms, each paired with a fixed string returned by getValue, plus a shared
 * companion object held in Companion.
 */
package unnamed;

public enum PushPlatform {
    GCM("gcm"),
    APNS("apns"),
    APNS_VOIP("apns_voip"),
    HMS("");

    public static final PushPlatformCompanion Companion = new PushPlatformCompanion();
    private final String value;

    PushPlatform(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}

/*
 * Log categories, each carrying the fixed tag string that tag() returns; every tag shares the
 * SendbirdChat prefix.
 */
package unnamed;

public enum SendbirdLogTag {
    DEFAULT("SendbirdChat"),
    CONNECTION("SendbirdChat_CONNECTION"),
    API("SendbirdChat_API"),
    PINGER("SendbirdChat_PINGER");

    private final String tag;

    SendbirdLogTag(String str) {
        this.tag = str;
    }

    public final String tag() {
        return this.tag;
    }
}

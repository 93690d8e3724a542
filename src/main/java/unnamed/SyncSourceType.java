/*
 * Sync origins, each holding a lowercase string that matches the constant's name and is returned
 * by getValue.
 */
package unnamed;

public enum SyncSourceType {
    EXTERNAL_LEGACY("external_legacy"),
    EXTERNAL_COLLECTION("external_collection"),
    INTERNAL_BACKSYNC("internal_backsync"),
    INTERNAL_FILL_GAP("internal_fill_gap");

    private final String value;

    SyncSourceType(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}

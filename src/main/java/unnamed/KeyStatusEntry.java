package unnamed;

/**
 * One MediaDrm key status as DrmKeyStatusListener snapshots it: the status code and the key id.
 */
public final class KeyStatusEntry {
    public final int statusCode;
    public final byte[] keyId;

    public KeyStatusEntry(int statusCode, byte[] keyId) {
        this.statusCode = statusCode;
        this.keyId = keyId;
    }
}

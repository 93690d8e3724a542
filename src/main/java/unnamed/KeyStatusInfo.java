/*
 * A value object holding a key's status, id, type and prefix. Equality and hashing cover all four
 * fields.
 */
package unnamed;

import java.util.Objects;

public final class KeyStatusInfo {
    public final Delimiter status;
    public final int keyId;
    public final String keyType;
    public final String keyPrefix;

    public KeyStatusInfo(Delimiter status, int keyId, String keyType, String keyPrefix) {
        this.status = status;
        this.keyId = keyId;
        this.keyType = keyType;
        this.keyPrefix = keyPrefix;
    }

    @Override
    public final boolean equals(Object obj) {
        // There is no identity shortcut. A null argument fails the instanceof test and yields
        // false.
        if (!(obj instanceof KeyStatusInfo)) {
            return false;
        }
        KeyStatusInfo other = (KeyStatusInfo) obj;
        // Status is compared by reference. keyType and keyPrefix use equals, so this object's two
        // strings must be non-null.
        return this.status == other.status && this.keyId == other.keyId && this.keyType.equals(other.keyType) && this.keyPrefix.equals(other.keyPrefix);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.status, Integer.valueOf(this.keyId), this.keyType, this.keyPrefix);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("(status=");
        sb.append(this.status);
        sb.append(", keyId=");
        sb.append(this.keyId);
        sb.append(", keyType='");
        // The remaining pieces are passed to JsonLogger.finish in the order they appear in the
        // text.
        return JsonLogger.finish(sb, this.keyType, "', keyPrefix='", this.keyPrefix, "')");
    }
}

/*
 * Cache key that pairs an inner Charsets2 key with an int identifier. Two keys are equal only when
 * both parts match, and the disk-cache digest covers both.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class SignatureKey
implements Charsets2 {
    public final int identifier;
    public final Charsets2 key;

    public SignatureKey(int identifier, Charsets2 key) {
        this.identifier = identifier;
        this.key = key;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof SignatureKey) {
            SignatureKey other = (SignatureKey) object;
            if (this.identifier == other.identifier && this.key.equals(other.key)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Charsets2 key = this.key;
        return HashUtils.hashCode(this.identifier, key);
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        this.key.updateDiskCacheKey(messageDigest);
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.identifier).array());
    }
}

/*
 * A cache key that wraps any non-null object. Equality and hash delegate to that object, and the
 * disk-cache digest is fed the bytes of its toString in the shared charset.
 */
package unnamed;

import java.security.MessageDigest;

public final class ObjectKey implements Charsets2 {
    public final Object key;

    public ObjectKey(Object obj) {
        PlayerComposables2.requireNonNullMessage(obj, "Argument must not be null");
        this.key = obj;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Two keys whose objects print the same text feed identical bytes to the digest, even if
        // the objects are not equal.
        messageDigest.update(key.toString().getBytes(Charsets2.CHARSET));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ObjectKey) {
            return key.equals(((ObjectKey) obj).key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }

    @Override
    public final String toString() {
        return "ObjectKey{object=" + key + '}';
    }
}

/*
 * Stateless value whose instances all compare equal and share a fixed hash.
 */
package unnamed;

public final class ZeroValue {
    @Override
    public final boolean equals(Object obj) {
        // Float.compare of 0.0f with itself is 0, so equality reduces to the exact class check.
        if (this == obj || (obj != null && ZeroValue.class == obj.getClass() && Float.compare(0.0f, 0.0f) == 0)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // floatToIntBits(0.0f) is 0, so every instance hashes to 16337.
        return (Float.floatToIntBits(0.0f) + 16337);
    }
}

/*
 * Marker value built on ValueTarget with value 0. Every AppleSentinel equals any other
 * AppleSentinel and hashes to the same constant.
 */
package unnamed;

public final class AppleSentinel extends ValueTarget {
    public static final AppleSentinel INSTANCE = new AppleSentinel(0);

    public AppleSentinel(int i) {
        super(i);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof AppleSentinel;
    }

    public int hashCode() {
        return 1017492560;
    }

    public String toString() {
        return "Apple";
    }
}

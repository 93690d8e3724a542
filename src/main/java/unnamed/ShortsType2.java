/*
 * Shorts type built with the string "shorts" and shared as SHORTS. All ShortsType2 instances
 * compare equal, share one fixed hash and print as "Shorts", which differs in case from the
 * constructor string.
 */
package unnamed;

public final class ShortsType2 extends LayoutOwner {
    public static final ShortsType2 SHORTS = new ShortsType2("shorts");

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShortsType2)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return -982124003;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Shorts";
    }

    public ShortsType2(String s) {
        super(s);
    }
}

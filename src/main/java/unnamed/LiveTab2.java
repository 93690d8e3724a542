/*
 * Singleton LayoutOwner built with "live". Equality depends only on type, hashCode is a fixed
 * constant and toString gives "Live".
 */
package unnamed;

public final class LiveTab2 extends LayoutOwner {
    public static final LiveTab2 INSTANCE = new LiveTab2("live");

    public LiveTab2(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveTab2)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps hashCode consistent with the type-only equality.
        return 177541394;
    }

    @Override
    public final String toString() {
        return "Live";
    }
}

/*
 * A TabEvent with no state of its own: every RecommendTab equals every other, the hash code is a
 * fixed constant to match, and INSTANCE is the shared value.
 */
package unnamed;

public final class RecommendTab extends TabEvent {
    public static final RecommendTab INSTANCE = new RecommendTab(0);

    public RecommendTab(int i) {
        super(i);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof RecommendTab);
    }

    @Override
    public final int hashCode() {
        return 1165311193;
    }

    @Override
    public final String toString() {
        return "RecommendTab";
    }
}

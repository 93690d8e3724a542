/*
 * Shared filter value constructed with "live" and "LIVE". Every LiveFilter equals every other,
 * hashes to one constant and prints as Live.
 */
package unnamed;

public final class LiveFilter extends BaseDao {
    public static final LiveFilter INSTANCE = new LiveFilter("live", "LIVE");

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof LiveFilter);
    }

    @Override
    public final int hashCode() {
        return 2007189037;
    }

    @Override
    public final String toString() {
        return "Live";
    }

    public LiveFilter(Object obj, Object obj2) {
        super(obj, obj2);
    }
}

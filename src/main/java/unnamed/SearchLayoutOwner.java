/*
 * Layout owner SEARCH with value "search". Any two instances of this class are equal whatever
 * value they hold, which matches the constant hashCode, and toString returns "Search" rather than
 * the stored value.
 */
package unnamed;

public final class SearchLayoutOwner extends LayoutOwner {

    public static final SearchLayoutOwner SEARCH = new SearchLayoutOwner("search");

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchLayoutOwner)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -985312178;
    }

    @Override
    public final String toString() {
        return "Search";
    }

    public SearchLayoutOwner(String value) {
        super(value);
    }
}

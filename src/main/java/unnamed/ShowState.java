/*
 * Singleton "Show" display state; every ShowState instance equals every other and all share one
 * constant hash code.
 */
package unnamed;

public final class ShowState
        extends DisplayState {
    public static final ShowState INSTANCE = new ShowState();

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ShowState)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash stays consistent with equals, which depends only on the type.
        return 1463881058;
    }

    @Override
    public String toString() {
        return "Show";
    }
}

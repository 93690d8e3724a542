/*
 * Route marker created with "WATCH_HISTORY": all WatchRoute instances are equal, share one fixed
 * hash and print as "Watch", whatever string the constructor got.
 */
package unnamed;

public final class WatchRoute extends ProgramType {

    public static final WatchRoute WATCH = new WatchRoute("WATCH_HISTORY");

    public WatchRoute(String s) {
        super(s);
    }

    @Override
    public final int hashCode() {
        return -762949265;
    }

    @Override
    public final String toString() {
        return "Watch";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        return obj instanceof WatchRoute;
    }
}

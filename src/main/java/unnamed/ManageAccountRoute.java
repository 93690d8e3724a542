/*
 * Singleton navigation route built with code 1. Equality is by type, and the hash and string form
 * are fixed constants.
 */
package unnamed;

public final class ManageAccountRoute extends NavRoute {

    public static final ManageAccountRoute instance = new ManageAccountRoute(1);

    public final boolean equals(Object obj) {
        return this == obj || obj instanceof ManageAccountRoute;
    }

    public final int hashCode() {
        return 834345411;
    }

    public final String toString() {
        return "ManageAccount";
    }

    public ManageAccountRoute(int code) {
        super(code);
    }
}

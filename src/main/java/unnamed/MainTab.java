/*
 * Tab value in which any two MainTab instances compare equal and share one fixed hash code, with
 * toString returning "Main".
 */
package unnamed;

public final class MainTab extends ProgramType {
    /**
     * HISTORY passes its name to ProgramType, but equality ignores that name, so every MainTab
     * equals HISTORY.
     */
    public static final MainTab HISTORY = new MainTab("HISTORY");

    public MainTab(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MainTab)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1133288167;
    }

    @Override
    public final String toString() {
        return "Main";
    }
}

/*
 * A single tab value: every DownloadTab equals every other one, and all share one constant hash
 * code and the name "DownloadTab".
 */
package unnamed;

public final class DownloadTab extends AbstractTab {
    public static final DownloadTab INSTANCE;

    static {
        // The shared instance uses the default tab value and flags 8.
        INSTANCE = new DownloadTab(TabValues.defaultValue, 8);
    }

    @Override
    public final boolean equals(Object other) {
        if(this == ((Object)other)) {
            return true;
        }
        return ((Object)other) instanceof DownloadTab ? true : false;
    }

    @Override
    public final int hashCode() {
        return -180776747;
    }

    @Override
    public final String toString() {
        return "DownloadTab";
    }

    public DownloadTab(Object value, int flags) {
        super(value, flags);
    }
}

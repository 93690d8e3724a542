/*
 * A click event carrying one HistoryFilter; null is rejected with NullPointerException.
 */
package unnamed;

public final class SetFilterOption extends ClickEvent2 {
    public final HistoryFilter filterType;

    public SetFilterOption(HistoryFilter filterType) {
        filterType.getClass();
        this.filterType = filterType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Filters are compared by reference, so two events are equal when they hold the same
            // filter instance; hashCode follows the filter's own hash.
            return (obj instanceof SetFilterOption) && this.filterType == ((SetFilterOption) obj).filterType;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.filterType.hashCode();
    }

    @Override
    public final String toString() {
        return "SetFilter(filterType=" + this.filterType + ")";
    }
}

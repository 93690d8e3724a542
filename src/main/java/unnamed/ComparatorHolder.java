package unnamed;

import java.util.Comparator;

/** The priority order PrioritizedTask compares by (natural order unless a comparator is given). */
public final class ComparatorHolder {
    public final Comparator comparator;

    public ComparatorHolder(Comparator comparator) {
        this.comparator = comparator;
    }

    public ComparatorHolder() {
        this(Comparator.naturalOrder());
    }
}

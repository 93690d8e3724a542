/*
 * Singleton-style state that carries the unknown-error message resource. Equality ignores that id,
 * so every UnknownState equals every other, shares one hash and prints as "Unknown". UNKNOWN is
 * built once when the class loads.
 */
package unnamed;

import net.cj.cjhv.gs.tving.R;

public final class UnknownState extends StateBase {
    public static final UnknownState UNKNOWN;

    public UnknownState(int messageResId) {
        super(messageResId);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        else if (!(other instanceof UnknownState)) return false;
        else return true;
    }

    @Override
    public final int hashCode() {
        return 503016078;
    }

    @Override
    public final String toString() {
        return "Unknown";
    }
    static {
        UNKNOWN = new UnknownState(R.string.unknown_error);
    }
}

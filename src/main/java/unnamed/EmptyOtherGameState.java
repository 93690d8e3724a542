/*
 * Singleton state carrying the sports no-other-game string resource. Equality is by type, so every
 * instance compares equal and shares one fixed hash.
 */
package unnamed;

import net.cj.cjhv.gs.tving.R;

public final class EmptyOtherGameState extends StateBase {

    public static final EmptyOtherGameState instance = new EmptyOtherGameState(R.string.sports_no_other_game_list);

    public final boolean equals(Object obj) {
        return this == obj || obj instanceof EmptyOtherGameState;
    }

    public final int hashCode() {
        return -1269635695;
    }

    public final String toString() {
        return "EmptyOtherGame";
    }

    public EmptyOtherGameState(int messageRes) {
        super(messageRes);
    }
}

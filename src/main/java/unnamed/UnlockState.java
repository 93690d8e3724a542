/*
 * Declares UNLOCK, a singleton player control item built from a locked icon, an unlock title
 * string and flags 24. Equality is by type alone, with a fixed hash and the text "Unlock".
 */
package unnamed;

import net.cj.cjhv.gs.tving.R;

public final class UnlockState extends PlayerControlItem {

    public static final UnlockState UNLOCK = new UnlockState(R.drawable.player_ic_locked, R.string.player_controller_unlock, 24);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnlockState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 607832215;
    }

    @Override
    public final String toString() {
        return "Unlock";
    }

    public UnlockState(int iconRes, int titleRes, int flags) {
        super(iconRes, titleRes, flags);
    }
}

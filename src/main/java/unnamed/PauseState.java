/*
 * Download-action state for pausing, built from a pause string resource and a pause icon. It is
 * equal to any other PauseState.
 */
package unnamed;

import net.cj.cjhv.gs.tving.R;

public final class PauseState extends BaseDimensions {
    public static final PauseState PAUSE = new PauseState(R.string.player_action_download_pause, R.drawable.ic_pause);

    public PauseState(int iRes, int iconRes) {
        super(iRes, iconRes);
    }

    @Override
    public final String toString() {
        return "Pause";
    }

    @Override
    public final boolean equals(Object other) {
        // Equality ignores the resource fields, and hashCode is a constant, so the two stay
        // consistent.
        if (this == other) {
            return true;
        }
        if (!(other instanceof PauseState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -939676675;
    }
}

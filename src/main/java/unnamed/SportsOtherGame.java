/*
 * Dimension pair tied to the other-game and multi-view dialog strings, plus a flag for multi-view.
 */
package unnamed;

import net.cj.cjhv.gs.tving.R;

public final class SportsOtherGame extends DimensionPair {
    public final boolean multiView;


    public SportsOtherGame(final int n, final boolean multiView) {
        super(n, R.string.player_sports_other_game, R.string.player_use_multi_view_dialog);
        this.multiView = multiView;
    }
}

package unnamed;

import net.cj.cjhv.gs.tving.R;

/**
 * The KBO "other game" sheet's mode for choosing a game to watch in multi-view (ARG_OTHER_GAME_MODE
 * 2 to 4 give 1, 2 and 0): the sheet's title and guide text, beside SportsOtherGame's plain mode.
 */
public final class SelectionMarker extends DimensionPair {
    public SelectionMarker(final int n) {
        super(n, R.string.player_sports_other_game, R.string.player_controller_multi_view_guide);
    }
}

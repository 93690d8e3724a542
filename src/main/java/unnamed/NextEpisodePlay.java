/*
 * Player control item whose instances all compare equal, share one hash code and print one fixed
 * name, whatever ints reach the superclass.
 */
package unnamed;

import net.cj.cjhv.gs.tving.R;

public final class NextEpisodePlay extends PlayerControlItem {

    /**
     * Shared instance; any other instance still equals it, because equals checks only the type.
     */
    public static final NextEpisodePlay NEXT_EPISODE_PLAY = new NextEpisodePlay(R.drawable.player_ic_play_small, R.string.play_next_episode, 16);

    public NextEpisodePlay(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NextEpisodePlay)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -795802903;
    }

    @Override
    public final String toString() {
        return "NextEpisodePlay";
    }
}

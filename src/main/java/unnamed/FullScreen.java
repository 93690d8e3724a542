/*
 * A player control for the full-screen action, with one shared instance built from a drawable, a
 * description string and an icon size of 28. Every FullScreen equals every other and all return
 * one fixed hash.
 */
package unnamed;

import net.cj.cjhv.gs.tving.R;

public final class FullScreen extends PlayerControlItem {
    public static final FullScreen FULL_SCREEN = new FullScreen(R.drawable.player_ic_fullscreen, R.string.desc_fullscreen, 28);

    public FullScreen(int icon, int desc, int iconSize) {
        super(icon, desc, iconSize);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FullScreen)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -2059636818;
    }

    @Override
    public final String toString() {
        return "FullScreen";
    }
}

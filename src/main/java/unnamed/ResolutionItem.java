/*
 * Video-quality entry of the player menu, shared as the RESOLUTION constant, with equality by type
 * alone.
 */
package unnamed;

import net.cj.cjhv.gs.tving.R;

public final class ResolutionItem extends PlayerMenuItem {

    public static final ResolutionItem RESOLUTION = new ResolutionItem(R.drawable.player_ic_resolution, R.string.player_video_quality, 24);

    public ResolutionItem(int iconResId, int titleResId, int key) {
        super(iconResId, titleResId, key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResolutionItem)) {
            return false;
        }
        // Every ResolutionItem equals every other, whatever its icon, title or key, which is why
        // hashCode returns a constant.
        return true;
    }

    @Override
    public final int hashCode() {
        return 1441366143;
    }

    @Override
    public final String toString() {
        return "Resolution";
    }
}

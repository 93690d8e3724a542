/*
 * The download-remove player action as one shared instance, built from a label string and a trash
 * icon. Equality depends on the type alone, so every DownloadRemoveAction counts as equal.
 */
package unnamed;

import net.cj.cjhv.gs.tving.R;

public final class DownloadRemoveAction extends BaseDimensions {
    public static final DownloadRemoveAction REMOVE = new DownloadRemoveAction(R.string.player_action_download_remove, R.drawable.ic_trash);

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DownloadRemoveAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash is consistent with the type-only equals.
        return 995504989;
    }

    @Override
    public final String toString() {
        return "Remove";
    }

    public DownloadRemoveAction(int n, int n2) {
        super(n, n2);
    }
}

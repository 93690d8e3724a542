package unnamed;

import net.cj.cjhv.gs.tving.R;

/** The download menu's play entry; all instances are equal, so PLAY stands for any of them. */
public final class DownloadMenuPlayAction extends BaseDimensions {
    public static final DownloadMenuPlayAction PLAY = new DownloadMenuPlayAction(R.string.player_action_download_play, R.drawable.ic_play_button);

    public DownloadMenuPlayAction(int labelRes, int iconRes) {
        super(labelRes, iconRes);
    }

    @Override
    public final String toString() {
        return "Play";
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof DownloadMenuPlayAction;
    }

    @Override
    public final int hashCode() {
        return 1146376307;
    }
}

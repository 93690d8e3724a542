package unnamed;

import net.cj.cjhv.gs.tving.R;

/** The download menu's play entry; all instances are equal, so PLAY stands for any of them. */
public final class DownloadPlayAction extends BaseDimensions {
    public static final DownloadPlayAction PLAY = new DownloadPlayAction(R.string.player_action_download_play, R.drawable.ic_play_button);

    public DownloadPlayAction(int labelRes, int iconRes) {
        super(labelRes, iconRes);
    }

    @Override
    public final String toString() {
        return "Play";
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof DownloadPlayAction;
    }

    @Override
    public final int hashCode() {
        return 1146376307;
    }
}

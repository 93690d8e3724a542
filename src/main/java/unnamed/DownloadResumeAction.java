/*
 * Player menu action for resuming a download, built from a title string and a download icon
 * resource and shared through the RESUME instance.
 */
package unnamed;

import net.cj.cjhv.gs.tving.R;

public final class DownloadResumeAction extends BaseDimensions {
    public static final DownloadResumeAction RESUME = new DownloadResumeAction(R.string.player_action_download_resume, R.drawable.content_menu_icon_download);

    /**
     * Equality ignores the resource ids, so any two DownloadResumeAction objects are equal. The
     * constant hash code keeps hashCode consistent with that.
     */
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadResumeAction)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 995689222;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Resume";
    }

    public DownloadResumeAction(int titleRes, int iconRes) {
        super(titleRes, iconRes);
    }
}

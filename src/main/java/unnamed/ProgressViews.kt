package unnamed

import android.widget.ImageView
import android.widget.ProgressBar

/** The views of layout/layout_download_circle_progress that the download circle drives. */
class ProgressViews {
    var imgCircleProgressBarBg: ImageView? = null
    var progressBarCircle: ProgressBar? = null
}

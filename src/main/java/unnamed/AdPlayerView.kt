package unnamed

import android.content.Context
import android.widget.FrameLayout

/**
 * The view the ad plays in, with the ad options of the content it plays for; the ad player
 * reads the network ad volume from them.
 */
class AdPlayerView(context: Context) : FrameLayout(context) {
    var settings: ContentMetadata? = null
}

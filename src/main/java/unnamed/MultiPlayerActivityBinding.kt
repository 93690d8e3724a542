package unnamed

import android.view.View

/** The views of layout activity_multi_player that MultiPlayerActivity keeps: the player fragment's container. */
class MultiPlayerActivityBinding {
    var containerMultiPlayer: View? = null
}

/*
 * Reacts to view layout changes for one of three targets, chosen by id. Id 0 resizes an ad
 * player's surface when the view's size changes. Id 2 publishes the on-screen bounds of a download
 * fragment's ratio layout for subtitles. Any other id tells a player fragment that its layout
 * updated.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerControlView
import com.google.android.material.carousel.CarouselLayoutManager

class LayoutChangeListener(
    val target: Any,
    val id: Int
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // The id must match the type of target; a mismatched pair throws ClassCastException at the
        // cast.
        when (id) {
            0 -> {
                val player = target as AdProxyManager
                val oldWidth = oldRight - oldLeft
                val oldHeight = oldBottom - oldTop

                // Only a size change counts, so a view that moves without resizing is ignored; for
                // example, old bounds 0..1080 by 0..608 against a 1080x608 view logs nothing.
                if (view.width != oldWidth || view.height != oldHeight) {
                    com.brilavik.common.AdCountdownTask.i(
                        "addOnLayoutChangeListener change! view: w: ${view.width}, h: ${view.height}, " +
                                "mAdPlayer != null: ${player.mediaPlayerHolder != null}, " +
                                "mSurfaceCreated: ${player.surfaceReady}"
                    )
                    com.brilavik.common.AdCountdownTask.i("addOnLayoutChangeListener change! oldWidth: $oldWidth, oldHeight: $oldHeight")

                    // The surface is resized only once a media player holder exists, so layout
                    // passes before the player is set up do nothing.
                    if (player.mediaPlayerHolder != null) {
                        player.updateSurfaceSize(null)
                    }
                }
            }
            2 -> {
                val fragment = target as DownloadPlayerFragment

                // getGlobalVisibleRect writes the visible rectangle into subtitleBounds and
                // returns false when no part of the layout is visible.
                if ((fragment.binding.ratioLayout as AspectRatioFrameLayout).getGlobalVisibleRect(fragment.subtitleBounds)) {
                    fragment.playbackStateFlow.value =
                        Bounds(
                            fragment.subtitleBounds.left.toFloat(),
                            fragment.subtitleBounds.top.toFloat(),
                            fragment.subtitleBounds.right.toFloat(),
                            fragment.subtitleBounds.bottom.toFloat()
                        )
                } else {
                    // Null tells collectors that there are no visible bounds to place subtitles
                    // in.
                    fragment.playbackStateFlow.value = null
                }
            }
            else -> {
                val fragment = target as PlayerFragment
                fragment.onLayoutUpdated()
            }
        }
    }
}

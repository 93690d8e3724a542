/*
 * Toggles the playback controls on click. Shown controls are hidden. Hidden controls are shown
 * with null while accessibility is active and with 3000L otherwise.
 */
package unnamed

import android.view.View

class PlaybackToggleClickListener(val fragment: MultiPlayerFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val multiPlayerFragment = fragment
        val controller = multiPlayerFragment.playbackController
        if (controller.controlsShown) {
            controller.hide2()
        } else if (multiPlayerFragment.isAccessibilityActive) {
            controller.show2(null)
        } else {
            controller.show2(3000L)
        }
    }
}

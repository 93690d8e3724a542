package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Follows the lifecycle of the screen that hosts the shorts feed (kind 1): the feed pauses with its
 * host and resumes with it while the shorts menu is the bottom menu.
 */
class ShortsLifecycleObserver(private val fragment: ShortsFragment, private val kind: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> fragment.pausePlayer(true)
            Lifecycle.Event.ON_RESUME -> if (fragment.isBottomMenuShorts()) fragment.resumePlayback()
            else -> Unit
        }
    }
}

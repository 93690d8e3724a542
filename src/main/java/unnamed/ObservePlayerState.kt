package unnamed

import androidx.core.view.isVisible

/** Shows the fragment's view only while the loaded content has media items. */
suspend fun observePlayerState(fragment: HiltComposeFragment3) {
    fragment.getFocusViewModel().hasItemsFlow.collect { hasItems -> fragment.view?.isVisible = hasItems }
}

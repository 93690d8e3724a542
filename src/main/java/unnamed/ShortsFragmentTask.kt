package unnamed

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A shorts page's own tasks (kinds 0, 2, 3, 4 from onViewCreated): kind 0 gives the page's shown
 * chain group pager its pages once the group's channels have come (one [ShortsChainItemFragment] a
 * position, told the page's own position as its vertical one) and relays its scrolls to the
 * channel list; the others complete.
 */
class ShortsFragmentTask(
    private val kind: Int,
    completion: Continuation<*>?,
    private val fragment: ShortsItemFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind != 0) return
        fragment.feedViewModel.channels.collect { channels ->
            val pager = fragment.binding?.shortsChainPager ?: return@collect
            // Only the page that shows a group's pager (bindItem shows it) gets its pages.
            if (channels.isEmpty() || pager.adapter != null || pager.visibility != View.VISIBLE) return@collect
            // The pages are the shorts screen's children, so they read the channel list and the
            // player that this page reads.
            pager.adapter = PositionPagerAdapter(fragment, fragment.requireParentFragment())
            val callback = ViewPagerScrollCallback(fragment, pager)
            fragment.pageChangeCallback = callback
            pager.registerOnPageChangeCallback(callback)
        }
    }
}

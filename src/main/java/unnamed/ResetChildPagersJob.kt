/*
 * Waits delayMillis and then tears down the short drama pager: it detaches the adapter, removes
 * the child fragments, clears the RecyclerView inside the ViewPager2, and finally launches the
 * view model's reset. Run it only while fragment.binding is set, because both reads of binding use
 * !!.
 */
package unnamed

import androidx.fragment.app.commit
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

class ResetChildPagersJob(
    private val delayMillis: Long,
    private val fragment: ShortDramaPlayerFragment,
    private val tag: String
) {

    suspend fun run() {
        delay(delayMillis.milliseconds)
        val binding = fragment.binding!!
        binding.shortDramaPager.adapter = null
        val fragmentMap = fragment.childFragmentManager.fragments
        val tmpActiveFragments = fragmentMap.toMutableList()
        tmpActiveFragments += fragmentMap.filterIsInstance<ShortDramaItemFragment>()
        tmpActiveFragments.forEach { f ->
            fragment.childFragmentManager.commit {
                remove(f)
            }
        }
        // Carries out the queued removals at once, so the fragments are gone before the
        // RecyclerView is cleared.
        fragment.childFragmentManager.executePendingTransactions()

        // vp2 내부에 존재하는 리사이클러뷰를 정리한다.
        (fragment.binding!!.shortDramaPager.getChildAt(0) as? RecyclerView)?.apply {
            adapter = null
            recycledViewPool.clear()
            removeAllViews()
            itemAnimator = null
            suppressLayout(false)
        }
        val viewModel = fragment.viewModel
        // reset runs in viewModelScope, so it is not tied to this job's coroutine and is cancelled
        // only together with the view model.
        viewModel.viewModelScope.launch {
            viewModel.reset()
        }
    }
}

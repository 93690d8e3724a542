/*
 * A coroutine block that sets the talk channel view model's selectedIndex to the index it was
 * built with.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class IndexBlock(
    private val viewModel: TvingTalkChannelViewModel,
    private val index: Int,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.selectedIndex.value = index
    }
}

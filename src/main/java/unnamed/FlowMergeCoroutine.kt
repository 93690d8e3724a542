/*
 * Collects a shared Chromecast state flow into an ItemCollector. kind 0 selects primaryState and
 * any other value selects secondaryState. The collector is told 0 or 1 to match.
 */
package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

class FlowMergeCoroutine(
    private val items: List<Any?>,
    private val sourceFlow: MutableState<Any?>,
    private val secondaryFlow: MutableState<Any?>,
    private val tertiaryFlow: MutableState<Any?>,
    private val kind: Int // branch selector
) {
    suspend fun run() {
        if (kind == 0) {
            val channel: MutableSharedFlow<Any?> = ChromecastChannels.primaryState
            // Collecting a shared flow never completes normally, so run suspends until cancelled.
            channel.collect(ItemCollector(items, sourceFlow, secondaryFlow, tertiaryFlow, 0))
        } else {
            val channel: MutableSharedFlow<Any?> = ChromecastChannels.secondaryState
            channel.collect(ItemCollector(items, sourceFlow, secondaryFlow, tertiaryFlow, 1))
        }
    }
}

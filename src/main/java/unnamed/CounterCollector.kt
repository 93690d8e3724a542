/*
 * Keeps three running counts of paired start and end events and turns them into the target's three
 * flags, each true while its count is above zero. Every emitted value must be a PlayerEvent. Other
 * event types leave the counts alone but still go through the flag check.
 */
package unnamed

import kotlin.jvm.internal.Ref

class CounterCollector(
    val firstCounter: Ref.IntRef,
    val secondCounter: Ref.IntRef,
    val thirdCounter: Ref.IntRef,
    val target: PlayerState
) : FlowCollector2<Any?> {

    override suspend fun emit(value: Any) {
        val event = value as PlayerEvent
        when (event) {
            is DurationValue -> firstCounter.element++
            is ValueRemoved -> firstCounter.element--
            is DelegateHolder -> firstCounter.element--
            is PendingEvent -> secondCounter.element++
            is EventAction -> secondCounter.element--
            is ItemAdded -> thirdCounter.element++
            is ItemRemoved -> thirdCounter.element--
        }

        // Paired events cancel out: two DurationValue events and one ValueRemoved leave the count
        // at 1, so loading stays true.
        val loading = firstCounter.element > 0
        val paused = secondCounter.element > 0
        val idle = thirdCounter.element > 0

        // If any flag changed, store the new values and publish the target's state.
        val hasStateChanged = (target.isLoading != loading) || (target.isPaused != paused) || (target.isFinished != idle)
        if (hasStateChanged) {
            target.isLoading = loading
            target.isPaused = paused
            target.isFinished = idle
            ChannelUtils.publishState(target)
        }
    }
}

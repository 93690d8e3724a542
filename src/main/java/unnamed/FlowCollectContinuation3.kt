/*
 * Collects the owner's chromecast event flow with a CounterCollector, giving it three fresh
 * counters that start at zero for this collection.
 */
package unnamed

import kotlin.jvm.internal.Ref

class FlowCollectContinuation3(private val owner: PlayerState) {

    suspend operator fun invoke(scope: Any?) {
        val firstCounter = Ref.IntRef()
        val secondCounter = Ref.IntRef()
        val thirdCounter = Ref.IntRef()
        owner.chromecast.events.collect(
            CounterCollector(firstCounter, secondCounter, thirdCounter, owner)
        )
    }
}

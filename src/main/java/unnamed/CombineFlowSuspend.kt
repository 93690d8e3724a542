package unnamed

import java.util.concurrent.atomic.AtomicInteger

/**
 * Feeds transform the latest value of every flow, but only after each flow has emitted once. An
 * empty array returns at once.
 */
suspend fun TaskScope.combineFlowSuspend1(
    collector: FlowSink,
    transform: CombineTransform,
    arrayFactory: () -> Array<Any?>?,
    flows: Array<FlowSource>
) {
    val size = flows.size
    if (size == 0) return

    val latestValues = arrayOfNulls<Any>(size)
    latestValues.fill(Symbols.UNINITIALIZED, 0, size)

    val channel = CombineFlowSuspend.createChannel(size)

    // Counts the running collectors; the last one closes the channel.
    val totalCoroutines = AtomicInteger(size)

    for (idx in 0 until size) {
        launch {
            flows[idx].collect { value ->
                channel.send(IndexedValue(idx, value))
            }
            if (totalCoroutines.decrementAndGet() == 0) {
                channel.close()
            }
        }
    }

    // Number of flows that have not emitted yet.
    var toBeEmittedCount = size
    // Epochs start at 1 because currentEpoch is incremented before use, so the zeroed array
    // matches nothing at first.
    val lastReceivedEpoch = ByteArray(size)
    var currentEpoch: Byte = 0

    while (true) {
        ++currentEpoch
        var element = channel.receiveCatching().getOrNull() as IndexedValue<Any?>? ?: return
        while (true) {
            val index = element.index
            val previous = latestValues[index]
            latestValues[index] = element.value
            if (previous === Symbols.UNINITIALIZED) {
                --toBeEmittedCount
            }
            // A second value from the same flow in this epoch ends the batch.
            if (lastReceivedEpoch[index] == currentEpoch) {
                // The repeated value has already replaced the earlier one, so the batch reports
                // only the newest.
                break
            }
            lastReceivedEpoch[index] = currentEpoch
            element = channel.tryReceive().getOrNull() as IndexedValue<Any?>? ?: break
        }

        // Every source has emitted at least once.
        if (toBeEmittedCount == 0) {
            val results = arrayFactory()
            // With no array, the live latestValues is passed, and later batches overwrite it.
            if (results == null) {
                transform.invoke(collector, latestValues)
            } else {
                latestValues.copyInto(results)
                transform.invoke(collector, results)
            }
        }
    }
}

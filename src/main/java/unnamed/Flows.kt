// coreC: small collection and flow helpers the compiled code calls: a set's first element, a list copy, a shared flow.
package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

object IterableUtils {
    @JvmStatic fun <T> first(items: Iterable<T>): T = items.first()
    @JvmStatic fun <T> copyOf(items: Iterable<T>): List<T> = items.toList()
}

object Flows {
    @JvmStatic fun mutableSharedFlow(replay: Int, extraBufferCapacity: Int, onBufferOverflow: BufferOverflow, defaultsMask: Int): MutableSharedFlow<Any?> =
        MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow)
}

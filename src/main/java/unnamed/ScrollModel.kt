package unnamed

import androidx.compose.runtime.State

/**
 * A scrolled list's [position] against its [limit]; past the limit, DispatchingAction kind 27 gives
 * the position plus [offset] (the header's extra distance) under the current [style].
 */
class ScrollModel(
    @JvmField val position: IntReading,
    @JvmField val limit: IntReading,
    @JvmField val style: State<Any?>,
    private val extraOffset: IntReading,
) {
    fun offset(): Int = extraOffset.intValue()
}

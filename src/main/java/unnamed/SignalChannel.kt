package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

// The holders IndexedThunk's app cases read, typed from what each case does with them.

/** A signal without a value: emit() hands Unit to the collectors of [events], dropping it when one is pending. */
class SignalChannel {
    val events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun emit(value: Unit): Boolean = events.tryEmit(value)
}

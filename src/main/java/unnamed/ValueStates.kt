package unnamed

/** Mutable state flows from their first value. */
object ValueStates {
    @JvmStatic fun <T> of(value: T): kotlinx.coroutines.flow.MutableStateFlow<T> = kotlinx.coroutines.flow.MutableStateFlow(value)
}

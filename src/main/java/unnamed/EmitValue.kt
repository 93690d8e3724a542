package unnamed

/** Sets a state flow's value in the compiled (non-suspending) call form. */
fun <T> kotlinx.coroutines.flow.MutableStateFlow<T>.emitValue(newValue: T) {
    value = newValue
}

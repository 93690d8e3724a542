package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** MutableStateFlow's own update in the compiled call form: updateState(null, value) sets the value. */
fun <T> kotlinx.coroutines.flow.MutableStateFlow<T>.updateState(expected: Any?, newValue: T): Boolean {
    if (expected == null) {
        value = newValue
        return true
    }
    @Suppress("UNCHECKED_CAST")
    return compareAndSet(expected as T, newValue)
}

// MutableStateFlow's compare-and-set in the form the compiled state machines call it.
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** Sets [value]; with a non-null [expected] only when the current value equals it. */
fun <T> MutableStateFlow<T>.updateState(expected: T?, value: T): Boolean {
    if (expected == null) {
        this.value = value
        return true
    }
    return compareAndSet(expected, value)
}

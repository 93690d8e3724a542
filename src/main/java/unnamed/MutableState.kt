// Compose's MutableState under the tree's name, for its Kotlin users (Java users import the served interface).
package unnamed

typealias MutableState<T> = androidx.compose.runtime.MutableState<T>

// StateHolder is the same Compose MutableState (Java users import the served interface).
typealias StateHolder = androidx.compose.runtime.MutableState<Any?>

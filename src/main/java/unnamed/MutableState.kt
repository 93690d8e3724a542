// Compose's MutableState under the tree's name, for its Kotlin users (Java users import the served interface).
package unnamed

typealias MutableState<T> = androidx.compose.runtime.MutableState<T>

// The tree's state names are Compose's State and MutableState.
package unnamed

typealias ValueState<T> = androidx.compose.runtime.State<T>
typealias StateValue = androidx.compose.runtime.MutableState<Any?>
typealias MutableValueState = androidx.compose.runtime.MutableState<Any?>
typealias WritableState = androidx.compose.runtime.MutableState<Any?>
typealias RecomposeScope = androidx.compose.runtime.ScopeUpdateScope

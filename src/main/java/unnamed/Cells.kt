// The tree's MutableCell and ReadableCell are Compose's MutableState and State.
package unnamed

typealias MutableCell = androidx.compose.runtime.MutableState<Any?>
typealias ReadableCell = androidx.compose.runtime.State<Any?>

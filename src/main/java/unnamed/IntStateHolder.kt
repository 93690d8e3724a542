// Compose's MutableIntState under the name the compiled composables use (mutableIntStateOf's
// state). Java users name androidx.compose.runtime.MutableIntState itself.
package unnamed

typealias IntStateHolder = androidx.compose.runtime.MutableIntState

// The tree's Scope is a coroutine scope.
package unnamed

typealias Scope = kotlinx.coroutines.CoroutineScope

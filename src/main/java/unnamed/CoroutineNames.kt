// Names under which the tree reaches the coroutine scope and its launcher.
package unnamed

typealias TaskScope = kotlinx.coroutines.CoroutineScope
typealias CoroutineScope2 = kotlinx.coroutines.CoroutineScope
typealias Coroutines = CoroutineLauncher
typealias CoroutineLaunchers = CoroutineLauncher
typealias CoroutineSignal = CoroutineState

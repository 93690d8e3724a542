package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Runs [block] inside a new scope and races it against [source] (Fetch case 10): a watcher job is
 * launched in that scope and put into [jobHolder]; when the source signals first, the scope and so
 * the block are cancelled. The caller cancels the watcher left in the holder once the block ends.
 */
class RaceBlock(
    private val block: Function2<Any?, Any?, Any?>,
    private val source: WatchSource,
    private val outerScope: Scope,
    private val jobHolder: AtomicReference<Any?>,
    private val completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val watcher = scope.launch {
            source.awaitSignal()
            scope.cancel()
        }
        jobHolder.set(watcher)
        return (block as suspend (Any?) -> Any?).invoke(scope)
    }
}

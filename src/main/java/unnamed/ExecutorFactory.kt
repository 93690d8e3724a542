/*
 * Creates single-thread executors whose thread factory takes the given name; all three entry
 * points build a new executor of the same kind on each call.
 */
package unnamed

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The chat SDK's executors: one named thread each. */
object ExecutorFactory {
    @JvmStatic fun newSingleThreadExecutor(name: String): ExecutorService = Executors.newSingleThreadExecutor(SdkThreadFactory(name))
    @JvmStatic fun newNamedExecutor(name: String): ExecutorService = newSingleThreadExecutor(name)
    @JvmStatic fun create(name: String): ExecutorService = newSingleThreadExecutor(name)
}

/*
 * Runs caller transforms on a shared state reference under a shared mutex, persisting each changed
 * result, and refuses once the shared initialized flag is set.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class DataUpdater(
    private val owner: Mutex,
    private val initialized: Ref.BooleanRef,
    private val state: Ref.ObjectRef<Any?>,
    private val updater: DataWriter
) : InitializerApi {
    override suspend fun updateData(transform: suspend (Any?) -> Any?): Any? {
        return owner.withLock {
            if (initialized.element) {
                throw IllegalStateException("InitializerApi.updateData should not be called after " +
                                                    "initialization is complete.")
            }
            val data = transform(state.element)
            // Equal results skip the write; writing before assigning leaves state unchanged if
            // writeData throws.
            if (data != state.element) {
                updater.writeData(data, false)
                state.element = data
            }
            state.element
        }
    }
}

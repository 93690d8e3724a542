package unnamed

import kotlin.jvm.internal.Ref

class StateRefUpdater(
    private val loaded: Ref.ObjectRef<Any?>,
    private val source: ItemSource,
    private val count: Ref.IntRef,
) {
    /**
     * Count is only set from counter() if load succeeded; otherwise loaded may still hold its
     * earlier value.
     */
    public suspend fun run() {
        try {
            loaded.element = source.load()
            count.element = source.counter().count()
        } catch (e: SourceException) {
            // Fall back to counting from the value loaded so far.
            count.element = source.countFallback(loaded.element, true)
        }
    }
}

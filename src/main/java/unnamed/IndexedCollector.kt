package unnamed

import kotlin.collections.IndexedValue
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards only values whose index is newer than the last forwarded one.
 */
class IndexedCollector(
    val downstream: FlowCollector<Any?>,
    val lastIndex: Ref.IntRef,
) : FlowCollector<Any?> {
    /** -1 for the indexed-value forwarding above; 7 for a list's selection (see [selectFrom]). */
    var kind: Int = -1
    var selection: MutableCell? = null
    var count: ReadableCell? = null

    /**
     * Kind 7: each first visible index becomes the [selection], taken modulo the item [count]
     * (a looping list repeats its items), or as it is while the count is not positive.
     */
    constructor(kind: Int, selection: MutableCell, count: ReadableCell) : this(FlowCollector<Any?> { }, Ref.IntRef()) {
        this.kind = kind
        this.selection = selection
        this.count = count
    }

    private fun selectFrom(index: Int) {
        val total = (count?.value as? Number)?.toInt() ?: 0
        selection?.value = if (total > 0) index % total else index
    }

    suspend fun process(element: IndexedValue<Any?>) {
        // Repeated or older indexes are dropped. The last index advances only after downstream
        // emit returns.
        if (element.index > lastIndex.element) {
            downstream.emit(element.value)
            lastIndex.element = element.index
        }
    }

    override suspend fun emit(value: Any?) {
        if (kind == 7) {
            selectFrom((value as Number).toInt())
            return
        }
        @Suppress("UNCHECKED_CAST")
        process(value as IndexedValue<Any?>)
    }
}

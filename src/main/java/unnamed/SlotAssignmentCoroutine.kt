/*
 * Runs one of two suspend actions, picked by the private kind that each constructor sets. Kind 0
 * handles a click: it calls a(0) on the scope, runs the callback and, when enabled, sets loading,
 * flips active and calls r47.x with the animatable and its state's value. Kind 1 tracks fully
 * visible list items: it starts flows over both list states and reports the visible items once. It
 * then passes the same seen-position set, list and callback holder to a ClipModifiers.Block handed
 * to sib.v.
 */
package unnamed

// Kind 0: scope, block, sourceState and buttonState are the feedback target, the click callback,
// the animatable and its composition state.
// Kind 1: block and sourceState are the two list states, buttonState is the item list.
class SlotAssignmentCoroutine private constructor(
    private val kind: Int,
    private val scope: Any?,
    private val block: Any?,
    private val enabled: Boolean,
    private val loading: r59,
    private val active: r59,
    private val sourceState: Any?,
    private val buttonState: Any?,
) : suspend (po2) -> Unit {

    constructor(
        scope: zi5,
        block: () -> Unit,
        enabled: Boolean,
        loading: r59,
        active: r59,
        sourceState: w18,
        buttonState: n28,
    ) : this(0, scope, block, enabled, loading, active, sourceState, buttonState)

    constructor(
        enabled: Boolean,
        block: s67,
        sourceState: s67,
        items: List<*>,
        loading: r59,
        active: r59,
    ) : this(1, null, block, enabled, loading, active, sourceState, items)

    override suspend fun invoke(coroutineScope: po2) {
        val kind = this.kind
        if (kind == 0) {
            (scope as nla).a(0)
            (block as () -> Unit).invoke()
            if (enabled) {
                loading.value = true
                active.value = !(active.value as Boolean)
                r47.x(
                    sourceState as w18,
                    (buttonState as n28).value as f28,
                    0,
                    0f,
                    0f,
                )
            }
        } else {
            // Each run gets a new set, so the record of reported positions lasts only for this
            // invocation.
            val fetchState = block as s67
            val set = LinkedHashSet<Int>()
            if (!enabled) {
                return
            }
            g60.J(
                androidx.compose.runtime.d.m(SnapshotReader(fetchState, 9)),
                FlowPredicate(2, 1, null),
            )
            g60.J(
                androidx.compose.runtime.d.m(SnapshotReader(sourceState as s67, 10)),
                FlowPredicate(2, 2, null),
            )
            assignSlots(
                set,
                fetchState,
                buttonState as List<Any?>,
                loading,
            )
            sib.v(
                ClipModifiers.Block(
                    fetchState,
                    active,
                    set,
                    buttonState as List<Any?>,
                    loading,
                    null,
                ),
            )
        }
    }

    companion object {
        // Reports the fully visible items and their 1-based positions unless all of them were reported already.
        @JvmStatic
        fun assignSlots(
            set: MutableSet<Int>,
            fetchState: s67,
            list: List<Any?>,
            r: r59,
        ) {
            val measurer = fetchState.j()
            // An item counts as fully visible when it starts at or after m and ends at or before
            // n; with m 0 and n 100, an item at p 80 with q 30 ends at 110 and is dropped.
            val filtered = measurer.l.filter {
                val spanBefore = it.p
                if (spanBefore < measurer.m) {
                    return@filter false
                }
                spanBefore + it.q <= measurer.n
            }
            // Indices wrap around the list size and positions start at 1: with 4 items, index 6
            // picks list[2] and reports position 3.
            val rows = filtered.map { span ->
                list[span.a % list.size] as DisplayableLink
            }
            val refs = filtered.map { span ->
                span.a % list.size + 1
            }
            // All visible positions go into the set, and the callback fires only when at least one
            // of them is new, so a repeat of already reported items reports nothing.
            if (rows.isNotEmpty() && refs.isNotEmpty() && refs.any { ref -> !set.contains(ref) }) {
                set.addAll(refs)
                (r.value as (List<Any?>, List<Int>) -> Unit).invoke(rows, refs)
            }
        }
    }
}

package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects one of the shorts view model's page flows for a shorts page ([index]): kinds 0, 3 and 4
 * take the index first, 1, 2 and 5 the page first; it completes each value.
 */
class PreviewCollector private constructor(
    private val owner: ShortsItemFragment,
    private val index: Int,
    private val kind: Int,
    unit: Unit,
) : FlowCollector<Any?> {
    constructor(index: Int, owner: ShortsItemFragment, kind: Int) : this(owner, index, kind, Unit)
    constructor(owner: ShortsItemFragment, index: Int, kind: Int) : this(owner, index, kind, Unit)

    override suspend fun emit(value: Any?) = Unit
}

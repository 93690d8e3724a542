package unnamed

/** Scroll and paging state of a lazy list. */
open class FetchState {
    /** The loaded range of the list and the spans in it (DispatchAction 19 reads a span's visible share of it). */
    var progress: ProgressRange = ProgressRange(0L, 0L, emptyList())

    /** The first visible item and its scroll offset (a new state starts at 0, 0: ProviderLambda3 kind 20). */
    @JvmField var firstVisibleIndex: Int = 0
    @JvmField var scrollOffset: Int = 0

    constructor()

    constructor(firstVisibleIndex: Int, scrollOffset: Int) {
        this.firstVisibleIndex = firstVisibleIndex
        this.scrollOffset = scrollOffset
    }

    fun progressInfo(): ProgressRange = progress
}

/** A span of [length] from [start], kept under [key]. */
data class Span(val key: Any?, val start: Long, val length: Long)

/** A range from [rangeStart] to [rangeEnd] and the spans placed in it. */
class ProgressRange(val rangeStart: Long, val rangeEnd: Long, val spans: List<Span>)

/** A list screen's fetch snapshot: its list state and the board it shows (ProviderLambda3 kind 20 starts one empty). */
data class FetchSnapshot(val state: FetchState, val model: MultiModel)

package unnamed

/** Scroll and paging state of a lazy list. */
open class FetchState {
    /** The loaded range of the list and the spans in it (DispatchAction 19 reads a span's visible share of it). */
    var progress: ProgressRange = ProgressRange(0L, 0L, emptyList())

    fun progressInfo(): ProgressRange = progress
}

/** A span of [length] from [start], kept under [key]. */
data class Span(val key: Any?, val start: Long, val length: Long)

/** A range from [rangeStart] to [rangeEnd] and the spans placed in it. */
class ProgressRange(val rangeStart: Long, val rangeEnd: Long, val spans: List<Span>)

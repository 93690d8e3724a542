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

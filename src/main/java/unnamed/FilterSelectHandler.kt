package unnamed

/** The filter tabs' choice: selects the chosen content type. */
class FilterSelectHandler(private val onEvent: Function1<*, *>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(filter: Any?) {
        (onEvent as (Any?) -> Any?).invoke(HistoryWishIntent.SelectFilter(filter as ContentType3))
    }
}

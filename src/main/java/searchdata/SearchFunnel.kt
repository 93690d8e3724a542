package searchdata

/** How a search keyword was reached, by its label in the search logs. */
sealed class SearchFunnel(private val label: String) {
    fun label(): String = label

    object Idle : SearchFunnel("")

    object AutoComplete : SearchFunnel("auto")

    object Result : SearchFunnel("result")

    object Recent : SearchFunnel("recent")

    object Keyword : SearchFunnel("keyword")
}

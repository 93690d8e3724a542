package unnamed

/** Where the search suggestions come from. */
fun interface SuggestionSource {
    fun suggestions(): List<String>
}

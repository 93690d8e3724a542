package searchdata

/** The section of the search results being looked at, by its label in the search logs. */
sealed class SearchSection(private val label: String) {
    fun label(): String = label

    object Default : SearchSection("")

    class Named(label: String) : SearchSection(label)

    companion object {
        /** The section of the name; an empty name is none. */
        fun fromName(name: String): SearchSection? = if (name.isEmpty()) null else Named(name)
    }
}

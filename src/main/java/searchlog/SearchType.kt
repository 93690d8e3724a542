package searchlog

/** The kind of keyword list a search log speaks of. */
sealed class SearchType {
    object Auto : SearchType()

    object KeywordList : SearchType()

    object Result : SearchType()

    object Recent : SearchType()
}

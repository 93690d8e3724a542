package unnamed

/** A keyword search's state. */
sealed interface KeywordState

/** The search for the keyword is running. */
data object KeywordLoading : KeywordState

/** The search gave [items], for a keyword of [type]. */
data class KeywordLoaded(val type: Any?, val items: List<*>) : KeywordState

/** The search failed. */
data object KeywordFailed : KeywordState

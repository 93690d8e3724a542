package unnamed

/**
 * The keyword becomes an empty string when the field is missing.
 */
data class AutoCompleteResponse(
    @g6d("keyword") val keyword: String = ""
)

/*
 * Holds one recommended keyword, annotated with the key keyword.
 */
package unnamed

data class SearchRecommendation(
    @field:JsonKey("keyword") val keyword: String,
)

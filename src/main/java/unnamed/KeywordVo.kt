/*
 * Immutable keyword entry pairing code and title with image URL and keyword text.
 */
package unnamed

data class KeywordVo(
    val code: String,
    val title: String,
    val imageUrl: String,
    val keyword: String
)

/*
 * A section's video: its url and a thumbnail that may be absent.
 */
package unnamed

data class SectionTag(
    val highlighted: Boolean,
    val title: String?,
    val shortTitle: String?,
    val fullTitle: String?,
    val imageUrl: String?,
    val code: String?,
)

/*
 * Pairs a Rating with content and info lists, a start position and a duration.
 */
package unnamed

data class RatingInfo(
    val rating: Rating,
    val contents: List<Any>,
    val primaryInfo: List<Any>,
    val additionalInfo: List<Any>,
    val startPosition: Long,
    val duration: Long,
)

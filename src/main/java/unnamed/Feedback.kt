/*
 * Holds one feedback entry: its id, rating and optional comment.
 */
package unnamed

data class Feedback(
    val id: Long,
    val rating: FeedbackRating,
    val comment: String?,
)

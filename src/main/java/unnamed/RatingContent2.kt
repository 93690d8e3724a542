/*
 * Rating record with a hand-written hashCode and a toString labelled RatingContent.
 */
package unnamed

data class RatingContent2(
    val contentId: Long,
    val code: String,
    val level: String,
    var ratingId: Long,
    var sequence: Int,
) {
    /**
     * Combines contentId, sequence, code, level and ratingId in that order, multiplying by 31 at
     * each step.
     */
    override fun hashCode(): Int {
        var result = contentId.hashCode()
        result = result * 31 + sequence
        result = result * 31 + code.hashCode()
        result = result * 31 + level.hashCode()
        result = result * 31 + ratingId.hashCode()
        return result
    }

    override fun toString(): String =
        "RatingContent(id=$contentId, sequence=$sequence, code=$code, level=$level, ratingId=$ratingId)"
}

/*
 * Pairs a list of similar-movie results with the recommendation id they came from, compared and
 * hashed field by field.
 */
package unnamed

class SimilarMoviesResult(
    val result: List<*>,
    val recommendationUUID: String,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other is SimilarMoviesResult) {
            if (result == other.result && recommendationUUID == other.recommendationUUID) {
                return true
            }
        }

        return false
    }

    override fun hashCode(): Int {
        val resultHash = result.hashCode()
        // Hash is 31 times the list hash plus the id hash, e.g. 2 and 5 give 67.
        return recommendationUUID.hashCode() + resultHash * 31
    }

    override fun toString(): String =
        "SimilarMovies(result=$result, recommendationUUID=$recommendationUUID)"
}

package unnamed

import com.ralromex.core.data.remote.source.rating.RatingRemoteDataSource

/** Sets, changes and deletes a content's rating through [api]. */
class RatingRepository(@JvmField val api: RatingRemoteDataSource) {
    /** Sets [rating] on the content [contentId] for the rated item [targetCode]. */
    suspend fun submitRating(contentId: String, rating: RatingValue, targetCode: String) =
        api.postRating(contentId, RatingRequest(rating.score, targetCode))
}

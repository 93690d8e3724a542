// The content rating's data side as the DI builds it (ProviderFactory3 case 241: RatingRepository
// over a CompositeSource of the call runner and the rating API) and the values ResourceHolder2's
// rating update takes.
package unnamed

import com.google.gson.Gson
import com.ralromex.core.data.remote.source.rating.RatingRemoteDataSource
import com.ralromex.core.data.remote.source.service.RatingApiService

/**
 * A source over two parts, by its constructor: the rating API whose calls run on the call runner
 * (case 241), or the provision settings' cache over the preference store and Gson (case 218).
 */
class CompositeSource : RatingRemoteDataSource {
    @JvmField
    val primary: Any?

    @JvmField
    val secondary: Any?

    constructor(runner: ApiCallRunner, service: RatingApiService) {
        primary = runner
        secondary = service
    }

    constructor(preferences: PreferenceStore, gson: Gson) {
        primary = preferences
        secondary = gson
    }

    override suspend fun postRating(contentCode: String, request: RatingRequest) {
        (primary as ApiCallRunner).execute<Any?>(suspend { (secondary as RatingApiService).postRating(contentCode, request) })
    }

    override suspend fun deleteRating(contentCode: String) {
        (primary as ApiCallRunner).execute<Any?>(suspend { (secondary as RatingApiService).deleteRating(contentCode) })
    }
}

/** Sets, changes and deletes a content's rating through [api]. */
class RatingRepository(@JvmField val api: RatingRemoteDataSource) {
    /** Sets [rating] on the content [contentId] for the rated item [targetCode]. */
    suspend fun submitRating(contentId: String, rating: RatingValue, targetCode: String) =
        api.postRating(contentId, RatingRequest(rating.score, targetCode))
}

/** A rating's score. */
data class RatingValue(val score: Int)

/** The item a rating is given for, by its code. */
interface ContentRef {
    val code: String
}

package unnamed

import com.google.gson.Gson
import com.ralromex.core.data.remote.source.rating.RatingRemoteDataSource
import com.ralromex.core.data.remote.source.service.RatingApiService

// The content rating's data side as the DI builds it (ProviderFactory3 case 241: RatingRepository
// over a CompositeSource of the call runner and the rating API) and the values ResourceHolder2's
// rating update takes.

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

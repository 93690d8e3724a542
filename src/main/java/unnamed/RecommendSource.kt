package unnamed

import com.ralromex.core.data.remote.source.service.ContentDetailApiService

/** What reaches the content-detail API for the recommended programs similar to a program. */
interface RecommendSource {
    val service: ContentDetailApiService
}

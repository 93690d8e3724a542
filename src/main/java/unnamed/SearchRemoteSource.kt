package unnamed

import com.ralromex.core.data.remote.source.service.SearchApiService

/** The search API and the runner its calls go through, set one after the other. */
class SearchRemoteSource {
    @JvmField var dataSource: ApiCallRunner? = null
    @JvmField var service: SearchApiService? = null
}

package unnamed

import com.ralromex.core.data.remote.source.service.ShortsApiService

/** The shorts API service and the runner its calls go through. */
class ShortsRemoteDataSource(
    val apiCallRunner: ApiCallRunner,
    val api: ShortsApiService,
)

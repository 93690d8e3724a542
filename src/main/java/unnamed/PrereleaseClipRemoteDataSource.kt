package unnamed

import com.ralromex.core.data.remote.source.service.PrereleaseClipListApiService

/** The pre-release clip list: its API service and the runner its calls go through (DI case 249). */
class PrereleaseClipRemoteDataSource(val apiCallRunner: ApiCallRunner, val service: PrereleaseClipListApiService)

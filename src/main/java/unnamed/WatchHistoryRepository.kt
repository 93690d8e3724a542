package unnamed

import com.ralromex.core.data.remote.source.service.HistoryApiService

/** The watch history of the legacy API (v2/media/my/...): its compiled calls go to [historyApiService]. */
class WatchHistoryRepository(val historyApiService: HistoryApiService)

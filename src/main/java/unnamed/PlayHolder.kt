package unnamed

import com.ralromex.core.data.remote.source.service.PlayService

/** What holds the legacy media API's service, for the episode-list variant of [RemoteFetchBlock]. */
interface PlayHolder {
    val playService: PlayService
}

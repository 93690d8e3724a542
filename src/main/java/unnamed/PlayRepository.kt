package unnamed

import com.ralromex.core.data.remote.source.PlayRemoteDataSource

/** The playback screen's data (DI case 202): the remote calls, the image host and the request settings. */
class PlayRepository(
    val remoteDataSource: PlayRemoteDataSource,
    val imageConfig: ServerConfig,
    val settings: StoreHolder
)

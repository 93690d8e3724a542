package unnamed

import androidx.room.util.performBlocking
import com.ralromex.player.core.data.player.TvingExoPlayer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * The player's linked-episode sources on the core's classes (the linked-episodes loader reads them
 * through [TvingExoPlayer.downloadedEpisodes], [TvingExoPlayer.audioSelection] and
 * [TvingExoPlayer.metaRefresh]).
 */
object LinkedEpisodeSources {

    /**
     * Gives a new [player] its linked-episode sources (DependencyProvider case 4): the download DAO,
     * the signed-in account, the stored sign-in token, the linked-episodes request of the media info
     * repository, and the neighbouring seasons always taken in (as Fetch kind 16 asks its history);
     * and the stream-info request of the media it is asked to play.
     */
    @JvmStatic
    fun attach(player: TvingExoPlayer, component: CoreComponent): TvingExoPlayer {
        val tokens = Timer(component.preferenceStoreProvider.get() as PreferenceStore)
        player.downloadedEpisodes = Downloads(component.downloadDaoProvider.get() as HttpDataSourceImpl)
        player.audioSelection = SignedInUser(component.accountRepository())
        player.session = TvingExoPlayer.LoginSession { tokens.accessToken.isNotEmpty() }
        player.metaRefresh = Request(component.mediaInfoRepositoryProvider.get() as MediaInfoRepository)
        // The stream info of a media the player is asked to play: the media info repository's stream request (neither a download nor a
        // time shift; no screen or OS code beside the request's own).
        val mediaInfo = component.mediaInfoRepositoryProvider.get() as MediaInfoRepository
        player.mediaInfoRequest = TvingExoPlayer.MediaInfoRequest { mediaCode, isAutoPlay ->
            mediaInfo.fetchMediaInfo(mediaCode, false, isAutoPlay, false, null, null, null)
        }
        player.bandwidth = TvingExoPlayer.SeasonPolicy { true }
        return player
    }

    /** The user's downloads next to a media: the media's download row, then the row numbered one lower or higher in its program (as Fetch kind 16 looks them up). */
    class Downloads(private val dao: HttpDataSourceImpl) : TvingExoPlayer.DownloadedEpisodes {
        override fun updateProgress(userNo: Long, mediaCode: String) = neighbour(userNo, mediaCode, -1)

        override fun updateAudioTrack(userNo: Long, mediaCode: String) = neighbour(userNo, mediaCode, 1)

        private fun neighbour(userNo: Long, mediaCode: String, step: Int): TvingExoPlayer.DownloadedEpisode? {
            val found = dao.findCachedMedia(userNo, mediaCode) ?: return null
            val episode = performBlocking(dao.database, true, false, DownloadMediaQuery(found.sequence + step, userNo, dao, found.programCode)) as Media2?
                ?: return null
            return TvingExoPlayer.DownloadedEpisode(episode.mediaCode, episode.sequence)
        }
    }

    /** The signed-in account's user number. */
    class SignedInUser(private val accounts: AccountRepository) : TvingExoPlayer.UserSelection {
        override val current get() = TvingExoPlayer.User(accounts.currentAccount().userNo)
    }

    /** The linked-episodes request as resources: loading, then the answer (or its error). */
    class Request(private val repository: MediaInfoRepository) : TvingExoPlayer.LinkedEpisodesRequest {
        override fun fetch(mediaCode: String, includeOtherSeasons: Boolean): Flow<Resource> =
            repository.getLinkedEpisodes(mediaCode, includeOtherSeasons)
                .map<LinkedEpisodes, Resource> { ResourceSuccess(it) }
                .onStart { emit(ResourceLoading) }
                .catch { emit(ResourceError(it)) }
    }
}

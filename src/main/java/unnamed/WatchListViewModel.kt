package unnamed

import androidx.lifecycle.ViewModel
import com.ralromex.core.data.remote.source.HomeRemoteDataSource
import com.ralromex.core.domain.home.model.v3.TvingMediaCode
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The "last watched VOD" band (ActionDispatcher kind 2): its watched entries from the home band
 * [bandUrl], the selected value, whether a VOD load runs, and the one-shot events the screen
 * acts on (play a VOD, resume at a position, a bookmark). Deleting an entry removes it from the
 * server's watch record (HomeRemoteDataSource.deleteVodLastsContent) and from the list.
 */
class WatchListViewModel(
    @JvmField val homeSource: HomeRemoteDataSource,
    @JvmField val bandUrl: String,
) : ViewModel() {
    @JvmField val items = MutableStateFlow<List<ContentItem2>>(emptyList())
    @JvmField val isProcessing = MutableStateFlow(false)
    @JvmField val selected = MutableStateFlow<Any?>(null)
    @JvmField val events = MutableSharedFlow<Any>(extraBufferCapacity = 8)

    /** Picks [value]; with [notify] the screen is told of the new selection. */
    fun select(value: Any?, notify: Boolean) {
        selected.value = value
        if (notify) {
            events.tryEmit(Selected(value))
        }
    }

    fun sendEvent(event: Any) {
        events.tryEmit(event)
    }

    /** Reloads the band's entries. */
    suspend fun reload() {
        items.value = homeSource.getPersonalizedBand(bandUrl).map { content ->
            ContentItem2(
                id = content.code.orEmpty(),
                mediaCode = content.code.orEmpty(),
                programCode = content.programCode,
                title = content.title.orEmpty(),
                imageUrl = content.imageUrl.orEmpty(),
            )
        }
    }

    /** Removes [entry] from the watch record, then from the list. */
    suspend fun delete(entry: ContentItem2) {
        homeSource.deleteVodLastsContent(TvingMediaCode(entry.mediaCode))
        items.value = items.value.filter { it.id != entry.id }
    }

    /** A watched entry of the band. */
    data class ContentItem2(
        val id: String,
        val mediaCode: String,
        val programCode: String?,
        val title: String,
        val imageUrl: String,
    )

    /** The screen's selection changed to [value]. */
    data class Selected(val value: Any?)

    /** Play the VOD [mediaCode] of the broadcast [broadcastCode]. */
    data class PlayVod(val mediaCode: String, val broadcastCode: String)

    /** Resume [item] (at [index] of the list) of [programCode]'s episode [episodeCode] at [position]. */
    data class LastPlayEvent(
        val programCode: String,
        val episodeCode: String?,
        val position: Long,
        val index: Int,
        val item: ContentItem2,
    )

    /** Keep a bookmark of [programCode]'s episode [episodeCode]: the entry's [position] and the player's [playerPosition]. */
    data class BookmarkEvent(
        val programCode: String,
        val episodeCode: String?,
        val position: Long,
        val playerPosition: Long,
        val title: String?,
        val imageUrl: String?,
    )
}

package unnamed

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.ralromex.domain.home.type.BandType
import kotlinx.coroutines.flow.Flow

/*
 * The parts PageRepository (the home bands and the "lasts" widget's source) is built from: the
 * paged band list of a detail key, the home config of the VOD_LASTS band, and the live focus content.
 */

/** What the "lasts" widget shows: the contents of the VOD_LASTS band, as list items. */
typealias HomeConfig = List<ContentVo>

/** A live focus card: the live card a focus content maps to (TvingContent.toMappedModel). */
typealias LiveBroadcast = LiveVo

/** A live focus entry as the API sends it. */
typealias FocusContent = TvingContent

/** The page repository's list selector (LastsWidgetContent builds it with kind 14); it builds the home config. */
class ItemSelector(@JvmField val kind: Int) {
    companion object {
        /** The home config of the band [bandType]: the band's contents as list items. */
        @JvmStatic
        fun buildHomeConfig(bandType: BandType, contents: () -> List<TvingContent>): Result<HomeConfig> =
            runCatching { contents().map { it.toListItem() } }
    }
}

/** The collector PageRepository is built with: the list selector. */
typealias BandListCollector = ItemSelector

/** A paged list of home bands. */
typealias PagedFlow = Flow<PagingData<AdItem2>>

/**
 * The bands of a detail key page by page (PageRepository.observeList): page numbers from 1, [pageSize]
 * bands a page, each page's bands numbered on from the previous pages; an empty page ends the list.
 * The channel id is kept with the source.
 */
class CardConfig2(
    private val api: BandRepository,
    private val detailKey: String,
    private val pageSize: Int,
    @JvmField val channelId: Int,
    @Suppress("UNUSED_PARAMETER") initialKey: Int?,
) : PagingSource<Int, AdItem2>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AdItem2> {
        val page = params.key ?: 1
        return try {
            val bands = api.fetchHomeListV3(detailKey, page, pageSize, (page - 1) * pageSize)
            LoadResult.Page(bands, if (page > 1) page - 1 else null, if (bands.isEmpty()) null else page + 1)
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, AdItem2>): Int? =
        state.anchorPosition?.let { state.closestPageToPosition(it)?.prevKey?.plus(1) }
}

/** Paged flows over a band source (the served Paging Pager), 20 bands a page. */
object PagerFlows {
    @JvmStatic
    fun create(source: () -> PagingSource<Int, AdItem2>): PagedFlow =
        Pager(PagingConfig(pageSize = 20), pagingSourceFactory = source).flow
}

/** The first entry, as a [T]; an empty list or an entry of another type fails. */
inline fun <reified T> List<*>.firstOf(): T = first() as T

/** The live focus band: the on-air live band type. */
val BandType.Companion.LIVE_FOCUS: BandType get() = BandType.LIVE_ONAIR

/** A live focus card's image: as a live band's (its still shot, else its image). */
val ContentMappers.liveFocus: (BandType, TvingContent) -> String get() = ContentMapper.LIVE_MAPPER

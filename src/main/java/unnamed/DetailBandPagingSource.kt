package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState

/**
 * The bands of a detail key page by page (PageRepository.observeList): page numbers from 1, [pageSize]
 * bands a page, each page's bands numbered on from the previous pages; an empty page ends the list.
 * The channel id is kept with the source.
 */
class DetailBandPagingSource(
    private val api: BandRepository,
    private val detailKey: String,
    private val pageSize: Int,
    @JvmField val channelId: Int,
    @Suppress("UNUSED_PARAMETER") initialKey: Int?,
) : PagingSource<Int, HomeBand>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, HomeBand> {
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

    override fun getRefreshKey(state: PagingState<Int, HomeBand>): Int? =
        state.anchorPosition?.let { state.closestPageToPosition(it)?.prevKey?.plus(1) }
}

package usecase

import com.ralromex.core.data.remote.source.HomeRemoteDataSource
import gb.ApiResult
import gb.apiResultFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import net.cj.cjhv.gs.tving.apimodel.provider.CNCodes
import unnamed.Band
import unnamed.HomeBandItem
import unnamed.ItemPage
import unnamed.toAdItem

/** A home's bands page by page (the older home view models' band list), from the home source: Loading, then the page or the failure's message. */
class HomeBandListUseCase @Inject constructor(private val source: HomeRemoteDataSource) {
    /** Page [page] of [size] bands of the home at [path] for the screen [screenCode], its bands numbered on from the pages before. */
    fun getBandList(path: String, screenCode: String, page: Int, size: Int): Flow<ApiResult<ItemPage>> = apiResultFlow {
        source.getHomeListV3(path, screenCode, CNCodes.OS_ANDROID.getCode(), page, size)
            .toDomain((page - 1) * size) { order: Int, band: Band -> band.toAdItem(order)?.let(::HomeBandItem) }
    }
}

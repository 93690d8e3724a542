package unnamed

import com.ralromex.core.domain.home.model.v3.TvingMediaCode
import gb.ApiResult
import gb.apiResultFlow
import kotlinx.coroutines.flow.Flow

/** Deletes a content from the viewer's "continue watching" list (CheckWhiteListUseCase.deleteLastVodContent) through the home remote source. */
class DeleteLastVodContentUseCase(@JvmField val repository: com.ralromex.core.data.remote.source.HomeRemoteDataSource) {
    /** The older home view models' delete of [contentCode]: Loading, then Success or the failure's message. */
    fun delete(contentCode: String): Flow<ApiResult<Unit>> = apiResultFlow {
        repository.deleteVodLastsContent(TvingMediaCode(contentCode))
    }
}

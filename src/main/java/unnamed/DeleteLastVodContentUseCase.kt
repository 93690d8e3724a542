package unnamed

import com.ralromex.core.domain.home.model.v3.TvingMediaCode
import gb.ApiResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Deletes a content from the viewer's "continue watching" list (CheckWhiteListUseCase.deleteLastVodContent) through the home remote source. */
class DeleteLastVodContentUseCase(@JvmField val repository: com.ralromex.core.data.remote.source.HomeRemoteDataSource) {
    /** The older home view models' delete of [contentCode]: Loading, then Success or the failure's message. */
    fun delete(contentCode: String): Flow<ApiResult<Unit>> = flow {
        emit(ApiResult.Loading)
        val result = try {
            repository.deleteVodLastsContent(TvingMediaCode(contentCode))
            ApiResult.Success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiResult.Error(e.message.orEmpty())
        }
        emit(result)
    }
}

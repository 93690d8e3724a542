/*
 * Fetches band data through the api holder and turns it into a MultiModel board with
 * boardMapper.buildBoard, giving each kind of screen its own fixed board id. Every public method
 * returns a Result: mapping or fetch exceptions become failures, while cancellation is rethrown so
 * the calling coroutine still stops. The constructor's kind value decides which private loader
 * getBoardByKind uses, and the class holds no mutable state.
 */
package unnamed

import java.util.concurrent.CancellationException

class BoardLoader(
    private val api: LayoutListenerHolder,
    private val boardMapper: BillingWebBridge,
    private val kind: Int
) {

    suspend fun getBoardByKind(
        primaryId: String
    ): Result<MultiModel> {
        // Only kind 0 loads the all-content board; any other value, negative ones included, loads
        // the live category board with primaryId as its content code.
        return when (kind) {
            0 -> loadAllContent(primaryId)

            else -> loadLiveCategory(primaryId)
        }
    }

    suspend fun getLiveDetailBoard(contentCode: String): Result<Pair<NewLiveDetailMeta, MultiModel>> {
        return try {
            val detail = api.fetchLiveDetail(contentCode)
            // Unlike the other loaders, this one also passes the detail's authGate to the mapper,
            // and the detail is returned with the board so callers get both.
            val board = boardMapper.buildBoard(
                boardId = "live_detail_board",
                sections = detail.bandList,
                authGate = detail.authGate
            )
            Result.success(detail to board)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /* -------------------------------
     * 전체 콘텐츠 band content
     * ------------------------------- */
    private suspend fun loadAllContent(
        baseSectionKey: String
    ): Result<MultiModel> {
        return try {
            val bandContent = api.fetchAllContentBands(baseSectionKey)

            val sections = boardMapper.buildBoard(
                boardId = "all_content_board",
                sections = bandContent.bands
            )
            Result.success(sections)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /* -------------------------------
     * 라이브 카테고리 page content
     * ------------------------------- */
    private suspend fun loadLiveCategory(
        contentCode: String
    ): Result<MultiModel> {
        return try {
            val bandContent = api.fetchLiveCategoryBands(
                contentCode
            )

            val sections = boardMapper.buildBoard(
                boardId = "live_category_board",
                sections = bandContent.bands
            )
            Result.success(sections)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /* -------------------------------
     * 추천 탭 band content
     * ------------------------------- */
    suspend fun getRecommendationBoard(
        gnbId: String,
        menuId: String
    ): Result<MultiModel> {
        return try {
            // Both ids are forwarded unchanged, and only the bands of the response reach the
            // board.
            val band = api.fetchRecommendationBands(gnbId, menuId)

            Result.success(
                boardMapper.buildBoard(
                    boardId = "recommendation_board",
                    sections = band.bands
                )
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}

/*
 * Loads one page of the ranking, of a given size and order, wrapped in a Result.
 */
package unnamed

interface RankingRepository {
    suspend fun getRanking(page: Int, size: Int, order: String): Result<RankingResponse>
}

/*
 * A ranking page: the RankingEntry items the repository returned.
 */
package unnamed

data class RankingResponse(val items: List<RankingEntry>)

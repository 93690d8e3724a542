/*
 * Models what the search screen displayed, nested under a sealed Search branch so handlers can
 * match every impression kind exhaustively.
 */
package searchlog

/** What the search screen showed the user, as logged. */
sealed class SearchImpressionEvent {
    sealed class Search : SearchImpressionEvent() {
        data class AutoCompleteList(
            val items: List<String>,
            val keyword: String,
            val rank: Int
        ) : Search()

        data class DetailImpression(
            val keyword: String,
            val sessionId: String,
            val searchFunnel: String,
            val sectionFlag: Boolean,
            val bandRank: Int?,
            val bandName: String,
            val section: String,
            val lastKey: Int,
            val mediaCodeList: List<String>,
            val index: List<Int>
        ) : Search()

        /**
         * type says which kind of keyword list was shown and content holds its entries.
         */
        data class LandingImpression(
            val type: SearchType,
            val content: List<String>
        ) : Search()
    }
}

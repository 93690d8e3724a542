/*
 * Puts every logged search action under one sealed Search branch, so a when over it can cover
 * autocomplete impressions, funnel steps and result taps exhaustively.
 */
package searchlog

/** The search screen's user actions, as logged. */
sealed class SearchActionEvent {
    sealed class Search : SearchActionEvent() {
        data class AutoCompleteImpression(
            val keyword: String,
            val index: Int,
            val type: SearchType,
            val targetAutocomplete: String
        ) : Search()

        data class FunnelEvent(
            val keyword: String,
            val index: Int,
            val beforeSearchType: SearchType?
        ) : Search()

        /**
         * bandRank is the only field that may be null; the funnel and section travel as plain
         * label strings.
         */
        data class SearchResult(
            val keyword: String,
            val index: Int,
            val sessionId: String,
            val searchFunnel: String,
            val sectionFlag: Boolean,
            val bandRank: Int?,
            val bandName: String,
            val section: String,
            val mediaCode: String
        ) : Search()
    }
}

/*
 * Performs one remote request chosen by caseIndex and returns its result untyped. The source and
 * requestParam are held as Any and cast inside each case, so each index must be paired with the
 * matching source type and parameter, or a ClassCastException is thrown. Index 0 uses a
 * BandRepository with a SortOrder, indices 1 and 2 take a String parameter, and any other index
 * updates the subtitle language.
 */
package unnamed

import com.ralromex.core.account.data.remote.service.SubtitleV2ApiService

class RemoteFetchSuspendLambda(
    private val source: Any,
    private val authorization: String,
    private val contentId: String,
    private val pageNo: String,
    private val requestParam: Any,
    private val caseIndex: Int

) : suspend () -> Any? {

    /**
     * Builds the sorted-contents request, index 0.
     */
    constructor(
        source: BandRepository,
        authorization: String,
        sortOrder: SortOrder,
        contentId: String,
        pageNo: String
    ) : this(source, authorization, contentId, pageNo, sortOrder, 0)


    override suspend fun invoke(): Any? {

        when (caseIndex) {
            0 -> {
                // The sort string comes from the enum position, so reordering the SortOrder
                // constants changes which sort is sent. An ordinal above 2 reports a failure and
                // yields null.
                val sort = when ((requestParam as SortOrder).ordinal) {
                    0 -> "hit"
                    1 -> "update"
                    2 -> "new"
                    else -> {
                        ErrorReporter2.fail();
                        return null
                    }
                }


                return (source as BandRepository)
                    .bandApiService.fetchMoreOrderedContents(
                        authorization,
                        sort,
                        contentId,
                        pageNo,
                    )
            }

            1 -> {
                return (source as BandRepository)
                    .bandApiService.fetchLiveBand(
                        authorization,
                        contentId,
                        pageNo,
                        requestParam as String,
                    )
            }

            2 -> {
                return (source as ApiHolder)
                    .operatorApiService.fetchQnAs(
                        authorization,
                        contentId,
                        pageNo,
                        "CSOD0200",
                        requestParam as String,
                    )
            }
            else -> {
                // contentId, pageNo and the String parameter fill the request in that order.
                return ((source as ShortDramaStateField)
                    .apiService as SubtitleV2ApiService).updateSubtitleLanguage(
                        authorization,
                        SubtitleLanguageRequest(
                            contentId,
                            pageNo,
                            requestParam as String
                        )
                    )
            }


        }

    }
}

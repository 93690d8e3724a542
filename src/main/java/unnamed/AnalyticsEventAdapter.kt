/*
 * Turns UI analytics events from a flow into tracking events and sends them through the view
 * model's effect sender. The type value picks which event family is expected: 0 handles vote
 * shorts events, and any other value handles schedule-more events. Each emit first reads the view
 * model's menuPageInfo, then builds one target event per incoming event. Equality and hashing come
 * from a function reference to the matching view model handler, so two adapters over the same view
 * model and type compare equal.
 */
package unnamed

import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector

/**
 * 투표 쇼츠(type 0) 및 편성표 더보기 analytics 이벤트 수집용
 */
class AnalyticsEventAdapter(
    val viewModel: MenuBoardViewModel,
    val type: Int,
) : FlowCollector<Any?>, FunctionAdapter {
    /**
     * Each incoming value is cast, mapped and sent in turn, and nothing is buffered. If
     * menuPageInfo is null, the event is dropped without being sent.
     */
    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                // The cast throws ClassCastException if a value from the other event family
                // reaches a type-0 adapter.
                val event = value as ContentClickable
                val menuPageInfo = viewModel.menuPageInfo ?: return

                // The when is exhaustive over the event subtypes, so a new subtype must get its
                // own branch here.
                val targetEvent = when (event) {
                    is InfoClickEvent -> InfoClick(menuPageInfo, event.serviceType)
                    is LoginClickEvent -> LoginClick(menuPageInfo, event.serviceType)
                    is VoteEvent -> VoteRequest(menuPageInfo, event.screen, event.serviceType, event.bandRank, event.isVoted)
                    is ResultEvent -> SubmitClickEvent(
                        menuPageInfo,
                        event.screen,
                        event.selectedTeams,
                        event.isVoted,
                        when (event.resultType) {
                            // Each VoteResultType maps to the ResultCode of the same name. Adding
                            // a result type needs a new line here.
                            VoteResultType.SUCCESS -> ResultCode.SUCCESS
                            VoteResultType.NETWORK_ERROR -> ResultCode.NETWORK_ERROR
                            VoteResultType.SERVER_ERROR -> ResultCode.SERVER_ERROR
                            VoteResultType.VOTE_CLOSED -> ResultCode.VOTE_CLOSED
                            VoteResultType.SESSION_EXPIRED -> ResultCode.SESSION_EXPIRED
                        },
                    )
                    is ContentClick -> {
                        // The section items are flattened to a list in the map's value order, and
                        // that position becomes the reported band rank.
                        val bandItems = viewModel.sectionItems.toTreeMap().values.toMutableList()
                        // The band is found by matching a VoteItem whose contextUrl equals the
                        // clicked event's contextUrl.
                        val targetIndex = bandItems.indexOfFirst { item -> item is VoteItem && item.contextUrl == event.contextUrl }
                        // Ranks are 1-based. For example, a match at list index 2 gives index 3
                        // and rankBand 3. With no match the reference is null, so the event falls
                        // back to rank 0 and an empty band name.
                        val voteBandRefInfo = if (targetIndex < 0) null else VoteShortsBandRef(targetIndex + 1, targetIndex + 1, bandItems[targetIndex].displayName())

                        ContentClickEvent(
                            menuPageInfo = menuPageInfo,
                            serviceType = event.serviceType,
                            bandRank = voteBandRefInfo?.index ?: 0,
                            bandRankDisplayed = voteBandRefInfo?.rankBand ?: 0,
                            bandName = voteBandRefInfo?.bandType ?: "",
                            itemRank = event.itemType,
                            contentId = event.contentId,
                            contentTitle = event.contentTitle,
                        )
                    }
                }
                viewModel.effectSender.send(targetEvent)
            }

            else -> {
                val event = value as ScheduleMoreAnalyticsEvent
                val menuPageInfo = viewModel.menuPageInfo ?: return
                // The first banner info may be null. The band fields then fall back to -1 ranks
                // and empty name and code.
                val firstBandInfo = viewModel.findFirstBannerInfo()

                val targetEvent = when (event) {
                    is ScheduleContentClickEvent -> ContentTypeClick(
                        menuPageInfo,
                        true,
                        MenuBoardViewModel.getNameOrContents(event.type),
                        "WEEKLY_SCHEDULE",
                        firstBandInfo?.bandRank ?: -1,
                        firstBandInfo?.bandRankDisplayed ?: -1,
                        firstBandInfo?.bandName ?: "",
                        firstBandInfo?.bandCode ?: "",
                        when (val item = event.item) {
                            is ScheduleContent -> item.category.name
                            is ScheduleReservation -> "NONE"
                        },
                        MenuBoardViewModel.getContentType(event.item),
                        event.index,
                        event.item.getTitle(),
                        MenuBoardViewModel.getDisplayTitle(event.item),
                        event.item.getWebUrl().orEmpty(),
                    )

                    is DateTabClickEvent -> DateTabClick(
                        menuPageInfo,
                        MenuBoardViewModel.getNameOrContents(event.type),
                        firstBandInfo?.bandRank ?: -1,
                        firstBandInfo?.bandRankDisplayed ?: -1,
                        firstBandInfo?.bandName ?: "",
                        firstBandInfo?.bandCode ?: "",
                        event.date,
                    )

                    is ReservationClickEvent -> ReservationClick(
                        menuPageInfo,
                        MenuBoardViewModel.getNameOrContents(event.type),
                        event.item.code,
                        event.item.name,
                    )
                }

                viewModel.effectSender.send(targetEvent)
            }
        }
    }

    /**
     * Two adapters are equal when the other object is also a function-adapted FlowCollector whose
     * delegate equals this one's.
     */
    override fun equals(other: Any?): Boolean =
        other is FlowCollector<*> && other is FunctionAdapter && getFunctionDelegate() == other.functionDelegate

    /**
     * A new reference is built on each call, bound to viewModel and naming the handler that fits
     * this adapter's type.
     */
    override fun getFunctionDelegate(): Function<*> = when (type) {
        0 -> AdaptedFunctionReference(
            2, viewModel, MenuBoardViewModel::class.java, "onVoteShortsAnalyticsEvent",
            "onVoteShortsAnalyticsEvent(Lcom/ralromex/core/ui/component/bbb/state/VoteShortsAnalyticsEvent;)V",
            4,
        )
        else -> AdaptedFunctionReference(
            2, viewModel, MenuBoardViewModel::class.java, "onScheduleMoreAnalyticsEvent",
            "onScheduleMoreAnalyticsEvent(Lcom/ralromex/core/ui/component/bbb/state/ScheduleMoreAnalyticsEvent;)V",
            4,
        )
    }

    /**
     * The hash is taken from the same delegate used by equals, which keeps the two consistent.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}

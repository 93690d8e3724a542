/*
 * Collects analytics state from the repository into a state flow and turns screen intents into
 * tracked analytics events. Construction sends InitIntent through handleIntent, which starts
 * collection; the other intents each build one event tagged with the rolling-banner context and
 * pass it to the tracker.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.ralromex.core.domain.home.model.LabelVo
import com.ralromex.logger.TvingLog
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AnalyticsViewModel(
    private val repository: ValueDelegate,
    private val eventSink: AnalyticsTracker,
) : BaseViewModel() {
    private val stateFlow =
        MutableStateFlow<AnalyticsLogState?>(value = InitialScreenState)

    private val screenState = BannerListType.bannerRolling

    /**
     * Collection starts here, once per instance; another InitIntent would launch a second
     * collector writing to the same flow.
     */
    init {
        handleIntent(
            intent = InitIntent
        )
    }

    fun handleIntent(
        intent: ShareEvent
    ) {
        when (intent) {
            is InitIntent -> {
                // Runs in viewModelScope, so collection stops when the view model is cleared; each
                // emitted value replaces the stored state rather than merging with it.
                viewModelScope.launch(
                    block = {
                        repository.fetchAnalytics().collect(
                            collector = { value ->
                                stateFlow.update(
                                    function = { value }
                                )
                            }
                        )
                    }
                )
            }

            is CloseIntent -> {
                // Reports that the screen was closed, in the rolling-banner context.
                eventSink.track(
                    ScreenClosedEvent(screenState, 8)
                )
            }

            is StateReadyIntent -> {
                val state = intent.state
                val context = ScreenEventContext(
                    context = screenState
                )
                TvingLog.d("AnalyticsUtil", "called with: screenEventContext = $context, state = $state")
                // Only BandItemState produces an event; any other state is logged above and then
                // dropped.
                when (state) {
                    is BandItemState -> {
                        val band = state.band
                        val content = state.content
                        val categoryCode = content.categoryCode
                        val contentCode = content.contentCode
                        val label: LabelVo = content.label
                        // Row and column are turned from zero-based to one-based here, so the
                        // first band cell (0, 0) is sent as (1, 1). The content code fills two
                        // slots, and a null category code is replaced before encoding so encode
                        // always gets a non-null argument.
                        eventSink.track(
                            BandClickEvent(
                                screenState,
                                null,
                                contentCode,
                                content.isFree,
                                band.bandId,
                                band.rowIndex + 1,
                                band.columnIndex + 1,
                                categoryCode,
                                content.contentId,
                                contentCode,
                                band.bandTitle,
                                AnalyticsFormat.encode(categoryCode ?: ""),
                                band.bandTemplate,
                                band.bandCode,
                                null,
                                1.toString(),
                                content.contentTitle,
                                label.isNew,
                                label.isOnly,
                                label.isLive,
                                null
                            )
                        )
                    }
                }
            }

            is SendShareEvent -> {
                // A share reports an item click that carries the shared title.
                val title = intent.title
                eventSink.track(
                    ItemClickEvent(
                        context = screenState,
                        itemTitle = title
                    )
                )
            }
        }
    }
}

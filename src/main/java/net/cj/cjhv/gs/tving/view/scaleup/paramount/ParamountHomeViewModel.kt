/*
 * Turns a page number into the Paramount home screen state, and forwards clicks, impressions and
 * delete results. Each change to the page makes bandFlow fetch that page, 40 bands at a time. Each
 * result is mapped to a Loading, Error or Success state; a Success gets footer bands only when
 * paging reports no next page. Clicks pass through a throttled shared stream that sends analytics
 * as it is collected. Deleting recent VOD content reports its outcome on a separate event stream.
 */
package net.cj.cjhv.gs.tving.view.scaleup.paramount

import unnamed.ClickEvent
import action.DeleteEvent
import analytics.AnalyticsImpressionEventCollector
import unnamed.EventType
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import event.SendEventUseCase
import extension.throttleFirst
import home.HomeType
import unnamed.TrackingEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import load.LoadState
import net.cj.cjhv.gs.tving.view.scaleup.HomeClickEventUseCase
import unnamed.ApiResult
import state.HomeContent
import state.HomeUiState
import tracker.sendEvent
import usecase.DeleteVodLastsContentUseCase
import usecase.HomeBandListUseCase
import usecase.HomeFooterBandListUseCase
import net.cj.cjhv.gs.tving.common.util.DeviceUtil

class ParamountHomeViewModel(
    homeBandListUseCase: HomeBandListUseCase,
    private val homeFooterBandListUseCase: HomeFooterBandListUseCase,
    private val deleteVodLastsContentUseCase: DeleteVodLastsContentUseCase,
    private val analyticsImpressionEventCollector: AnalyticsImpressionEventCollector,
    private val homeClickEventUseCase: HomeClickEventUseCase,
    private val sendEventUseCase: SendEventUseCase
) : ViewModel() {

    /**
     * Holds the last successful response's paging.hasNext. While it is true, footer bands are not
     * fetched.
     */
    var isFirstPage = true

    private val pageState = MutableStateFlow(1)
    val page: StateFlow<Int> = pageState

    /**
     * flatMapLatest cancels an unfinished request when the page changes. Only the newest page's
     * results reach uiState.
     */
    private val bandFlow = page.flatMapLatest { currentPage ->
        homeBandListUseCase.getBands(HomeType.PARAMOUNT, DeviceUtil.getScreenType(), currentPage, 40)
    }

    val uiState: StateFlow<HomeUiState> = bandFlow
        .map { result ->
            when (result) {
                is ApiResult.Loading -> {
                    LoadState.Loading
                }

                is ApiResult.Error -> {
                    LoadState.Error(result.throwable)
                }

                is ApiResult.Success -> {
                    val response = result.data
                    // This value is written inside the mapping, so it changes as a side effect of
                    // collecting uiState.
                    isFirstPage = response.paging.hasNext

                    // Footer bands are appended only when no further page is pending
                    val footers = if (isFirstPage) emptyList() else homeFooterBandListUseCase.getFooterBands()
                    // Footers go after the page's bands. When a next page exists, the list is only
                    // response.bands.
                    val bands = response.bands + footers

                    LoadState.Success(
                        HomeContent(bands = bands)
                    )
                }
            }
        }
        .map { state ->
            HomeUiState(loadState = state)
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = HomeUiState(loadState = LoadState.Idle)
        )

    private val clickEvents = MutableSharedFlow<ClickEvent>()
    /**
     * Analytics and homeClickEventUseCase run only while clickStream has a collector. shareIn
     * starts the chain only on subscription.
     */
    val clickStream: SharedFlow<ClickEvent> = clickEvents.throttleFirst()
        .onEach { event ->
            sendEvent(sendEventUseCase, EventType.CLICK, event)
            homeClickEventUseCase.clickEvent(EventType.CLICK, event)
        }
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(5_000))

    private val footerEvents = MutableSharedFlow<DeleteEvent>()
    val footers: SharedFlow<DeleteEvent> = footerEvents.asSharedFlow()

    fun onClick(event: ClickEvent) {
        viewModelScope.launch {
            // The shared flow has no replay. A click emitted while nothing collects clickStream is
            // dropped.
            clickEvents.emit(event)
        }
    }

    fun loadNext() {
        viewModelScope.launch {
            // The next page is derived from the current value, so from page 3 it emits 4.
            pageState.emit(pageState.value + 1)
        }
    }

    fun loadInit() {
        viewModelScope.launch {
            // StateFlow ignores a value equal to the current one. Calling this while already on
            // page 1 triggers no new fetch.
            pageState.emit(1)
        }
    }

    fun trackImpression(impression: TrackingEvent.Impression) {
        // Nothing is collected while canTrack is null or returns false.
        canTrack?.invoke()?.let {
            if (it) {
                analyticsImpressionEventCollector.collect(impression)
            }
        }
    }

    var canTrack: (() -> Boolean)? = null

    fun deleteVodLastsContent(contentCode: String) {
        viewModelScope.launch {
            // Success and Error each emit one event carrying contentCode. Any other result is
            // ignored.
            deleteVodLastsContentUseCase.delete(contentCode).collectLatest { result ->
                when (result) {
                    is ApiResult.Success -> {
                        footerEvents.emit(DeleteEvent.Success(contentCode))
                    }

                    is ApiResult.Error -> {
                        // The failure message may be null when the error has no throwable or
                        // message.
                        footerEvents.emit(DeleteEvent.Failure(contentCode, result.throwable?.message))
                    }

                    else -> Unit
                }
            }
        }
    }
}

/*
 * Serves the VOD home screen: a page number drives band-list requests, and each result is mapped
 * into a UI state that appends footer bands once no further page is reported. Clicks pass through
 * a filter and are logged and handled. Deletions of VOD lasts content are reported on a separate
 * result stream. Impressions reach analytics only while a caller-supplied visibility check returns
 * true.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vod

import analytics.AnalyticsImpressionEventCollector
import analytics.EventScreen
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import clicklog.ClickEventLogger
import contenttype.HomeContentType
import unnamed.DeviceInfo
import event.SendEventUseCase
import flowutil.ClickFlowFilter
import unnamed.ClickEvent
import homeevent.DeleteResult
import homeusecase.DeleteVodLastsContentUseCase
import homeusecase.HomeBandListUseCase
import homeusecase.HomeFooterBandListUseCase
import impression.Impression
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import loadstate.LoadState
import net.cj.cjhv.gs.tving.view.scaleup.HomeClickEventUseCase
import unnamed.ApiResult
import uistate.HomeBandList
import uistate.HomeUiState

class VodHomeViewModel(
    homeBandListUseCase: HomeBandListUseCase,
    private val homeFooterBandListUseCase: HomeFooterBandListUseCase,
    private val deleteVodLastsContentUseCase: DeleteVodLastsContentUseCase,
    private val analyticsImpressionEventCollector: AnalyticsImpressionEventCollector,

    private val homeClickEventUseCase: HomeClickEventUseCase,
    private val sendEventUseCase: SendEventUseCase,
) : ViewModel() {

    // While set, the footer bands are not appended to the loaded band list.
    var isInitial = true

    /**
     * As a StateFlow this drops an emission equal to the current value, so setting 1 while already
     * on page 1 starts no new request.
     */
    private val page = MutableStateFlow(1)

    val pageFlow: StateFlow<Int> = page
    /**
     * Changing the page cancels any request still running for the previous page; each request uses
     * the VOD content type, the current screen type, the page and 40.
     */
    private val bandListFlow = page.flatMapLatest {
        homeBandListUseCase.getHomeBandList(HomeContentType.VOD, DeviceInfo.getScreenType(), it, 40)
    }
    val uiState = bandListFlow
        .map {
            val state = when (it) {
                is ApiResult.Loading -> LoadState.Loading
                is ApiResult.Success -> {
                    // Footer bands are added only when the response reports no next page; for
                    // example hasNext false yields the loaded bands followed by the footer bands.
                    isInitial = it.data.meta.hasNext
                    val list = it.data.bands + if (isInitial) emptyList() else homeFooterBandListUseCase.getFooterBands()
                    LoadState.Success(HomeBandList(list))
                }
                is ApiResult.Error -> LoadState.Error(it.throwable)
            }
            HomeUiState(state)
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), HomeUiState(LoadState.Idle))

    private val clickEvents = MutableSharedFlow<ClickEvent>()

    /**
     * The shared flow has no replay, so a click emitted while nothing collects clickStream is
     * lost.
     */
    fun onClick(event: ClickEvent) {
        viewModelScope.launch {
            clickEvents.emit(event)
        }
    }

    private var visibilityCheck: (() -> Boolean)? = null

    /**
     * With no check set, no impression is collected.
     */
    fun trackImpression(impression: Impression.Item) {
        if (visibilityCheck?.invoke() == true) {
            analyticsImpressionEventCollector.collect(impression)
        }
    }

    fun setVisibilityCheck(check: (() -> Boolean)?) {
        visibilityCheck = check
    }

    /**
     * Logging and handling run only while this stream has a subscriber.
     */
    val clickStream =
            ClickFlowFilter.filter(clickEvents)
                    .onEach {
                        ClickEventLogger.logClick(sendEventUseCase, EventScreen.VOD, it)
                        homeClickEventUseCase.handle(EventScreen.VOD, it)
                    }
                    .shareIn(viewModelScope, SharingStarted.WhileSubscribed(5_000))

    private val deleteRequests = MutableSharedFlow<DeleteResult>()

    fun deleteVodLastsContent(contentCode: String) {
        viewModelScope.launch {
            // Loading is ignored; success or error each emit one result tagged with the content
            // code, and the error message may be null.
            deleteVodLastsContentUseCase.deleteVodLastsContent(contentCode)
                    .collect { result ->
                        when (result) {
                            is ApiResult.Loading -> Unit
                            is ApiResult.Success -> {
                                deleteRequests.emit(DeleteResult.Success(contentCode))
                            }
                            is ApiResult.Error -> {
                                deleteRequests.emit(DeleteResult.Failure(contentCode, result.throwable?.message))
                            }
                        }
                    }
        }
    }

    val deleteResultStream = deleteRequests.asSharedFlow()

    fun loadInit() {
        viewModelScope.launch {
            page.emit(1)
        }
    }

    fun loadNext() {
        viewModelScope.launch {
            // Reads the page when the coroutine runs, then the new value starts the next fetch.
            page.emit(page.value + 1)
        }
    }
}

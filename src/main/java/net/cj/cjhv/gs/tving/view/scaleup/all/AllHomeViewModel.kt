/*
 * Drives the all-home screen, where a page number and a screen-type code feed a band-list request
 * whose loading, success or error results become the band state exposed through state. Nested
 * flatMapLatest means a new page or screen type drops any request in flight and starts a fresh
 * one. Clicks pass through a shared flow that forwards each event to two senders, and deletions of
 * last-watched content report their outcome through deleteEventFlow. Impressions reach the
 * analytics collector only while the installed visibility check returns true.
 */
package net.cj.cjhv.gs.tving.view.scaleup.all

import analytics.AnalyticsImpressionEventCollector
import analytics.AnalyticsPage
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import flowutil.asClickFlow
import homeui.BandState
import unnamed.ClickEvent
import homeui.DeleteEvent
import unnamed.ImpressionEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.cj.cjhv.gs.tving.view.scaleup.HomeClickEventUseCase
import eventsender.SendEvent
import gb.ApiResult
import net.cj.cjhv.gs.tving.apimodel.provider.CNCodes
import uistate.AllHomeUiState
import unnamed.DeleteLastVodContentUseCase
import unnamed.ItemPage
import usecase.HomeBandListUseCase
import usecase.HomeFooterBandListUseCase

class AllHomeViewModel(
    homeBandListUseCase: HomeBandListUseCase,
    private val homeFooterBandListUseCase: HomeFooterBandListUseCase,
    private val deleteVodLastsContentUseCase: DeleteLastVodContentUseCase,
    private val analyticsImpressionEventCollector: AnalyticsImpressionEventCollector,
    private val homeClickEventUseCase: HomeClickEventUseCase,
    private val sendEventUseCase: SendEvent,
) : ViewModel() {
    /**
     * A null check, or one returning false, suppresses every impression.
     */
    private var visibilityCheck: (() -> Boolean)? = null
    private var reloading: Boolean = false
    private var bandListJob: Job? = null
    /**
     * Holds the latest successful page's hasNext value and stays true until a first success
     * arrives.
     */
    var isFirstLoad = true
    /**
     * A StateFlow ignores an emit equal to its current value, so loadInit while already on page 1
     * starts no new request.
     */
    private val pageNumberFlow = MutableStateFlow(1)
    val pageNumber: StateFlow<Int> = pageNumberFlow
    private val screenTypeFlow = MutableStateFlow(CNCodes.SCREEN_MOBILE.getCode())
    /**
     * For example, page 3 with code X requests HOME_MAIN_PATH, X, 3 and 40; changing the code
     * later re-requests page 3 only.
     */
    private var bandListFlow: Flow<ApiResult<ItemPage>> = pageNumber.flatMapLatest { pageNumber ->
        screenTypeFlow.flatMapLatest { code ->
            homeBandListUseCase.getBandList(HOME_MAIN_PATH, code, pageNumber, MOBILE_PAGE_SIZE)
        }
    }
    private val uiStateFlow = MutableStateFlow(AllHomeUiState(BandState.Initial))
    val state: StateFlow<AllHomeUiState> = uiStateFlow.asStateFlow()
    private val clickEventChannel = MutableSharedFlow<ClickEvent>()
    /**
     * shareIn runs the upstream, and so both sends, once per event however many collectors there
     * are, and keeps it active for 5 seconds after the last one leaves; with no active upstream,
     * clickEventChannel has no subscriber and emitted clicks are dropped.
     */
    val clickEventFlow: SharedFlow<ClickEvent> =
        clickEventChannel.asClickFlow().onEach {
            sendEventUseCase.send(it)
            homeClickEventUseCase.send(AnalyticsPage.ALL_HOME, it)
        }
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed(5000))
    private val screenLoadingFlow = MutableStateFlow(false)

    private val bandLoading: StateFlow<Boolean> = screenLoadingFlow.asStateFlow()

    private val deleteEventChannel = MutableSharedFlow<DeleteEvent>()
    val deleteEventFlow: SharedFlow<DeleteEvent> = deleteEventChannel.asSharedFlow()

    init {
        observeBandList()
    }

    private fun observeBandList() {
        bandListJob?.cancel()
        bandListJob = viewModelScope.launch {
            // collectLatest lets a newer result replace one that is still being written into
            // state.
            bandListFlow.map { value ->
                val uiState = when (value) {
                    is ApiResult.Loading -> BandState.Loading
                    is ApiResult.Success -> {
                        // Each success replaces the band list with that page's items, so a last
                        // page with five items shows those five plus the footer bands, while a
                        // page with more to follow shows its items alone.
                        isFirstLoad = value.data.paging.hasNext
                        // Footer bands are appended only once no further page follows.
                        BandState.Success(
                            value.data.items + if (isFirstLoad) emptyList() else homeFooterBandListUseCase.getFooterBands()
                        )
                    }
                    is ApiResult.Error -> BandState.Error(value.message)
                }
                AllHomeUiState(uiState)
            }.collectLatest { uiState ->
                uiStateFlow.update { it.copy(bandState = uiState.bandState) }
            }
        }
    }

    fun loadInit() {
        viewModelScope.launch {
            pageNumberFlow.emit(1)
        }
    }

    fun loadNext() {
        viewModelScope.launch {
            // From page 2 this emits 3, and flatMapLatest cancels any page 2 request still
            // running.
            pageNumberFlow.emit(pageNumberFlow.value + 1)
        }
    }

    fun onClick(event: ClickEvent) {
        viewModelScope.launch {
            clickEventChannel.emit(event)
        }
    }

    fun reloadBands() {
        viewModelScope.launch {
            reloading = true
            // Restarting the collector re-subscribes to both StateFlows, which replay their
            // current values, so the current page is requested again after this two-second wait.
            delay(2000L)

            // Cancels the earlier collector and starts a new one on the same bandListFlow,
            // so only one collector writes into uiStateFlow.
            observeBandList()
            reloading = false
        }
    }

    fun trackImpression(impression: ImpressionEvent) {
        if (visibilityCheck?.invoke() == true) {
            analyticsImpressionEventCollector.collectImpression(impression)
        }
    }

    fun setScreenType(code: String) {
        viewModelScope.launch {
            screenTypeFlow.emit(code)
        }
    }

    fun setVisibilityCheck(check: (() -> Boolean)?) {
        visibilityCheck = check
    }

    fun deleteVodLastsContent(contentCode: String) {
        viewModelScope.launch {
            // Loading and any other result emit nothing, and an emit with no collector on
            // deleteEventFlow is dropped.
            deleteVodLastsContentUseCase.delete(contentCode).collectLatest {
                when (it) {
                    is ApiResult.Success -> {
                        deleteEventChannel.emit(DeleteEvent.Success(contentCode))
                    }
                    is ApiResult.Error -> {
                        // The message is empty when the failure carried none.
                        deleteEventChannel.emit(DeleteEvent.Failure(contentCode, it.message))
                    }
                    else -> Unit
                }
            }
        }
    }

    companion object {
        /**
         * Every band-list request asks for 40 items per page.
         */
        private const val MOBILE_PAGE_SIZE = 40

        /** The API path of the main home's bands (PageRepository reads the same). */
        private const val HOME_MAIN_PATH = "/bff/app/v3/home/main"
    }
}

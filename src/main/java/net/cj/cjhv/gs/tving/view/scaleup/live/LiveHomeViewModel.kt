/*
 * Drives the live home screen by turning a page number into requests for live bands and mapping
 * each result to a loading, content or error state on uiStateFlow. loadInit and loadNext change
 * the page, which restarts the request, while the collector started in init (and again by
 * reloadBands) publishes every result. Clicks pass through a shared flow that records an analytics
 * event for each one. Impressions are forwarded only when the view's checker allows, and deletions
 * report their outcome on deleteResults.
 */
package net.cj.cjhv.gs.tving.view.scaleup.live

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import unnamed.Resource
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType
import de.AnalyticsImpressionEventCollector
import unnamed.EventType
import unnamed.ClickEvent
import ep.DeleteResult
import fe.Impression
import he.SendEventUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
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
import nm.ScreenTypeProvider
import re.DeleteVodLastsContentUseCase
import re.HomeBandListUseCase
import re.HomeFooterBandListUseCase
import unnamed.BandList
import dq.UiState
import unnamed.UiStateValue
import xr.trackEvent
import zn.asClickFlow

class LiveHomeViewModel(
    homeBandListUseCase: HomeBandListUseCase,
    private val homeFooterBandListUseCase: HomeFooterBandListUseCase,
    private val deleteVodLastsContentUseCase: DeleteVodLastsContentUseCase,
    private val analyticsImpressionEventCollector: AnalyticsImpressionEventCollector,
    private val homeClickEventUseCase: HomeClickEventUseCase,
    private val sendEventUseCase: SendEventUseCase,
) : ViewModel() {
    companion object

    /**
     * Supplied by the view; while null, trackImpression records nothing.
     */
    private var impressionChecker: (() -> Boolean)? = null
    private val mutablePageNumber = MutableStateFlow(1)
    val pageNumber: StateFlow<Int> = mutablePageNumber

    var isInitialLoad: Boolean = true

    fun setImpressionChecker(impressionChecker: (() -> Boolean)?) {
        this.impressionChecker = impressionChecker
    }

    /**
     * flatMapLatest cancels the request for the old page as soon as the page number changes, so
     * only the newest page's results arrive; each request asks for 40 items.
     */
    private val bandListFlow = pageNumber.flatMapLatest { pageNumber ->
        homeBandListUseCase.getBandList(ContentType.LIVE, ScreenTypeProvider.getScreenType(), pageNumber, 40)
    }
    /**
     * Stays Idle until the band flow emits its first value.
     */
    private val mutableUiState = MutableStateFlow(UiState(uiState = UiStateValue.Idle))
    val uiStateFlow = mutableUiState.asStateFlow()

    private fun getUiState() {
        viewModelScope.launch {
            bandListFlow.map {
                val uiState = when (it) {
                    is Resource.Loading -> UiStateValue.Loading
                    is Resource.Success -> {
                        // Takes the page's isLast flag, so a page marked last also gets the footer
                        // bands.
                        isInitialLoad = it.data.pageInfo.isLast
                        // Footer bands are only appended while isInitialLoad is true
                        val footerList = if (isInitialLoad) homeFooterBandListUseCase.getFooterBandList() else listOf()
                        val items = it.data.items + footerList
                        UiStateValue.Content(
                            BandList(items)
                        )
                    }

                    is Resource.Error -> UiStateValue.Error(it.error)
                }
                // The collector copies only the uiState field, so any other fields of the current
                // UiState are kept.
                UiState(
                    uiState = uiState
                )
            }.collectLatest { uiState ->
                mutableUiState.update { currentUiState ->
                    currentUiState.copy(uiState = uiState.uiState)
                }
            }
        }
    }

    fun loadInit() {
        viewModelScope.launch {
            // StateFlow skips values equal to the current one, so emitting 1 while already on page
            // 1 starts no new request.
            mutablePageNumber.emit(1)
        }
    }

    fun loadNext() {
        viewModelScope.launch {
            // Reads the current page and emits the next one, e.g. 3 becomes 4, which triggers a
            // request for page 4.
            mutablePageNumber.emit(mutablePageNumber.value + 1)
        }
    }

    private val clickChannel = MutableSharedFlow<ClickEvent>()
    /**
     * Tracking runs only while something collects clickEvents, and sharing stops 5 seconds after
     * the last subscriber leaves.
     */
    val clickEvents = clickChannel.asClickFlow().onEach {
        sendEventUseCase.trackEvent(EventType.CLICK, it)
    }.shareIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000)
    )


    fun onClick(clickEvent: ClickEvent) {
        viewModelScope.launch {
            // With no replay buffer, a click emitted while nothing is collecting is not delivered.
            clickChannel.emit(clickEvent)
        }
    }

    fun reloadBands() {
        viewModelScope.launch {
            // Waits two seconds, then starts collecting the band flow.
            delay(2000)
            getUiState()
        }
    }

    fun trackImpression(impressionEvent: Impression.ImpressionEvent) {
        // The event is collected only when a checker is set and it returns true.
        if (impressionChecker?.invoke() == true) {
            analyticsImpressionEventCollector.collect(impressionEvent)
        }
    }

    private val deleteChannel = MutableSharedFlow<DeleteResult>()
    val deleteResults = deleteChannel.asSharedFlow()

    /**
     * Must come after bandListFlow and mutableUiState, because Kotlin initialises properties in
     * declaration order and getUiState reads both.
     */
    init {
        getUiState()
    }

    fun deleteVodLastsContent(contentCode: String) {
        viewModelScope.launch {
            // Loading results are ignored, so only success or failure is reported, keyed by the
            // same content code.
            deleteVodLastsContentUseCase.delete(contentCode).collectLatest { result ->
                when (result) {
                    is Resource.Success -> {
                        deleteChannel.emit(DeleteResult.Success(contentCode))
                    }

                    is Resource.Error -> {
                        // The message may be null when the error carries none.
                        deleteChannel.emit(DeleteResult.Failure(contentCode, result.error?.message))
                    }

                    else -> Unit
                }
            }
        }
    }
}

/*
 * Decides whether the play button for a downloaded copy of the current media should show. Setting
 * mediaCode starts a repository lookup, and the init block listens for downloader state changes.
 * Both feed updatePlayReadyState, which ignores results for any other media code. The resulting
 * ready flag is combined with a purchase-button flag set by the caller, and the button flow is
 * true only when both hold.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vod

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lantalia.media.download.Downloader

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import unnamed.DownloadEvent
import unnamed.DownloadState

import unnamed.DownloadRepository

class VodPlayerFragmentViewModel constructor(
    val downloader: Downloader,
    val downloadRepository: DownloadRepository,
) : ViewModel() {

    // Follows download events and refreshes the play-ready state of the current media
    init {
        viewModelScope.launch {
            downloader.downloadEvents()
                .collectLatest { event ->
                    if (event is DownloadEvent.StateChanged) {
                        updatePlayReadyState(event.downloadState, event.mediaCode, event.isPlayReady)
                    }
                }
        }
    }

    /**
     * The initializer writes the backing field without running the setter, so no lookup starts
     * until a later assignment.
     */
    var mediaCode: String? = ""
        set(value) {
            field = value
            initDownloadPlayReady()
        }

    private val purchaseButtonNotVisibleState = MutableStateFlow<Boolean>(false)

    private val purchaseButtonNotVisibleStateFlow = purchaseButtonNotVisibleState
        .asStateFlow()

    private val downloadPlayReadyState = MutableStateFlow<Boolean>(false)
    private val downloadPlayReadyStateFlow = downloadPlayReadyState
        .asStateFlow()

    private var downloadPlayReadyJob: Job? = null

    /**
     * WhileSubscribed(5_000) keeps the combine running for five seconds after the last collector
     * leaves, and the flow reads false until a value arrives.
     */
    val isDownloadPlayButtonShowStateFlow =
        combine(
            downloadPlayReadyStateFlow,
            purchaseButtonNotVisibleStateFlow,
        ) { isPlayReady, notPurchase ->
            isPlayReady && notPurchase
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

    private fun initDownloadPlayReady() {
        if (mediaCode != null) {
            // Cancelling the earlier lookup keeps a slow result for a previous code from landing
            // after the newer one.
            downloadPlayReadyJob?.cancel()
            downloadPlayReadyJob = viewModelScope.launch {
                downloadRepository.findDownloadInfo(mediaCode ?: "").let {
                    updatePlayReadyState(it.downloadState, it.mediaCode, it.isPlayReady)
                }
            }
        }
    }

    fun updatePlayReadyState(
        downloadState: DownloadState,
        mediaCode: String,
        isPlayReady: Boolean
    ) {
        if (this.mediaCode == mediaCode) {
            // NotReady takes priority over the flag, so NotReady with isPlayReady true still gives
            // false.
            when {
                downloadState is DownloadState.NotReady -> setIsDownloadPlayReadyStateFlow(false)
                isPlayReady -> setIsDownloadPlayReadyStateFlow(true)
                else -> setIsDownloadPlayReadyStateFlow(false)
            }
        }
    }


    fun setIsDownloadPlayReadyStateFlow(isPlayReady: Boolean) {
        viewModelScope.launch {
            // Emitting to a MutableStateFlow does not suspend, so the value is set as soon as this
            // coroutine runs.
            downloadPlayReadyState.emit(isPlayReady)
        }
    }

    fun setIsPurchaseButtonNotVisibleStateFlow(isPurchaseButtonNotVisible: Boolean) {
        viewModelScope.launch {
            purchaseButtonNotVisibleState.emit(isPurchaseButtonNotVisible)
        }
    }
}

/*
 * Decides whether a play button for downloaded media is shown by combining two boolean flows:
 * whether the current media's download is play-ready and whether the purchase button is hidden.
 * Play readiness comes from two sources: a repository lookup each time mediaCode is assigned, and
 * downloader StateChanged events collected for the view model's lifetime. Both sources go through
 * onDownloadStateChanged, which drops updates for any other media code.
 */
package net.cj.cjhv.gs.tving.view.scaleup.movie

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import com.lantalia.media.download.Downloader
import unnamed.DownloadEvent
import unnamed.DownloadState
import unnamed.DownloadRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * 다운로드 재생 준비 상태와 결제하기 버튼 비노출 상태를 합쳐 바로 플레이 버튼 노출 여부를 관리한다.
 */
class MoviePlayerFragmentViewModel(
    val downloader: Downloader,
    val downloadRepository: DownloadRepository,
) : ViewModel() {

    /**
     * Holds the running repository lookup so that a new mediaCode assignment cancels a lookup
     * still pending for the previous code.
     */
    private var playReadyJob: Job? = null

    init {
        viewModelScope.launch {
            downloader.events().collect {
                when (it) {
                    is DownloadEvent.StateChanged -> {
                        onDownloadStateChanged(it.state, it.mediaCode, it.playReady)
                    }

                    else -> {
                        //Note: 다른 이벤트는 무시한다
                    }
                }
            }
        }
    }

    /**
     * Every assignment, even of the same value, starts a lookup; assigning null skips it and
     * leaves the ready flag unchanged.
     */
    var mediaCode: String? = ""
        set(value) {
            field = value
            loadDownloadPlayReady()
        }

    private val mutablePurchaseNotVisibleState = MutableStateFlow(false)
    private val purchaseNotVisibleState = mutablePurchaseNotVisibleState.asStateFlow()

    private val mutableDownloadPlayReadyState = MutableStateFlow(false)
    private val downloadPlayReadyState = mutableDownloadPlayReadyState.asStateFlow()

    /**
     * True only when both inputs are true; for example, ready while the purchase button is still
     * visible gives false. Starts false and stops collecting 5 seconds after the last subscriber
     * leaves.
     */
    val downloadPlayButtonShowState = combine(
        downloadPlayReadyState,
        purchaseNotVisibleState
    ) { downloadPlayReady, purchaseNotVisible ->
        return@combine downloadPlayReady && purchaseNotVisible
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    private fun loadDownloadPlayReady() {
        if (mediaCode != null) {
            playReadyJob?.cancel()
            playReadyJob = viewModelScope.launch {
                val item = downloadRepository.getMediaDownloadInfo(mediaCode ?: "")

                onDownloadStateChanged(item.downloadState, item.mediaCode, item.playReady)
            }
        }
    }

    private fun setDownloadPlayReady(downloadPlayReady: Boolean) {
        viewModelScope.launch {
            mutableDownloadPlayReadyState.emit(downloadPlayReady)
        }
    }


    fun onDownloadStateChanged(downloadState: DownloadState, mediaCode: String, playReady: Boolean) {
        if (this.mediaCode == mediaCode) {
            // A Completed state or a false playReady clears the flag; any other state with
            // playReady true sets it.
            if (downloadState is DownloadState.Completed || !playReady) {
                setDownloadPlayReady(false)
            } else {
                setDownloadPlayReady(true)
            }
        }
    }

    /**
     * The emit runs in a launched coroutine, so the combined state updates after this call
     * returns.
     */
    fun setPurchaseButtonNotVisible(purchaseNotVisible: Boolean) {
        viewModelScope.launch {
            mutablePurchaseNotVisibleState.emit(purchaseNotVisible)
        }
    }
}

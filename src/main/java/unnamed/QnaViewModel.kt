/*
 * Loads one inquiry, identified by the qna_seq saved-state argument, as soon as the view model is
 * created. The result is exposed as a state flow that starts at loading and moves to success or
 * error. When the argument is missing, the repository is skipped. Instead, a one-time event is
 * sent through a buffered channel, and collectors read that channel as a flow.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralromex.logger.TvingLog
import com.ralromex.logger.getStringPrintStackTrace
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 1:1 문의 화면 ViewModel
 *
 * 특징
 * - SavedStateHandle 의 qna_seq 로 문의를 불러옴
 * - Channel + flow 로 one-time 이벤트 분리
 */
class QnaViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: QnaRepository,
) : BaseViewModel() {

    // --- UI 상태 / 이벤트 ------------------------------------------------

    private val _state = MutableStateFlow<QnaUiState>(QnaUiStateLoading)
    val state: StateFlow<QnaUiState>
        get() = _state

    /**
     * BUFFERED lets trySend from init succeed before any collector is attached, so the event waits
     * in the buffer.
     */
    private val _event = Channel<QnaInvalidSeqEvent>(Channel.BUFFERED)
    val event: Flow<QnaInvalidSeqEvent> =
        _event.receiveAsFlow()

    // --- Arguments -------------------------------------------------------

    /** qna_seq 인자, 없으면 빈 문자열 */
    private val qnaSeq: String = savedStateHandle["qna_seq"] ?: ""

    init {
        viewModelScope.launch { loadQna() }
    }

    // --- Data load -------------------------------------------------------

    private suspend fun loadQna() {
        // Both a missing argument and an explicitly empty one land here. In that case the state
        // stays at loading.
        if (qnaSeq.isEmpty()) {
            _event.trySend(QnaInvalidSeqEvent)
            return
        }
        repository.getQna(qnaSeq)
            .onSuccess { qna ->
                _state.update { QnaUiStateSuccess(qna) }
            }
            .onFailure { e ->
                TvingLog.e(e.getStringPrintStackTrace())
                // The failure is logged first, and then the state becomes the error state without
                // the exception.
                _state.update { QnaUiStateError }
            }
    }
}

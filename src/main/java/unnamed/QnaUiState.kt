package unnamed

/** What the 1:1 inquiry screen shows: loading, the loaded inquiry, or an error. */
sealed interface QnaUiState

data object QnaUiStateLoading : QnaUiState

data class QnaUiStateSuccess(val qna: Any?) : QnaUiState

data object QnaUiStateError : QnaUiState

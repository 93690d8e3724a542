package unnamed

/** The notice list's load state: loading, a loaded page of notices, or a failed load. */
sealed interface ListLoadState {
    data object Loading : ListLoadState

    /** One page of notices, as the operator API gave it; a full page means more may follow. */
    data class Success(val notices: List<NoticeItem>) : ListLoadState

    data class Error(val throwable: Throwable) : ListLoadState
}

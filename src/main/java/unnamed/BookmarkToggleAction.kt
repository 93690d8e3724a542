package unnamed

import com.ralromex.logger.TvingLog
import kotlinx.coroutines.flow.update

/**
 * Registers (switchId == 0) or removes bookmarks. The UI state is updated before the request
 * and restored when the request fails.
 */
class BookmarkToggleAction(
    private val switchId: Int,
    private val viewModel: LiveMenuViewModel,
    private val bookmarkIds: List<*>
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form the view model launches: view model, ids, the continuation slot, then switchId. */
    constructor(viewModel: LiveMenuViewModel, bookmarkIds: List<*>, continuation: Any?, switchId: Int) :
        this(switchId, viewModel, bookmarkIds)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        val isRegister = switchId == 0
        val uiState = viewModel.uiState
        // The state changes before the request, so the UI shows the result at once, and the
        // failure branch undoes the change.
        uiState.update { current ->
            current.copy(
                bookmarkIds = if (isRegister) {
                    current.bookmarkIds + bookmarkIds.toSet()
                } else {
                    current.bookmarkIds - bookmarkIds.toSet()
                }
            )
        }
        val result = if (isRegister) {
            viewModel.registerBookmarks.execute(bookmarkIds.filterIsInstance<String>())
        } else {
            viewModel.removeBookmarks.execute(bookmarkIds.filterIsInstance<String>())
        }

        result.onSuccess {
            if (isRegister) {
                viewModel.emitEffect(BookmarkEvent(BookmarkAddedResult))
            } else {
                viewModel.emitEffect(BookmarkEvent(BookmarkRemoveSuccess.INSTANCE))
            }
            // This runs only after a successful request, after the result effect is emitted and
            // before the store event is published.
            viewModel.refreshAutoCategory()
            if (isRegister) {
                AppEventBus.events.emit(BookmarkRegisteredEvent(bookmarkIds.filterIsInstance<String>()))
                TvingLog.d("Bookmark", "Successfully registered: $bookmarkIds")
            } else {
                AppEventBus.events.emit(BookmarkRemovedEvent(bookmarkIds.filterIsInstance<String>()))
                TvingLog.d("Bookmark", "Successfully removed: $bookmarkIds")
            }
        }.onFailure { error ->
            if (error is ApiError) {
                // An empty title (the server's message) falls back to the message (its detail), and when both are null or
                // empty no server message is emitted.
                val message = error.title?.takeIf { it.isNotEmpty() }
                    ?: error.message?.takeIf { it.isNotEmpty() }
                if (message != null) {
                    viewModel.emitEffect(BookmarkEvent(ServerMessage(message)))
                }
            }
            // This reverses the earlier change, removing ids added for a register and restoring
            // ids removed for a remove.
            uiState.update { current ->
                current.copy(
                    bookmarkIds = if (isRegister) {
                        current.bookmarkIds - bookmarkIds.toSet()
                    } else {
                        current.bookmarkIds + bookmarkIds.toSet()
                    }
                )
            }
            TvingLog.e("Bookmark", "Failed to ${if (isRegister) "register" else "remove"}: $error")
        }
    }
}

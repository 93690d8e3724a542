package unnamed

import com.ralromex.logger.TvingLog

internal class ToggleBookmarkSuspendLambda(
    private val viewModel: VideoViewModel,
    private val id: String,
    private val isRegister: Boolean,
    private val flag: Boolean
) {
    /**
     * Runs exactly one request per call: the add source when registering, the remove source
     * otherwise, each for the single id.
     */
    suspend operator fun invoke() {
        if (isRegister) {
            val result = viewModel.navigationRepository.execute(listOf(id))
            if (result.isSuccess) {
                viewModel.launchAction(BookmarkAddedResult)
                TvingLog.d("toggleBookmark registerBookmark success: $id")
                AppEventBus.events.emit(BookmarkRegisteredEvent(listOf(id)))
            }
            // Runs after the success branch, so a result is either announced as added or reported
            // as a failure, never both.
            result.exceptionOrNull()?.let(::reportFailure)
            return
        }

        val result = viewModel.sessionRepository.execute(listOf(id))
        if (result.isSuccess) {
            viewModel.launchAction(BookmarkRemovedResult)
            TvingLog.d("toggleBookmark removeBookmark success: $id")
            AppEventBus.events.emit(BookmarkRemovedEvent(listOf(id)))
        }
        result.exceptionOrNull()?.let(::reportFailure)
    }

    private fun reportFailure(e: Throwable?) {
        e ?: return

        // Restores the item's selection to the passed flag so the view matches the unchanged
        // server state.
        viewModel.updateItemSelected(id, flag)
        // Prefers a non-empty title (the server's message), then a non-empty message (its detail); non-API errors or empty texts
        // show no server message.
        val message = (e as? ApiError)?.let {
            it.title?.takeIf { text -> text.isNotEmpty() }
                ?: it.message?.takeIf { text -> text.isNotEmpty() }
        }

        message?.let {
            viewModel.launchAction(ServerMessage(it))
        }
    }

    suspend fun updateSettings(settings: SettingsRepository, function: (Any?) -> Unit) {
        // Restricted only when registering while not both logged in and adult; removal is never
        // restricted.
        val isRestricted = !(settings.isLoggedIn() && settings.isAdult()) && isRegister
        settings.update(flag, FlowCollectSuspendLambda(null, settings, function, isRestricted, flag))
    }
}

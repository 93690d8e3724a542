package unnamed

import com.ralromex.core.domain.intro.model.provision.Provisioning
import com.ralromex.logger.TvingLog
import kotlin.coroutines.Continuation

/**
 * LiveMenuViewModel's menu load step (kind 0, onEach of its menu source): a failed load is logged
 * with the error the analytics bridge maps it to.
 */
class SegmentConsumer(
    completion: Continuation<*>?,
    private val tracker: BillingWebBridge,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        val error = (value as? Result<*>)?.exceptionOrNull() ?: return
        TvingLog.e("live menu load failed: ${tracker.mapError(error) ?: error}")
    }
}

/** LiveMenuViewModel's selected item (kind 5, onEach of its distinct selection): logged as it changes. */
class SelectedItemLogger(
    completion: Continuation<*>?,
    private val viewModel: LiveMenuViewModel,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        TvingLog.d("live menu selection: $value")
    }
}

/**
 * LiveMenuViewModel's screen state (kind 4, the combine of its menu source, its ui state and its
 * selection): loading until the menu has loaded, the menu's error, or the loaded screen with the
 * live top menus.
 */
class ZipFunction(
    private val kind: Int,
    completion: Continuation<*>?,
) : suspend (Any?, Any?, Any?) -> Any? {
    override suspend fun invoke(menu: Any?, uiState: Any?, selected: Any?): Any? {
        val result = menu as? Result<*> ?: return InitialLiveScreenState
        val error = result.exceptionOrNull()
        if (error != null) return ErrorState(error)
        val provisioning = result.getOrNull() as? Provisioning ?: return InitialLiveScreenState
        val ui = uiState as? BandUiState ?: BandUiState.DEFAULT
        return SuccessState(
            BookmarkUiState(authGate = ui.authGate, selectedIndex = ui.selectedIndex),
            provisioning.liveTopMenu,
        )
    }
}

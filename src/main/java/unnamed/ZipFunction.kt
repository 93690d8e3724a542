package unnamed

import com.ralromex.core.domain.intro.model.provision.Provisioning
import kotlin.coroutines.Continuation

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

// The collaborators of the main screen's MainViewModel, with the members that it calls.
package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/** The menus of the main screen (the view model and the home intro hold it). */
interface MenuRepository

/** A menu configuration (the bottom menu's is BottomMenuConfig). */
open class MenuConfig

/** A use case the main view model holds for its tooltip and login requests. */
interface ActionUseCase

/** The login source the main view model holds. */
interface LoginSource

/** The content and pipeline use cases the main view model holds. */
interface ContentUseCase

interface PipelineUseCase

/** Loads the tooltip that a bottom menu shows: its menu id and the token (the id) of the tooltip. */
interface TooltipInfoUseCase {
    suspend fun fetchTooltipInfo(): Result<MenuTooltip>
}

data class MenuTooltip(val menuId: String, val token: String)

/** The main view model's message channel: the app's sign-in state (the DI passes the AuthStateManager). */
typealias MessageRepository = AuthStateManager

/** Its implementation, whose state ([SignInStateRefresher.messageState]) and events the view model exposes. */
internal typealias MessageRepositoryImpl = SignInStateRefresher

/** The user-message query: its text and whether the list must be loaded again. */
data class QueryState(val query: String, val dirty: Boolean)

/** The main view model's message scope: the view model it runs for. */
class ViewModelCallback(val viewModel: MainViewModel)

/** The menu item events of the main view model (kind 18), over its menus and menu configuration. */
class MenuItemHandler(val viewModel: MainViewModel, val menuRepository: DeviceInfo, val menuConfig: MenuConfig, val kind: Int)

/** The space the downloads take in their cache directory, re-read when the main screen is restored. */
class DownloadUsage(private val directory: java.io.File) {
    val totalDataSize = MutableStateFlow(0L)

    fun deductTotalDataSize() {
        totalDataSize.value = directory.walkTopDown().filter { it.isFile }.sumOf { it.length() }
    }
}

/** The stores of the one-time download settings migration: the old preferences and the download settings. */
class DownloadSettingsMigration(val preferenceProvider: PreferenceProviderImpl, val downloadSettings: DownloadSettings)

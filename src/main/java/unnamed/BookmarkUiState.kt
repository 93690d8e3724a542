package unnamed

import com.ralromex.core.domain.authgate.model.AuthGate

/**
 * The bookmark button's state: its title, whether it is enabled, the page it opens and the auth gate;
 * the live screen's section (TvingComposables.showSection) also reads whether a divider shows above
 * its tab row, the divider's colour info and the selected tab's index.
 */
data class BookmarkUiState(
    val title: String = "",
    val isEnabled: Boolean = false,
    val url: String = "",
    val authGate: AuthGate = AuthGate(),
    @JvmField val dividerVisible: Boolean = false,
    @JvmField val dividerInfo: Any? = null,
    @JvmField val selectedIndex: Int = 0,
)

package unnamed

import com.ralromex.core.domain.authgate.model.AuthGate
import com.ralromex.core.domain.intro.model.provision.MenuType

/**
 * The live menu's state: the selected top menu, the band list's load state, its items and
 * categories, the layout, the playing channel and the watch records.
 */
data class BandUiState(
    val tv: Boolean = false,
    val selectedIndex: Int = 0,
    val selectedType: MenuType? = null,
    val contentState: BandContentState = BandLoading,
    val bandItems: List<Any?> = emptyList(),
    val selectedItem: Any? = null,
    val categories: List<CategoryModel> = emptyList(),
    val layoutType: LiveLayoutType = LiveLayoutType.NONE,
    val loading: Boolean = false,
    val favoriteIds: Set<String> = emptySet(),
    val bookmarkIds: Set<Any?> = emptySet(),
    val authGate: AuthGate = AuthGate(),
    val quality: Boolean = false,
    val progress: Boolean = false,
    val timestamp: Long = 0L,
    val pendingId: String = "",
    val pendingTitle: String = "",
    val playerState: Any? = null,
    val recordMap: Map<String, Long> = emptyMap(),
    val recordSet: Set<String> = emptySet(),
    /** The stored settings flag that PlayerStateCollector kind 4 collects (SharingRepository.dataFlow). */
    val isActive: Boolean = false,
) {
    companion object {
        /** Nothing loaded yet. */
        @JvmField
        val DEFAULT = BandUiState()
    }
}

/*
 * Holds the immutable state of the live tab screen, from loading and list content through tab,
 * visibility and preview-player data. Because it is a data class, updates are new instances made
 * with copy.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import com.ralromex.core.domain.authgate.model.AuthGate
import com.ralromex.core.domain.intro.model.provision.MenuType

/**
 * Every property has a default, so LiveTabState() starts in LoadState.InProgress with empty
 * collections, no selection and preview autoplay enabled.
 */
data class LiveTabState(
    val loadState: LoadState<Throwable> = LoadState.InProgress,
    val bandItems: List<Any> = emptyList(),
    val selectedItem: TitledLiveDataHolder? = null,
    val categories: List<Any> = emptyList(),
    val layoutMode: LiveLayoutType = LiveLayoutType.NONE,
    val isRefreshing: Boolean = false,
    val bookmarkedChannels: Set<Any> = emptySet(),
    val backgroundColor: Color =  AppColors.colors.background,
    val isBackgroundVisible: Boolean = false,
    val currentTabPosition: Int = 0,
    val currentTabMenuType: MenuType? = null,
    val isHidden:Boolean = false,
    val isCurrentScreenVisible:Boolean = false,
    val authGate: AuthGate = AuthGate(),
    val isPreviewAutoPlayEnabled: Boolean = true,
    // PlayerState
    val currentMediaCode : String = "",
    val currentLiveType: String = "",
    val previewPlayingTimeMsByMediaCode: Map<String,Long> = emptyMap(),
    val continuePlayableMediaCodes: Set<String> = emptySet(),
    val playerState: PlayerState4 = PlayerState4(
        "",
        LiveType.NONE,
        BaseMedia.Empty,
        false,
        false,
        false,
        false,
        null,
        null
    ),
    val playableCheckError: ErrorInfo? = null,
) {
    companion object {
        /**
         * Initial is created once, when the companion object loads, so its backgroundColor is
         * whatever AppColors.colors.background returned at that moment.
         */
        val Initial = LiveTabState()
    }
}

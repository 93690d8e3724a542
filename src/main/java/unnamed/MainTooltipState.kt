package unnamed

// The bottom-menu tooltip of the main screen: whether one is shown, and the events that hide it or mark it seen.

sealed interface MainTooltipState

data object TooltipHidden : MainTooltipState

data class TooltipShown(
    val id: String,
    val menuType: com.ralromex.core.domain.intro.model.provision.MenuType,
    val text: String,
    val backgroundColor: String,
) : MainTooltipState

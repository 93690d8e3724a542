package unnamed

sealed interface NavigationEffect

/** The screen opens [route] with [arguments]. */
data class NavigateEffect(val route: String?, val arguments: android.os.Bundle?) : NavigationEffect

/** The screen closes. */
object CloseEffect : NavigationEffect

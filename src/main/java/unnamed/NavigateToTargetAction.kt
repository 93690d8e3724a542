package unnamed

/** Opens [target] from [screen]. */
data class NavigateToTargetAction(val screen: Any, val target: NavigationTarget)

package unnamed

// Variant 16: navigation by route.

/** Go to [route] with [arguments]. */
data class NavigateToRoute(val route: String, val arguments: android.os.Bundle?)

/*
 * A navigation command holding a URL and a flag for native animation.
 */
package unnamed

data class OpenFloatingWebCommand(val url: String, val nativeAnimated: Boolean) : NavigationCommand

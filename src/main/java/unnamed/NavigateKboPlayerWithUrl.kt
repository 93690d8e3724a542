/*
 * Navigation event that carries the URL to open in the KBO player.
 */
package unnamed

data class NavigateKboPlayerWithUrl(val url: String) : NavigationEvent()

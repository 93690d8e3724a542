/*
 * Navigation event that carries a single movie code, compared by value.
 */
package unnamed

data class NavigateToMovie(val movieCode: String) : NavigationEvent()

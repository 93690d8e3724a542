/*
 * NavigationEvent subclass carrying only a serviceType string.
 */
package unnamed

data class NavigateToLogin(val serviceType: String) : NavigationEvent()

/*
 * Carries one flag; as a data class, events with equal flags are equal.
 */
package unnamed

data class NavigationBarVisibilityEvent(val hidden: Boolean)

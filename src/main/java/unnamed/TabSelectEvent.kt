/*
 * A tab-selection event carrying the chosen tab, passing 0 to TabEvent.
 */
package unnamed

data class TabSelectEvent(val tab: Any?) : TabEvent(0)

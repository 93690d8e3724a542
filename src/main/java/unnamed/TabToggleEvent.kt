/*
 * A tab-toggle event with no data, passing 0 to TabEvent.
 */
package unnamed

object TabToggleEvent : TabEvent(0)

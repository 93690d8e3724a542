/*
 * A screen event carrying one code; equality compares only that code.
 */
package unnamed

data class FanRemovedEvent(val code: String) : ScreenEvent

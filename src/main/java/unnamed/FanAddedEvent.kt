/*
 * A screen event carrying one code; equality compares only that code.
 */
package unnamed

data class FanAddedEvent(val code: String) : ScreenEvent

/*
 * A screen event carrying one code; equality compares only that code.
 */
package unnamed

data class FanStatusChangedEvent(val code: String) : ScreenEvent

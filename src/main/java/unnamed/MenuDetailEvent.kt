/*
 * A player menu event holding one non-null item; equal items give equal events.
 */
package unnamed

data class MenuDetailEvent(val item: Any) : PlayerMenuEvent

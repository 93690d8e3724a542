/*
 * Screen event carrying a message text that may be null.
 */
package unnamed

data class ShowMessageEvent(val message: String?) : ScreenEvent

/*
 * A share command that carries just the message text to show.
 */
package unnamed

data class ToastCommand(val message: String) : ShareCommand

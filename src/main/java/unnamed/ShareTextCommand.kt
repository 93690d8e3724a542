/*
 * A share command for plain text, with an optional title.
 */
package unnamed

data class ShareTextCommand(val text: String, val title: String?) : ShareCommand

/*
 * Holds one piece of text; instances compare equal by that text.
 */
package unnamed

data class TextItem(val text: String)

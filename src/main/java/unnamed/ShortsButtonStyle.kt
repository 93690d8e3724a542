/*
 * Data holder for an optional button size and an optional color string.
 */
package unnamed

data class ShortsButtonStyle(val size: ComposeScreen?, val color: String?)

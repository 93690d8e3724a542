/*
 * A data-free LiveContentAction singleton, compared by identity since it holds nothing.
 */
package unnamed

object MoreClicked : LiveContentAction

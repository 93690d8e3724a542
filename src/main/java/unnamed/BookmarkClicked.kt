/*
 * A single LiveContentAction object, and INSTANCE returns that object itself.
 */
package unnamed

object BookmarkClicked : LiveContentAction { val INSTANCE get() = this }

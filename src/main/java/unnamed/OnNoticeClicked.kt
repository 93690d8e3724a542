/*
 * A memberless singleton, so every use shares the one instance.
 */
package unnamed

object OnNoticeClicked

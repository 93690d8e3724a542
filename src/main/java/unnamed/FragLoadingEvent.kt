/*
 * A singleton event marker; the text it prints is its name.
 */
package unnamed

object FragLoadingEvent {
    override fun toString(): String = "fragLoading"
}

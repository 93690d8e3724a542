/*
 * A singleton event with no state; toString gives its name.
 */
package unnamed

object FragLoadErrorEvent {
    override fun toString(): String = "fragLoadError"
}

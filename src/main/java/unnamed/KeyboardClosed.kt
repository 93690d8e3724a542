/*
 * The closed keyboard state: a singleton whose text form is "Closed".
 */
package unnamed

object KeyboardClosed : KeyboardState() {
    override fun toString(): String = "Closed"
}

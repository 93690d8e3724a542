/*
 * Keyboard state for an open keyboard, compared by value on its optional height.
 */
package unnamed

class KeyboardOpenState(
    val keyboardHeight: Int?,
) : KeyboardState() {

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            // Any other type, or a different height, is unequal; a null height matches only
            // another null height.
            if (other is KeyboardOpenState && keyboardHeight == other.keyboardHeight) {
                return true
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int = keyboardHeight!!.hashCode()

    override fun toString(): String = "Open(keyboardHeight=$keyboardHeight)"
}

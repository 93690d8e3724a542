/*
 * Tells whether a string has at least one character.
 */
package unnamed

object IsNotEmptyFunction : (String) -> Boolean {
    override fun invoke(str: String): Boolean {
        return str.isNotEmpty()
    }
}

/*
 * Throws a message-less NoSuchElementException; its Nothing type ends the caller's flow.
 */
package unnamed

object ThrowHelpers {
    fun noSuchElement(): Nothing = throw NoSuchElementException()
}

/*
 * Throws a bare IndexOutOfBoundsException, with no message, for index checks.
 */
package unnamed

object IndexFailures {
    @JvmStatic fun outOfBounds(): Nothing = throw IndexOutOfBoundsException()
}

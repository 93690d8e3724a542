/*
 * Abstract indexed, iterable list: reads return Any?, while writes take a Wrapper.
 */
package unnamed

abstract class ListSource : Iterable<Any?> {
    abstract val size: Int

    abstract operator fun get(i: Int): Any?

    abstract operator fun set(i: Int, value: Wrapper)

    abstract override fun iterator(): Iterator<Any?>
}

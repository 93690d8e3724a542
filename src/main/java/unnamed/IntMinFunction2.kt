/*
 * Returns the smaller of two ints as a reusable two-argument function object.
 */
package unnamed

object IntMinFunction2 : Function2<Int, Int, Int> {
    override fun invoke(a: Int, b: Int): Int = minOf(a, b)
}

/*
 * Returns a new LongBox holding the same fixed value on every call.
 */
package unnamed

class LongBoxProvider(private val value: Long) : () -> LongBox {
    override fun invoke(): LongBox = LongBox(value)
}

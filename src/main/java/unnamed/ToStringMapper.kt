/*
 * Maps any response item to its string form by calling its toString().
 */
package unnamed

internal object ToStringMapper : (ResponseItem<*>) -> String {
    override fun invoke(from: ResponseItem<*>): String = from.toString()
}

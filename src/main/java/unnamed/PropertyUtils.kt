/*
 * Replaces a receiver's whole property values with the given set.
 */
package unnamed

object PropertyUtils {
    @JvmStatic
    fun assign(receiver: PropertyReceiver, values: PropertyValues) {
        receiver.values = values
    }
}

/*
 * Wraps a byte that compares and prints as its unsigned value 0 to 255, so byte -1 ranks above 1
 * and prints as 255.
 */
package unnamed

class UnsignedByte(val data: Byte) : Comparable<UnsignedByte> {

    override fun compareTo(other: UnsignedByte): Int =
        (data.toInt() and 0xFF).compareTo(other.data.toInt() and 0xFF)

    override fun equals(other: Any?): Boolean = other is UnsignedByte && data == other.data

    override fun hashCode(): Int = data.hashCode()

    override fun toString(): String = data.toInt().and(255).toString()

    companion object
}

/*
 * Adds a value's hash to a running hash, then multiplies; argument orders differ.
 */
package unnamed

object HashMixer {
    @JvmStatic fun mixInt(value: Int, hash: Int, factor: Int): Int = (hash + value) * factor
    @JvmStatic fun mixLong(hash: Int, factor: Int, value: Long): Int = (hash + value.hashCode()) * factor
}

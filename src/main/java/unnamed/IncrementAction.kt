/*
 * Config update action pairing a string key with a Long value; toString prints Increment.
 */
package unnamed

data class IncrementAction(
    val key: String,
    val value: Long,
) : UpdateConfigState() {
    override fun toString(): String = "Increment(key=$key, value=$value)"
}

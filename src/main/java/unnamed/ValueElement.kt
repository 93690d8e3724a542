/*
 * Name-value pair that is equal by both fields; a null value hashes to 0.
 */
package unnamed

class ValueElement(val name: String, val value: Any?) {

    override fun equals(other: Any?): Boolean {
        return this === other || other is ValueElement && name == other.name && value == other.value
    }

    override fun hashCode(): Int = name.hashCode() * 31 + (value?.hashCode() ?: 0)

    override fun toString(): String = "ValueElement(name=$name, value=$value)"
}

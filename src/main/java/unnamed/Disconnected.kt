package unnamed

/** The right side of the chat SDK's two-way result (Connected2 is the left): a change timestamp, an upload failure, an error. */
class Disconnected(@JvmField val value: Any?) {
    val error: SessionError? get() = value as? SessionError

    override fun equals(other: Any?): Boolean = other is Disconnected && other.value == value
    override fun hashCode(): Int = value?.hashCode() ?: 0
    override fun toString(): String = "Right($value)"
}

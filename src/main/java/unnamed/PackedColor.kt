package unnamed

/**
 * A colour held in Compose's packed 64-bit form (the value of androidx.compose.ui.graphics.Color),
 * boxed so that a state can hold it as PackedOffset holds an offset.
 */
class PackedColor(@JvmField val packed: Long) {
    val color: androidx.compose.ui.graphics.Color get() = androidx.compose.ui.graphics.Color(packed.toULong())

    override fun equals(other: Any?): Boolean = other is PackedColor && other.packed == packed
    override fun hashCode(): Int = packed.hashCode()

    companion object {
        /** No colour set yet: Compose's Color.Unspecified. */
        @JvmField
        val INITIAL: Long = androidx.compose.ui.graphics.Color.Unspecified.value.toLong()
    }
}

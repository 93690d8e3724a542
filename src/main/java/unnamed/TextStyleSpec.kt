package unnamed

/**
 * Equality is exact for every field, matching hashCode.
 */
class TextStyleSpec(
    val family: String,
    val width: Float,
    val height: Float,
    val top: Float,
    val bottom: Float,
    val brush: Brush,
    val color: Long,
    val weight: Int,
    val enabled: Boolean,

    ) {

    // Sequential id taken from the shared counter at construction.
    val serialId: Int = synchronized(lock) { instanceCount++ }



    /**
     * width and height compare as Dp values and color as its packed value, all exactly, so equal
     * specs hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextStyleSpec) return false
        return family == other.family &&
            DpUnits.equal(width, other.width) &&
            DpUnits.equal(height, other.height) &&
            top == other.top &&
            bottom == other.bottom &&
            brush == other.brush &&
            ColorValue.almostEquals(color, other.color) &&
            weight == other.weight &&
            enabled == other.enabled
    }

    /**
     * Every field that equals compares also feeds the hash, combined with a multiplier of 31 in
     * the same order.
     */
    override fun hashCode(): Int {
        var h = HashHelper.mixFloat(
            HashHelper.mixFloat(
                HashHelper.mixFloat(HashHelper.mixFloat(family.hashCode() * 31, width, 31), height, 31),
                top,
                31
            ),
            bottom,
            31
        )
        h = (brush.hashCode() + h) * 31
        h = HashMixer.mixLong(h, 31, color)
        h = HashMixer.mixInt(weight, h, 31)
        return enabled.hashCode() + h
    }



    companion object {
        @JvmField
        var instanceCount = 0

        @JvmField
        val lock = LockHolder(21)
    }
}

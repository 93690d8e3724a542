package unnamed

/** Compose TextUnits packed as the text styles store them (type bits over the float bits). */
object TextUnit2 {
    /** TextUnit.Unspecified: no type, NaN value. */
    const val UNSPECIFIED: Long = 0x7FC00000L
    @JvmStatic fun describe(packed: Long): String = packedTextUnit(packed).toString()
}

/*
 * Holds three nullable slot counts and overrides the generated string form.
 */
package unnamed

data class RangeInfo2(
    val maxSlots: Int?,
    val registeredSlots: Int?,
    val mappedSlots: Int?
) {
    override fun toString(): String =
        "AccountSlot(maxSlots=$maxSlots, registeredSlots=$registeredSlots, mappedSlots=$mappedSlots)"
}

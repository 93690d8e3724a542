package unnamed

class ButtonSize (
    val fontSize: Long,
    val paddingValues: qaa,
) {
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other !is ButtonSize) {
                return false
            }

            // fontSize equality goes through zxe.a rather than ==. paddingValues uses its own
            // equals.
            if (zxe.a(fontSize, other.fontSize) && (paddingValues == other.paddingValues)) {
            } else {
                return false
            }
        }

        return true
    }

    override fun hashCode(): Int {
        // Unit type table read for its side effect; the value is unused.
        val units: Array<aye> = zxe.b
        // This is the same as a 31-fold seeded with the fontSize hash: hashes 2 and 5 give 2 * 31
        // + 5 = 67.
        val i = fontSize.hashCode() * 31
        return paddingValues.hashCode() + i
    }

    override fun toString(): String {
        return "ButtonSize(fontSize=" + zxe.e(fontSize) + ", paddingValues=" + paddingValues + ")"
    }
}

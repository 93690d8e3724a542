/*
 * A navigation analytics event that carries an enter code; equality and hashing depend only on
 * that code.
 */
package unnamed

class Enter(
    val enterCode: String,
) : AnalyticsEvent(CommandCategory.NAVIGATION, 8) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Enter) return false

        // The arguments passed to AnalyticsEvent are constants, so enterCode alone tells two
        // instances apart.
        if (enterCode != other.enterCode) return false

        return true
    }

    override fun hashCode(): Int {
        return enterCode.hashCode()
    }

    override fun toString(): String {
        return "Enter(enterCode=$enterCode)"
    }
}

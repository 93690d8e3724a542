/*
 * Player option flags with fixed inheritMode, label and retryCount; the mask constructor sets
 * enabled, visible and allowPip true and takes allowBackground from mask and 4, so mask 6 gives
 * true and mask 3 false.
 */
package unnamed

class PlayerConfig(
    val enabled: Boolean,

    val visible: Boolean,

    val allowBackground: Boolean,

    val allowPip: Boolean,

    flags: Int,
) {
    val inheritMode: SecureMode = SecureMode.Inherit

    val label: String = ""

    val retryCount: Int = 2

    // Only bit 4 of the mask is read; it sets allowBackground.
    constructor(mask: Int) : this(true, true, (mask and 4) != 0, true, 224)

    /**
     * label is left out; it is always empty, so equality is unaffected.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayerConfig) return false
        return enabled == other.enabled &&
            visible == other.visible &&
            inheritMode == other.inheritMode &&
            allowBackground == other.allowBackground &&
            allowPip == other.allowPip &&
            retryCount == other.retryCount
    }

    /**
     * Hashes the same fields as equals, so equal configs get equal hashes.
     */
    override fun hashCode(): Int {
        val h = HashUtils.combine(enabled.hashCode() * 31, 31, visible)
        return (HashUtils.combine(HashUtils.combine((inheritMode.hashCode() + h) * 31, 31, allowBackground), 31, allowPip) + retryCount) * 31
    }
}

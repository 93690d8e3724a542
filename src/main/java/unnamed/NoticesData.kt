package unnamed

/**
 * Holds a list of notices.
 */
data class NoticesData(
    val notices: List<Any?>
) {
    /**
     * Overridden so the printed class name reads Notices rather than NoticesData.
     */
    override fun toString(): String = "Notices(notices=$notices)"
}

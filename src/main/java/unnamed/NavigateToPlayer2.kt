package unnamed

/**
 * sourceBandCode is nullable when the source band code is absent.
 */
data class NavigateToPlayer(
    val contentCode: String,
    val sourceBandCode: String?
) : NavigateEvent

/*
 * Navigation event that carries a content code and an optional source band code.
 */
package unnamed

data class NavigateToPlayer2(
    val contentCode: String,
    val sourceBandCode: String?
) : NavigateEvent

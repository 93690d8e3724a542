/*
 * Navigation event carrying a media code and an optional source band code.
 */
package unnamed

data class NavigateToPlayer3(
    val mediaCode: String,
    val sourceBandCode: String?,
) : NavigationEvent()

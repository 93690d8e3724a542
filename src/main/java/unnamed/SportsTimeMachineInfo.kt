/*
 * Immutable holder of bands, a gameDateTime Long and an optional sportsType.
 */
package unnamed

data class SportsTimeMachineInfo(
    val bands: List<Any?>,
    val gameDateTime: Long,
    val sportsType: String?,
)

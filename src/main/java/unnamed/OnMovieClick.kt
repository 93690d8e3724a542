/*
 * Carries a clicked movie's code, band name and an optional free flag as a MovieBandEvent.
 */
package unnamed

data class OnMovieClick(
    val movieCode: String,
    val bandName: String,
    val isFree: Boolean?,
) : MovieBandEvent

package unnamed

/*
 * What the shorts and short-drama pages hear from their player and their taps, as the fragments'
 * event handlers match them.
 */

/** The player is ready to play the prepared media. */
data object ShortDramaReadyState : Prepared

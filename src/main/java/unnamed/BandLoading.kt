/*
 * The band list is still loading; BandUiState starts in this state.
 */
package unnamed

object BandLoading : BandContentState

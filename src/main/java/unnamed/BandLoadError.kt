/*
 * The band list's load ended with the given error.
 */
package unnamed

data class BandLoadError(val error: Throwable) : BandContentState

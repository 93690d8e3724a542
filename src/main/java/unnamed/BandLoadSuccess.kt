/*
 * The band list loaded, and its bands are held as untyped items.
 */
package unnamed

data class BandLoadSuccess(val bands: List<Any?>) : BandContentState

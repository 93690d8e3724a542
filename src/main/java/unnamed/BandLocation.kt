/*
 * Pairs a band with its page index and its index within that page.
 */
package unnamed

data class BandLocation(val pageIdx: Int, val localIdx: Int, val band: HomeBand)

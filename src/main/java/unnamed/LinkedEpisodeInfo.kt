/*
 * Pairs an optional previous and next LinkedEpisode; either may be null.
 */
package unnamed

data class LinkedEpisodeInfo(val prev: LinkedEpisode?, val next: LinkedEpisode?)

/*
 * Memberless marker interface for short-drama feed types.
 */
package unnamed

interface ShortDramaFeedType

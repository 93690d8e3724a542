/*
 * Holds one content id; as a data class, two effects are equal when their ids match.
 */
package unnamed

data class FanRemovedEffect(val contentId: String)

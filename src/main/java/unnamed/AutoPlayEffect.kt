/*
 * Holds one content id and is equal whenever the ids match.
 */
package unnamed

data class AutoPlayEffect(val contentId: String)

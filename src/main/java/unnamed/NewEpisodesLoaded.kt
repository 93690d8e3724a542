/*
 * Carries a loaded batch of episode ids and a nullable append flag.
 */
package unnamed

data class NewEpisodesLoaded(val append: Boolean?, val episodeIds: List<Int>)

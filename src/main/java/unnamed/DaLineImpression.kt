/*
 * Carries the impression URLs of a line event, and equality follows that list.
 */
package unnamed

data class DaLineImpression(val impressionUrls: List<String>) : DaLineEvent

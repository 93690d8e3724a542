/*
 * An effect holding the id of the content whose download should start.
 */
package unnamed

data class StartDownloadEffect(val contentId: String)

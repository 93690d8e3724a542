/*
 * Holds an image's required url and code plus an optional second url.
 */
package unnamed

data class ContentImage(
    val url: String,
    val url2: String?,
    val code: String
)

/*
 * Content item holding a media code and a live type string.
 */
package unnamed

data class PlayPreview(
    val mediaCode: String,
    val liveType: String,
) : ContentItem3
